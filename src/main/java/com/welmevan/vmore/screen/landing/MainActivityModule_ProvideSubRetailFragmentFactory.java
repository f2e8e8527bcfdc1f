/*
 * Builds the retail list fragment from a retail fragment. get() first resolves a RetailFragment
 * from its provider, then passes it to MainActivityModule.provideSubRetailFragment and rejects a
 * null result.
 */
package com.welmevan.vmore.screen.landing;

import com.welmevan.vmore.screen.landing.retail.RetailFragment;
import com.welmevan.vmore.screen.landing.retail.RetailListFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainActivityModule_ProvideSubRetailFragmentFactory
    implements Factory<RetailListFragment> {
  private final MainActivityModule module;

  /**
   * Asked for a value on every get(). Whether the list fragment receives the same RetailFragment
   * that is injected into MainActivity depends on this provider's scoping.
   */
  private final Provider<RetailFragment> retailFragmentProvider;

  public MainActivityModule_ProvideSubRetailFragmentFactory(
      MainActivityModule module, Provider<RetailFragment> retailFragmentProvider) {
    this.module = module;
    this.retailFragmentProvider = retailFragmentProvider;
  }

  @Override
  public RetailListFragment get() {
    // The retail fragment is resolved before the module call, so an exception from that provider
    // means no list fragment is built.
    return Preconditions.checkNotNull(
        module.provideSubRetailFragment(retailFragmentProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RetailListFragment> create(
      MainActivityModule module, Provider<RetailFragment> retailFragmentProvider) {
    return new MainActivityModule_ProvideSubRetailFragmentFactory(module, retailFragmentProvider);
  }
}
