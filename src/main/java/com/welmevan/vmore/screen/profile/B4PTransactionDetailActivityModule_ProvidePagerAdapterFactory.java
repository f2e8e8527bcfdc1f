/*
 * Assembles a ViewPagerAdapter from two B4PTransactionListFragment instances, one from the
 * shopping provider and one from the travel provider, by passing both to the module's
 * providePagerAdapter. A null adapter triggers a NullPointerException.
 */
package com.welmevan.vmore.screen.profile;

import com.welmevan.vmore.adapter.ViewPagerAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class B4PTransactionDetailActivityModule_ProvidePagerAdapterFactory implements Factory<ViewPagerAdapter> {
  private final B4PTransactionDetailActivityModule module;

  private final Provider<B4PTransactionListFragment> shoppingFragmentProvider;

  private final Provider<B4PTransactionListFragment> travelFragmentProvider;

  public B4PTransactionDetailActivityModule_ProvidePagerAdapterFactory(
      B4PTransactionDetailActivityModule module, Provider<B4PTransactionListFragment> shoppingFragmentProvider, Provider<B4PTransactionListFragment> travelFragmentProvider) {
    this.module = module;
    this.shoppingFragmentProvider = shoppingFragmentProvider;
    this.travelFragmentProvider = travelFragmentProvider;
  }

  @Override
  public ViewPagerAdapter get() {
    // Java evaluates arguments left to right, so the shopping fragment is requested before the
    // travel fragment. Both providers have the same type and are told apart only by the field that
    // holds them.
    return Preconditions.checkNotNull(
        module.providePagerAdapter(shoppingFragmentProvider.get(), travelFragmentProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ViewPagerAdapter> create(
      B4PTransactionDetailActivityModule module, Provider<B4PTransactionListFragment> shoppingFragmentProvider, Provider<B4PTransactionListFragment> travelFragmentProvider) {
    return new B4PTransactionDetailActivityModule_ProvidePagerAdapterFactory(module, shoppingFragmentProvider, travelFragmentProvider);
  }
}
