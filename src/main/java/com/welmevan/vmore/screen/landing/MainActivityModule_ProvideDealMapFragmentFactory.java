/*
 * Builds the nearby-deals fragment from the module's map method, given a DealFragment from the
 * supplied provider.
 */
package com.welmevan.vmore.screen.landing;

import com.welmevan.vmore.screen.landing.deal.DealFragment;
import com.welmevan.vmore.screen.landing.deal.nearby.DealNearbyFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainActivityModule_ProvideDealMapFragmentFactory
    implements Factory<DealNearbyFragment> {
  private final MainActivityModule module;

  private final Provider<DealFragment> dealFragmentProvider;

  public MainActivityModule_ProvideDealMapFragmentFactory(
      MainActivityModule module, Provider<DealFragment> dealFragmentProvider) {
    this.module = module;
    this.dealFragmentProvider = dealFragmentProvider;
  }

  /**
   * Fetches the DealFragment on each call. With a cached provider, the nearby fragment receives
   * the same deals fragment used elsewhere in the component. A null module result throws
   * NullPointerException.
   */
  @Override
  public DealNearbyFragment get() {
    return Preconditions.checkNotNull(
        module.provideDealMapFragment(dealFragmentProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DealNearbyFragment> create(
      MainActivityModule module, Provider<DealFragment> dealFragmentProvider) {
    return new MainActivityModule_ProvideDealMapFragmentFactory(module, dealFragmentProvider);
  }
}
