/*
 * Assigns a DealThankActivity's five injected fields, which are the repository, the preference
 * manager, the presenter, the deal and the deal verification data, each taken from its own
 * provider. The static inject methods let the component assign values it already holds without
 * building this injector.
 */
package com.welmevan.vmore.screen.landing.deal.online;

import com.welmevan.vmore.app.DataRepository;
import com.welmevan.vmore.app.data.PrefManager;
import com.welmevan.vmore.base.BaseActivity_MembersInjector;
import com.welmevan.vmore.model.response.DealListingResponse;
import com.welmevan.vmore.model.response.DealVerificationResponse;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DealThankActivity_MembersInjector
    implements MembersInjector<DealThankActivity> {
  private final Provider<DataRepository> dataRepositoryProvider;

  private final Provider<PrefManager> prefManagerProvider;

  private final Provider<DealThankActivityPresenterImpl> presenterProvider;

  private final Provider<DealListingResponse.Data.Deal> dealProvider;

  private final Provider<DealVerificationResponse.Data> dealVerificationDataProvider;

  /**
   * The providers are kept as given. Each is queried only when injectMembers runs.
   */
  public DealThankActivity_MembersInjector(
      Provider<DataRepository> dataRepositoryProvider,
      Provider<PrefManager> prefManagerProvider,
      Provider<DealThankActivityPresenterImpl> presenterProvider,
      Provider<DealListingResponse.Data.Deal> dealProvider,
      Provider<DealVerificationResponse.Data> dealVerificationDataProvider) {
    this.dataRepositoryProvider = dataRepositoryProvider;
    this.prefManagerProvider = prefManagerProvider;
    this.presenterProvider = presenterProvider;
    this.dealProvider = dealProvider;
    this.dealVerificationDataProvider = dealVerificationDataProvider;
  }

  public static MembersInjector<DealThankActivity> create(
      Provider<DataRepository> dataRepositoryProvider,
      Provider<PrefManager> prefManagerProvider,
      Provider<DealThankActivityPresenterImpl> presenterProvider,
      Provider<DealListingResponse.Data.Deal> dealProvider,
      Provider<DealVerificationResponse.Data> dealVerificationDataProvider) {
    return new DealThankActivity_MembersInjector(
        dataRepositoryProvider,
        prefManagerProvider,
        presenterProvider,
        dealProvider,
        dealVerificationDataProvider);
  }

  @Override
  public void injectMembers(DealThankActivity instance) {
    // The base-class fields are set before the three fields of this activity. If a get() throws
    // partway, the fields assigned before it keep their new values.
    BaseActivity_MembersInjector.injectDataRepository(
        instance, dataRepositoryProvider.get());
    BaseActivity_MembersInjector.injectPrefManager(instance, prefManagerProvider.get());
    // Presenter, deal and verification data follow in that order, each taken with one provider
    // call.
    injectPresenter(instance, presenterProvider.get());
    injectDeal(instance, dealProvider.get());
    injectDealVerificationData(instance, dealVerificationDataProvider.get());
  }

  /**
   * Plain field assignment with no null check, so null is stored as is.
   */
  public static void injectPresenter(
      DealThankActivity instance, DealThankActivityPresenterImpl presenter) {
    instance.presenter = presenter;
  }

  public static void injectDeal(
      DealThankActivity instance, DealListingResponse.Data.Deal deal) {
    instance.deal = deal;
  }

  /**
   * Sets dealVerificationData directly. The component calls this with its cached verification
   * object.
   */
  public static void injectDealVerificationData(
      DealThankActivity instance,
      DealVerificationResponse.Data dealVerificationData) {
    instance.dealVerificationData = dealVerificationData;
  }
}
