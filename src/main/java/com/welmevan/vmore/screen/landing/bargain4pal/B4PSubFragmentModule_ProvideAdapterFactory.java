/*
 * Supplies BargainShoppingTravelItemPagingAdapter instances through the Factory interface,
 * forwarding each request to the single B4PSubFragmentModule it was created with.
 */
package com.welmevan.vmore.screen.landing.bargain4pal;

import com.welmevan.vmore.adapter.BargainShoppingTravelItemPagingAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Factory for the BargainShoppingTravelItemPagingAdapter; each get calls the module again, and a null result raises a
 * NullPointerException.
 */
public final class B4PSubFragmentModule_ProvideAdapterFactory implements Factory<BargainShoppingTravelItemPagingAdapter> {
  /**
   * Set once and never replaced, so every adapter comes from this same module instance.
   */
  private final B4PSubFragmentModule module;

  public B4PSubFragmentModule_ProvideAdapterFactory(B4PSubFragmentModule module) {
    this.module = module;
  }

  @Override
  public BargainShoppingTravelItemPagingAdapter get() {
    return Preconditions.checkNotNull(
        module.provideAdapter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Wraps the module without calling it; provideAdapter first runs on get.
   */
  public static Factory<BargainShoppingTravelItemPagingAdapter> create(B4PSubFragmentModule module) {
    return new B4PSubFragmentModule_ProvideAdapterFactory(module);
  }
}
