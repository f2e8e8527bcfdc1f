/*
 * Dagger's component supplies the cart listing's CartCategoryAdapter through this factory, which
 * calls the module's provider method.
 */
package com.welmevan.vmore.screen.cart;

import com.welmevan.vmore.adapter.CartCategoryAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Factory for the CartCategoryAdapter; each get calls the module again, and a null result raises a
 * NullPointerException.
 */
public final class CartListingActivityModule_ProvideAdapterFactory implements Factory<CartCategoryAdapter> {
  /**
   * The module instance that every get call reaches, held for the factory's lifetime.
   */
  private final CartListingActivityModule module;

  public CartListingActivityModule_ProvideAdapterFactory(CartListingActivityModule module) {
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
  public static Factory<CartCategoryAdapter> create(CartListingActivityModule module) {
    return new CartListingActivityModule_ProvideAdapterFactory(module);
  }
}
