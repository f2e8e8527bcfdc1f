/*
 * Supplies a deal by delegating to DealThankActivityModule.provideDeal() on each get().
 */
package com.welmevan.vmore.screen.landing.deal.online;

import com.welmevan.vmore.model.response.DealListingResponse;

import dagger.internal.Factory;

public final class DealThankActivityModule_ProvideDealFactory
    implements Factory<DealListingResponse.Data.Deal> {
  private final DealThankActivityModule module;

  public DealThankActivityModule_ProvideDealFactory(DealThankActivityModule module) {
    this.module = module;
  }

  @Override
  public DealListingResponse.Data.Deal get() {
    // No null check is applied, so whatever the module returns goes straight to the caller.
    return module.provideDeal();
  }

  public static Factory<DealListingResponse.Data.Deal> create(DealThankActivityModule module) {
    return new DealThankActivityModule_ProvideDealFactory(module);
  }
}
