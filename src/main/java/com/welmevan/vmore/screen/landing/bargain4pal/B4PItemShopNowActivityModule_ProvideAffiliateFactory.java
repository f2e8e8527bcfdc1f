/*
 * Exposes the Affiliate held by a B4PItemShopNowActivityModule to injection by calling
 * provideAffiliate each time get is invoked. It has no other dependencies.
 */
package com.welmevan.vmore.screen.landing.bargain4pal;

import com.welmevan.vmore.model.response.B4PItemResponse;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class B4PItemShopNowActivityModule_ProvideAffiliateFactory
    implements Factory<B4PItemResponse.Data.AffiliateCategoryShop.Affiliate> {
  private final B4PItemShopNowActivityModule module;

  public B4PItemShopNowActivityModule_ProvideAffiliateFactory(
      B4PItemShopNowActivityModule module) {
    this.module = module;
  }

  @Override
  public B4PItemResponse.Data.AffiliateCategoryShop.Affiliate get() {
    // If the module returns null, this throws a NullPointerException with this message instead of
    // letting the null reach the activity.
    return Preconditions.checkNotNull(
        module.provideAffiliate(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<B4PItemResponse.Data.AffiliateCategoryShop.Affiliate> create(
      B4PItemShopNowActivityModule module) {
    return new B4PItemShopNowActivityModule_ProvideAffiliateFactory(module);
  }
}
