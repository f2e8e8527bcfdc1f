/*
 * Dagger's component supplies the wishlist's CartCategoryAdapter through this factory, the same
 * adapter type the cart listing uses.
 */
package com.welmevan.vmore.screen.cart;

import com.welmevan.vmore.adapter.CartCategoryAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Factory for the CartCategoryAdapter; each get calls the module again, and a null result raises a
 * NullPointerException.
 */
public final class WishListActivityModule_ProvideAdapterFactory implements Factory<CartCategoryAdapter> {
  /**
   * The module instance that every get call reaches, held for the factory's lifetime.
   */
  private final WishListActivityModule module;

  public WishListActivityModule_ProvideAdapterFactory(WishListActivityModule module) {
    this.module = module;
  }

  @Override
  public CartCategoryAdapter get() {
    return Preconditions.checkNotNull(
        module.provideAdapter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point for the component, which builds a new factory around the module on each
   * call.
   */
  public static Factory<CartCategoryAdapter> create(WishListActivityModule module) {
    return new WishListActivityModule_ProvideAdapterFactory(module);
  }
}
