/*
 * Supplies BargainShoppingTravelItemAdapter instances through the Factory interface by forwarding
 * each request to the B4PSeeMoreActivityModule given at construction.
 */
package com.welmevan.vmore.screen.landing.bargain4pal;

import com.welmevan.vmore.adapter.BargainShoppingTravelItemAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Factory for the BargainShoppingTravelItemAdapter; each get calls the module again, and a null result raises a
 * NullPointerException.
 */
public final class B4PSeeMoreActivityModule_ProvideAdapterFactory implements Factory<BargainShoppingTravelItemAdapter> {
  private final B4PSeeMoreActivityModule module;

  public B4PSeeMoreActivityModule_ProvideAdapterFactory(B4PSeeMoreActivityModule module) {
    // The module is not checked here; a null one only shows up as a NullPointerException on the
    // first get.
    this.module = module;
  }

  @Override
  public BargainShoppingTravelItemAdapter get() {
    return Preconditions.checkNotNull(
        module.provideAdapter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Same result as calling the constructor directly.
   */
  public static Factory<BargainShoppingTravelItemAdapter> create(B4PSeeMoreActivityModule module) {
    return new B4PSeeMoreActivityModule_ProvideAdapterFactory(module);
  }
}
