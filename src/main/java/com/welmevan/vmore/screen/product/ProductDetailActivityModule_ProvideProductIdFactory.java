/*
 * Returns whatever the module's provideProductId gives, with no null check.
 */
package com.welmevan.vmore.screen.product;

import dagger.internal.Factory;

public final class ProductDetailActivityModule_ProvideProductIdFactory implements Factory<String> {
  private final ProductDetailActivityModule module;

  public ProductDetailActivityModule_ProvideProductIdFactory(ProductDetailActivityModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return module.provideProductId();
  }

  public static Factory<String> create(ProductDetailActivityModule module) {
    return new ProductDetailActivityModule_ProvideProductIdFactory(module);
  }
}
