/*
 * Fills the injectable fields of a DealViewerActivity from five providers. The data repository and
 * preference manager go through the base activity injector's static helpers, while the deal, the
 * deal check response and the presenter are written straight into the activity's fields. The
 * static inject methods let other code set a single field with a value it already holds.
 */
package com.welmevan.vmore.screen.landing.deal.online;

import com.welmevan.vmore.app.DataRepository;
import com.welmevan.vmore.app.data.PrefManager;
import com.welmevan.vmore.base.BaseActivity_MembersInjector;
import com.welmevan.vmore.model.response.CheckDealResponse;
import com.welmevan.vmore.model.response.DealListingResponse;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DealViewerActivity_MembersInjector implements MembersInjector<DealViewerActivity> {
  private final Provider<DataRepository> dataRepositoryProvider;

  private final Provider<PrefManager> prefManagerProvider;

  private final Provider<DealListingResponse.Data.Deal> dealProvider;

  private final Provider<CheckDealResponse> checkDealDataProvider;

  private final Provider<DealViewerActivityPresenterImpl> presenterProvider;

  public DealViewerActivity_MembersInjector(
      Provider<DataRepository> dataRepositoryProvider,
      Provider<PrefManager> prefManagerProvider,
      Provider<DealListingResponse.Data.Deal> dealProvider,
      Provider<CheckDealResponse> checkDealDataProvider,
      Provider<DealViewerActivityPresenterImpl> presenterProvider) {
    this.dataRepositoryProvider = dataRepositoryProvider;
    this.prefManagerProvider = prefManagerProvider;
    this.dealProvider = dealProvider;
    this.checkDealDataProvider = checkDealDataProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<DealViewerActivity> create(
      Provider<DataRepository> dataRepositoryProvider,
      Provider<PrefManager> prefManagerProvider,
      Provider<DealListingResponse.Data.Deal> dealProvider,
      Provider<CheckDealResponse> checkDealDataProvider,
      Provider<DealViewerActivityPresenterImpl> presenterProvider) {
    return new DealViewerActivity_MembersInjector(
        dataRepositoryProvider,
        prefManagerProvider,
        dealProvider,
        checkDealDataProvider,
        presenterProvider);
  }

  @Override
  public void injectMembers(DealViewerActivity instance) {
    // The base activity fields are set before the activity's own fields. Each provider's get is
    // called once per injectMembers call, so a provider that does not cache hands this activity a
    // fresh object.
    BaseActivity_MembersInjector.injectDataRepository(
        instance, dataRepositoryProvider.get());
    BaseActivity_MembersInjector.injectPrefManager(
        instance, prefManagerProvider.get());
    // These assignments reach the fields directly, which works only because this class is in the
    // same package as DealViewerActivity and the fields are not private.
    instance.deal = dealProvider.get();
    instance.checkDealData = checkDealDataProvider.get();
    instance.presenter = presenterProvider.get();
  }

  /**
   * Sets just the deal field and leaves the other four untouched; no null check is made here.
   */
  public static void injectDeal(
      DealViewerActivity instance, DealListingResponse.Data.Deal deal) {
    instance.deal = deal;
  }

  public static void injectCheckDealData(
      DealViewerActivity instance, CheckDealResponse checkDealData) {
    instance.checkDealData = checkDealData;
  }

  public static void injectPresenter(
      DealViewerActivity instance, DealViewerActivityPresenterImpl presenter) {
    instance.presenter = presenter;
  }
}
