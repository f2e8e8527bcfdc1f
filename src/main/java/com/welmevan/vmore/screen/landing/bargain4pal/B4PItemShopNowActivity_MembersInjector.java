/*
 * Injects a B4PItemShopNowActivity in three steps. The DataRepository and PrefManager fields
 * inherited from the base activity are set through BaseActivity_MembersInjector, and then the
 * activity's own affiliate field is set. The providers are stored at construction and each is
 * queried once per injectMembers call. The static create and injectAffiliate methods let callers
 * build the injector, or assign the single field without one.
 */
package com.welmevan.vmore.screen.landing.bargain4pal;

import com.welmevan.vmore.app.DataRepository;
import com.welmevan.vmore.app.data.PrefManager;
import com.welmevan.vmore.base.BaseActivity_MembersInjector;
import com.welmevan.vmore.model.response.B4PItemResponse;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class B4PItemShopNowActivity_MembersInjector
    implements MembersInjector<B4PItemShopNowActivity> {
  private final Provider<DataRepository> dataRepositoryProvider;

  private final Provider<PrefManager> prefManagerProvider;

  private final Provider<B4PItemResponse.Data.AffiliateCategoryShop.Affiliate> affiliateProvider;

  public B4PItemShopNowActivity_MembersInjector(
      Provider<DataRepository> dataRepositoryProvider,
      Provider<PrefManager> prefManagerProvider,
      Provider<B4PItemResponse.Data.AffiliateCategoryShop.Affiliate> affiliateProvider) {
    this.dataRepositoryProvider = dataRepositoryProvider;
    this.prefManagerProvider = prefManagerProvider;
    this.affiliateProvider = affiliateProvider;
  }

  public static MembersInjector<B4PItemShopNowActivity> create(
      Provider<DataRepository> dataRepositoryProvider,
      Provider<PrefManager> prefManagerProvider,
      Provider<B4PItemResponse.Data.AffiliateCategoryShop.Affiliate> affiliateProvider) {
    return new B4PItemShopNowActivity_MembersInjector(
        dataRepositoryProvider, prefManagerProvider, affiliateProvider);
  }

  @Override
  public void injectMembers(B4PItemShopNowActivity instance) {
    // Each provider's get runs immediately before its assignment, so a provider that throws leaves
    // every later field unset.
    BaseActivity_MembersInjector.injectDataRepository(instance, dataRepositoryProvider.get());
    BaseActivity_MembersInjector.injectPrefManager(instance, prefManagerProvider.get());
    injectAffiliate(instance, affiliateProvider.get());
  }

  /**
   * Writes the activity's field directly, so that field must stay visible to this package for the
   * assignment to compile.
   */
  public static void injectAffiliate(
      B4PItemShopNowActivity instance,
      B4PItemResponse.Data.AffiliateCategoryShop.Affiliate affiliate) {
    instance.affiliate = affiliate;
  }
}
