/*
 * Builds the home fragment from the module, using a first-start flag taken from the given Boolean
 * provider.
 */
package com.welmevan.vmore.screen.landing;

import com.welmevan.vmore.screen.landing.home.HomeFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainActivityModule_ProvideHomeFragmentFactory
    implements Factory<HomeFragment> {
  private final MainActivityModule module;

  private final Provider<Boolean> firstStartProvider;

  public MainActivityModule_ProvideHomeFragmentFactory(
      MainActivityModule module, Provider<Boolean> firstStartProvider) {
    this.module = module;
    this.firstStartProvider = firstStartProvider;
  }

  /**
   * The flag is read on each call. When that provider is cached, as in the main activity
   * component, every home fragment built by one component sees the same flag value. A null
   * fragment throws NullPointerException.
   */
  @Override
  public HomeFragment get() {
    return Preconditions.checkNotNull(
        module.provideHomeFragment(firstStartProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<HomeFragment> create(
      MainActivityModule module, Provider<Boolean> firstStartProvider) {
    return new MainActivityModule_ProvideHomeFragmentFactory(module, firstStartProvider);
  }
}
