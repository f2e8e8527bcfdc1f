/*
 * Supplies a deal by delegating to DealViewerActivityModule.provideDeal() each time get() is
 * called.
 */
package com.welmevan.vmore.screen.landing.deal.online;

import com.welmevan.vmore.model.response.DealListingResponse;

import dagger.internal.Factory;

public final class DealViewerActivityModule_ProvideDealFactory
    implements Factory<DealListingResponse.Data.Deal> {
  private final DealViewerActivityModule module;

  public DealViewerActivityModule_ProvideDealFactory(DealViewerActivityModule module) {
    this.module = module;
  }

  @Override
  public DealListingResponse.Data.Deal get() {
    // Returns the module's result unchanged. Null is not rejected, unlike in the presenter
    // factories.
    return module.provideDeal();
  }

  public static Factory<DealListingResponse.Data.Deal> create(DealViewerActivityModule module) {
    return new DealViewerActivityModule_ProvideDealFactory(module);
  }
}
