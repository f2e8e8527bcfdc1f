/*
 * Makes a ViewPagerAdapter for the retail screen. Each get() pulls a RetailListFragment from its
 * provider and passes it to the module's provideViewPagerAdapter. The result is returned without a
 * null check, and a fresh fragment is requested on every call unless the supplied provider caches
 * it itself.
 */
package com.welmevan.vmore.screen.landing.retail;

import com.welmevan.vmore.adapter.ViewPagerAdapter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RetailFragmentModule_ProvideViewPagerAdapterFactory
    implements Factory<ViewPagerAdapter> {
  private final RetailFragmentModule module;

  private final Provider<RetailListFragment> subRetailFragmentProvider;

  public RetailFragmentModule_ProvideViewPagerAdapterFactory(
      RetailFragmentModule module, Provider<RetailListFragment> subRetailFragmentProvider) {
    this.module = module;
    this.subRetailFragmentProvider = subRetailFragmentProvider;
  }

  @Override
  public ViewPagerAdapter get() {
    return module.provideViewPagerAdapter(subRetailFragmentProvider.get());
  }

  public static Factory<ViewPagerAdapter> create(
      RetailFragmentModule module, Provider<RetailListFragment> subRetailFragmentProvider) {
    return new RetailFragmentModule_ProvideViewPagerAdapterFactory(
        module, subRetailFragmentProvider);
  }
}
