/*
 * Builds the ViewPagerAdapter for the history main fragment. Each get first asks
 * completeFragmentProvider for a HistorySubFragment, then hands it to
 * HistoryMainFragmentModule.provideAdapter.
 */
package com.welmevan.vmore.screen.profile;

import com.welmevan.vmore.adapter.ViewPagerAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HistoryMainFragmentModule_ProvideAdapterFactory implements Factory<ViewPagerAdapter> {
  private final HistoryMainFragmentModule module;

  private final Provider<HistorySubFragment> completeFragmentProvider;

  public HistoryMainFragmentModule_ProvideAdapterFactory(HistoryMainFragmentModule module,
      Provider<HistorySubFragment> completeFragmentProvider) {
    this.module = module;
    this.completeFragmentProvider = completeFragmentProvider;
  }

  @Override
  public ViewPagerAdapter get() {
    // The fragment is fetched before the module runs, so if that provider fails, provideAdapter is
    // never called. A null adapter throws NullPointerException here.
    return Preconditions.checkNotNull(module.provideAdapter(completeFragmentProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ViewPagerAdapter> create(HistoryMainFragmentModule module,
      Provider<HistorySubFragment> completeFragmentProvider) {
    return new HistoryMainFragmentModule_ProvideAdapterFactory(module, completeFragmentProvider);
  }
}
