/*
 * Supplies deal verification data by calling DealThankActivityModule.provideDealVerification() on
 * each get().
 */
package com.welmevan.vmore.screen.landing.deal.online;

import com.welmevan.vmore.model.response.DealVerificationResponse;

import dagger.internal.Factory;

public final class DealThankActivityModule_ProvideDealVerificationFactory
    implements Factory<DealVerificationResponse.Data> {
  private final DealThankActivityModule module;

  public DealThankActivityModule_ProvideDealVerificationFactory(DealThankActivityModule module) {
    this.module = module;
  }

  @Override
  public DealVerificationResponse.Data get() {
    // The module's result is returned as is. Unlike the presenter factory, null is not rejected.
    return module.provideDealVerification();
  }

  public static Factory<DealVerificationResponse.Data> create(DealThankActivityModule module) {
    return new DealThankActivityModule_ProvideDealVerificationFactory(module);
  }
}
