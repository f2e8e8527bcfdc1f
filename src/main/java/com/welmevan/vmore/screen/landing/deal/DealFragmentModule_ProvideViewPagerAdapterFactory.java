/*
 * Produces a ViewPagerAdapter by asking the DealFragmentModule to combine a list fragment and a
 * nearby fragment, each pulled from its provider at call time. create only stores the module and
 * both providers, so no fragment is requested until get() runs.
 */
package com.welmevan.vmore.screen.landing.deal;

import com.welmevan.vmore.adapter.ViewPagerAdapter;
import com.welmevan.vmore.screen.landing.deal.nearby.DealNearbyFragment;
import com.welmevan.vmore.screen.landing.deal.online.DealListFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DealFragmentModule_ProvideViewPagerAdapterFactory
    implements Factory<ViewPagerAdapter> {
  private final DealFragmentModule module;

  private final Provider<DealListFragment> dealListFragmentProvider;

  private final Provider<DealNearbyFragment> dealNearbyFragmentProvider;

  public DealFragmentModule_ProvideViewPagerAdapterFactory(
      DealFragmentModule module,
      Provider<DealListFragment> dealListFragmentProvider,
      Provider<DealNearbyFragment> dealNearbyFragmentProvider) {
    this.module = module;
    this.dealListFragmentProvider = dealListFragmentProvider;
    this.dealNearbyFragmentProvider = dealNearbyFragmentProvider;
  }

  @Override
  public ViewPagerAdapter get() {
    // Each call reads both providers once, list first and then nearby, and calls the module again
    // unless the caller caches; a null adapter from the module throws NullPointerException.
    return Preconditions.checkNotNull(
        module.provideViewPagerAdapter(
            dealListFragmentProvider.get(), dealNearbyFragmentProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ViewPagerAdapter> create(
      DealFragmentModule module,
      Provider<DealListFragment> dealListFragmentProvider,
      Provider<DealNearbyFragment> dealNearbyFragmentProvider) {
    return new DealFragmentModule_ProvideViewPagerAdapterFactory(
        module, dealListFragmentProvider, dealNearbyFragmentProvider);
  }
}
