/*
 * Assigns a DealDetailActivity's four injected fields from providers. The static injectPresenter
 * and injectDeal methods are also called directly by the component, which passes in values it
 * already holds.
 */
package com.welmevan.vmore.screen.landing.deal.online;

import com.welmevan.vmore.app.DataRepository;
import com.welmevan.vmore.app.data.PrefManager;
import com.welmevan.vmore.base.BaseActivity_MembersInjector;
import com.welmevan.vmore.model.response.DealListingResponse;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DealDetailActivity_MembersInjector implements MembersInjector<DealDetailActivity> {
  private final Provider<DataRepository> dataRepositoryProvider;

  private final Provider<PrefManager> prefManagerProvider;

  private final Provider<DealDetailActivityPresenterImpl> presenterProvider;

  private final Provider<DealListingResponse.Data.Deal> dealProvider;

  /**
   * Stores the four providers unchanged. Values are drawn only when injectMembers runs.
   */
  public DealDetailActivity_MembersInjector(
      Provider<DataRepository> dataRepositoryProvider,
      Provider<PrefManager> prefManagerProvider,
      Provider<DealDetailActivityPresenterImpl> presenterProvider,
      Provider<DealListingResponse.Data.Deal> dealProvider) {
    this.dataRepositoryProvider = dataRepositoryProvider;
    this.prefManagerProvider = prefManagerProvider;
    this.presenterProvider = presenterProvider;
    this.dealProvider = dealProvider;
  }

  public static MembersInjector<DealDetailActivity> create(
      Provider<DataRepository> dataRepositoryProvider,
      Provider<PrefManager> prefManagerProvider,
      Provider<DealDetailActivityPresenterImpl> presenterProvider,
      Provider<DealListingResponse.Data.Deal> dealProvider) {
    return new DealDetailActivity_MembersInjector(
        dataRepositoryProvider, prefManagerProvider, presenterProvider, dealProvider);
  }

  @Override
  public void injectMembers(DealDetailActivity instance) {
    // The base-class fields are set first, then the presenter, then the deal. Each provider is
    // queried once per call, so a provider that does not cache gives each instance fresh objects.
    BaseActivity_MembersInjector.injectDataRepository(instance, dataRepositoryProvider.get());
    BaseActivity_MembersInjector.injectPrefManager(instance, prefManagerProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectDeal(instance, dealProvider.get());
  }

  /**
   * Writes the field directly, with no null check. Passing null simply stores null.
   */
  public static void injectPresenter(
      DealDetailActivity instance, DealDetailActivityPresenterImpl presenter) {
    instance.presenter = presenter;
  }

  public static void injectDeal(
      DealDetailActivity instance, DealListingResponse.Data.Deal deal) {
    instance.deal = deal;
  }
}
