/*
 * Hands out the aid string from CheckoutActivityModule, calling provideAid again on every get().
 * Unlike the presenter factories, it has no null check.
 */
package com.welmevan.vmore.screen.cart;

import dagger.internal.Factory;

/**
 * Factory that supplies the aid value from CheckoutActivityModule
 **/
public final class CheckoutActivityModule_ProvideAidFactory implements Factory<String> {
  private final CheckoutActivityModule module;

  public CheckoutActivityModule_ProvideAidFactory(CheckoutActivityModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return module.provideAid();
  }

  public static Factory<String> create(CheckoutActivityModule module) {
    return new CheckoutActivityModule_ProvideAidFactory(module);
  }
}
