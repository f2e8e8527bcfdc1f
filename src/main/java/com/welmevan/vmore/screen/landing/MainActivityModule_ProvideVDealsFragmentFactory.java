/*
 * Supplies the deal fragment by calling MainActivityModule.provideVDealsFragment, with no inputs,
 * on every get(). Nothing is cached here.
 */
package com.welmevan.vmore.screen.landing;

import com.welmevan.vmore.screen.landing.deal.DealFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MainActivityModule_ProvideVDealsFragmentFactory
    implements Factory<DealFragment> {
  private final MainActivityModule module;

  public MainActivityModule_ProvideVDealsFragmentFactory(MainActivityModule module) {
    this.module = module;
  }

  @Override
  public DealFragment get() {
    // A null from the module throws NullPointerException with this message, so the failure shows
    // up at injection time.
    return Preconditions.checkNotNull(
        module.provideVDealsFragment(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DealFragment> create(MainActivityModule module) {
    return new MainActivityModule_ProvideVDealsFragmentFactory(module);
  }
}
