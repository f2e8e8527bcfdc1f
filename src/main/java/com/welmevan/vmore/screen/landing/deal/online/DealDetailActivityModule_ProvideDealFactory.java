/*
 * Supplies a deal by delegating to DealDetailActivityModule.provideDeal() each time get() is
 * called.
 */
package com.welmevan.vmore.screen.landing.deal.online;

import com.welmevan.vmore.model.response.DealListingResponse;

import dagger.internal.Factory;

public final class DealDetailActivityModule_ProvideDealFactory
    implements Factory<DealListingResponse.Data.Deal> {
  private final DealDetailActivityModule module;

  public DealDetailActivityModule_ProvideDealFactory(DealDetailActivityModule module) {
    this.module = module;
  }

  @Override
  public DealListingResponse.Data.Deal get() {
    // Unlike the presenter factory, this has no null check, so the module's result is handed on
    // unchanged.
    return module.provideDeal();
  }

  public static Factory<DealListingResponse.Data.Deal> create(DealDetailActivityModule module) {
    return new DealDetailActivityModule_ProvideDealFactory(module);
  }
}
