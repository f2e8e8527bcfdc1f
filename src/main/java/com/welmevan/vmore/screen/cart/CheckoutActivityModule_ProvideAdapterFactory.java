/*
 * Dagger's component supplies checkout's PaymentAdapter through this factory by calling
 * CheckoutActivityModule.provideAdapter.
 */
package com.welmevan.vmore.screen.cart;

import com.welmevan.vmore.adapter.PaymentAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Factory for the PaymentAdapter; each get calls the module again, and a null result raises a
 * NullPointerException.
 */
public final class CheckoutActivityModule_ProvideAdapterFactory implements Factory<PaymentAdapter> {
  /**
   * The module whose provider method every get call invokes, kept for the factory's lifetime.
   */
  private final CheckoutActivityModule module;

  public CheckoutActivityModule_ProvideAdapterFactory(CheckoutActivityModule module) {
    this.module = module;
  }

  @Override
  public PaymentAdapter get() {
    return Preconditions.checkNotNull(
        module.provideAdapter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point for the component, and each call wraps the module in a new factory.
   */
  public static Factory<PaymentAdapter> create(CheckoutActivityModule module) {
    return new CheckoutActivityModule_ProvideAdapterFactory(module);
  }
}
