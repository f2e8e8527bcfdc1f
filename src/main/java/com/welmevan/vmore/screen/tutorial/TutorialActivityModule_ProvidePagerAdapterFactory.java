/*
 * Builds the tutorial's ViewPagerAdapter by passing the list from the fragment-list provider to
 * the module's providePagerAdapter, and rejects a null adapter with a NullPointerException. Each
 * get asks the list provider again, so any caching comes from the provider that wraps this
 * factory.
 */
package com.welmevan.vmore.screen.tutorial;

import com.welmevan.vmore.adapter.ViewPagerAdapter;
import com.welmevan.vmore.base.BaseFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

public final class TutorialActivityModule_ProvidePagerAdapterFactory
    implements Factory<ViewPagerAdapter> {
  private final TutorialActivityModule module;

  private final Provider<List<BaseFragment>> fragmentListProvider;

  public TutorialActivityModule_ProvidePagerAdapterFactory(
      TutorialActivityModule module, Provider<List<BaseFragment>> fragmentListProvider) {
    this.module = module;
    this.fragmentListProvider = fragmentListProvider;
  }

  @Override
  public ViewPagerAdapter get() {
    // The list is resolved before the module method is called, so a failure while building the
    // list prevents the adapter from being created.
    return Preconditions.checkNotNull(
        module.providePagerAdapter(fragmentListProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ViewPagerAdapter> create(
      TutorialActivityModule module, Provider<List<BaseFragment>> fragmentListProvider) {
    return new TutorialActivityModule_ProvidePagerAdapterFactory(module, fragmentListProvider);
  }
}
