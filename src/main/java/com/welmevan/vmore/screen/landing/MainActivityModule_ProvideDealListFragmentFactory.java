/*
 * Builds the deal list fragment from the module, passing in a DealFragment taken from the given
 * provider.
 */
package com.welmevan.vmore.screen.landing;

import com.welmevan.vmore.screen.landing.deal.DealFragment;
import com.welmevan.vmore.screen.landing.deal.online.DealListFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainActivityModule_ProvideDealListFragmentFactory
    implements Factory<DealListFragment> {
  private final MainActivityModule module;

  private final Provider<DealFragment> dealFragmentProvider;

  public MainActivityModule_ProvideDealListFragmentFactory(
      MainActivityModule module, Provider<DealFragment> dealFragmentProvider) {
    this.module = module;
    this.dealFragmentProvider = dealFragmentProvider;
  }

  /**
   * The DealFragment is fetched on every call. When the provider is cached, as in the main
   * activity component, the list fragment receives the same deals fragment instance each time. A
   * null result from the module throws NullPointerException.
   */
  @Override
  public DealListFragment get() {
    return Preconditions.checkNotNull(
        module.provideDealListFragment(dealFragmentProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DealListFragment> create(
      MainActivityModule module, Provider<DealFragment> dealFragmentProvider) {
    return new MainActivityModule_ProvideDealListFragmentFactory(module, dealFragmentProvider);
  }
}
