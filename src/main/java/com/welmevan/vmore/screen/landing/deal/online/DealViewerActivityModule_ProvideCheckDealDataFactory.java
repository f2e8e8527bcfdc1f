/*
 * Supplies check-deal data by delegating to DealViewerActivityModule.provideCheckDealData() on
 * each get().
 */
package com.welmevan.vmore.screen.landing.deal.online;

import com.welmevan.vmore.model.response.CheckDealResponse;

import dagger.internal.Factory;

public final class DealViewerActivityModule_ProvideCheckDealDataFactory
    implements Factory<CheckDealResponse> {
  private final DealViewerActivityModule module;

  public DealViewerActivityModule_ProvideCheckDealDataFactory(DealViewerActivityModule module) {
    this.module = module;
  }

  @Override
  public CheckDealResponse get() {
    // No null check is applied here, so the module's result is passed through unchanged.
    return module.provideCheckDealData();
  }

  public static Factory<CheckDealResponse> create(DealViewerActivityModule module) {
    return new DealViewerActivityModule_ProvideCheckDealDataFactory(module);
  }
}
