/*
 * Builds the main screen's pager adapter on demand. Each get() pulls a fragment list from its
 * provider, passes it to MainActivityModule.providePagerAdapter and returns the result, rejecting
 * null.
 */
package com.welmevan.vmore.screen.landing;

import com.welmevan.vmore.adapter.ViewPagerAdapter;
import com.welmevan.vmore.base.BaseFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

public final class MainActivityModule_ProvidePagerAdapterFactory implements Factory<ViewPagerAdapter> {
  private final MainActivityModule module;

  /**
   * Queried afresh on every get() call. Whether two adapters share one list depends on how this
   * provider is scoped.
   */
  private final Provider<List<BaseFragment>> fragmentListProvider;

  public MainActivityModule_ProvidePagerAdapterFactory(
      MainActivityModule module, Provider<List<BaseFragment>> fragmentListProvider) {
    this.module = module;
    this.fragmentListProvider = fragmentListProvider;
  }

  @Override
  public ViewPagerAdapter get() {
    // A null from the module throws NullPointerException with this message, so the failure
    // surfaces at injection time.
    return Preconditions.checkNotNull(
        module.providePagerAdapter(fragmentListProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ViewPagerAdapter> create(
      MainActivityModule module, Provider<List<BaseFragment>> fragmentListProvider) {
    return new MainActivityModule_ProvidePagerAdapterFactory(module, fragmentListProvider);
  }
}
