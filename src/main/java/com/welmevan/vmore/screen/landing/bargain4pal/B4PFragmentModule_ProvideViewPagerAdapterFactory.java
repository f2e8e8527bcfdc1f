/*
 * Builds a ViewPagerAdapter on demand by taking one shopping and one travel B4PMainFragment from
 * their providers and passing both to the module's provideViewPagerAdapter. A component holds one
 * instance of this factory and calls get whenever it needs an adapter. The result is marked
 * nullable, so unlike the sibling factories it is not null-checked.
 */
package com.welmevan.vmore.screen.landing.bargain4pal;

import com.welmevan.vmore.adapter.ViewPagerAdapter;

import dagger.internal.Factory;

import javax.annotation.Nullable;
import javax.inject.Provider;

public final class B4PFragmentModule_ProvideViewPagerAdapterFactory
    implements Factory<ViewPagerAdapter> {
  private final B4PFragmentModule module;

  private final Provider<B4PMainFragment> shoppingFragmentProvider;

  private final Provider<B4PMainFragment> travelFragmentProvider;

  public B4PFragmentModule_ProvideViewPagerAdapterFactory(
      B4PFragmentModule module,
      Provider<B4PMainFragment> shoppingFragmentProvider,
      Provider<B4PMainFragment> travelFragmentProvider) {
    this.module = module;
    this.shoppingFragmentProvider = shoppingFragmentProvider;
    this.travelFragmentProvider = travelFragmentProvider;
  }

  @Override
  @Nullable
  public ViewPagerAdapter get() {
    // Java evaluates arguments left to right, so the shopping fragment is resolved before the
    // travel one and they arrive as the first and second arguments in that order.
    return module.provideViewPagerAdapter(shoppingFragmentProvider.get(), travelFragmentProvider.get());
  }

  public static Factory<ViewPagerAdapter> create(
      B4PFragmentModule module,
      Provider<B4PMainFragment> shoppingFragmentProvider,
      Provider<B4PMainFragment> travelFragmentProvider) {
    return new B4PFragmentModule_ProvideViewPagerAdapterFactory(
        module, shoppingFragmentProvider, travelFragmentProvider);
  }
}
