/*
 * Hands out the BargainShoppingTravelItemPagingAdapter produced by provideSpecialOfferAdapter on a
 * B4PSeeMoreActivityModule. It needs no dependencies other than the module.
 */
package com.welmevan.vmore.screen.landing.bargain4pal;

import com.welmevan.vmore.adapter.BargainShoppingTravelItemPagingAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class B4PSeeMoreActivityModule_ProvideSpecialOfferAdapterFactory
    implements Factory<BargainShoppingTravelItemPagingAdapter> {
  private final B4PSeeMoreActivityModule module;

  public B4PSeeMoreActivityModule_ProvideSpecialOfferAdapterFactory(
      B4PSeeMoreActivityModule module) {
    this.module = module;
  }

  @Override
  public BargainShoppingTravelItemPagingAdapter get() {
    // Each get calls the module again, and a null result throws NullPointerException with this
    // message instead of reaching the injected field.
    return Preconditions.checkNotNull(
        module.provideSpecialOfferAdapter(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BargainShoppingTravelItemPagingAdapter> create(
      B4PSeeMoreActivityModule module) {
    return new B4PSeeMoreActivityModule_ProvideSpecialOfferAdapterFactory(module);
  }
}
