/*
 * Supplies LinearLayoutManager instances through the Factory interface by forwarding each request
 * to the ProductDetailActivityModule it holds, via provideLayoutManager rather than an adapter
 * method.
 */
package com.welmevan.vmore.screen.product;

import androidx.recyclerview.widget.LinearLayoutManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Factory for the LinearLayoutManager; each get calls the module again, and a null result raises a
 * NullPointerException.
 */
public final class ProductDetailActivityModule_ProvideLayoutManagerFactory implements Factory<LinearLayoutManager> {
  /**
   * Set once; every layout manager handed out comes from this module instance.
   */
  private final ProductDetailActivityModule module;

  public ProductDetailActivityModule_ProvideLayoutManagerFactory(ProductDetailActivityModule module) {
    this.module = module;
  }

  @Override
  public LinearLayoutManager get() {
    return Preconditions.checkNotNull(
        module.provideLayoutManager(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Same result as the constructor; nothing is built until get.
   */
  public static Factory<LinearLayoutManager> create(ProductDetailActivityModule module) {
    return new ProductDetailActivityModule_ProvideLayoutManagerFactory(module);
  }
}
