/*
 * Supplies a B4PMainFragment through MainActivityModule.provideShoppingFragment on every get().
 * The travel factory returns the same type through a different module method.
 */
package com.welmevan.vmore.screen.landing;

import com.welmevan.vmore.screen.landing.bargain4pal.B4PMainFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MainActivityModule_ProvideShoppingFragmentFactory
    implements Factory<B4PMainFragment> {
  private final MainActivityModule module;

  public MainActivityModule_ProvideShoppingFragmentFactory(MainActivityModule module) {
    this.module = module;
  }

  @Override
  public B4PMainFragment get() {
    // A null from the module throws NullPointerException with this message rather than being
    // stored in the target.
    return Preconditions.checkNotNull(
        module.provideShoppingFragment(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<B4PMainFragment> create(MainActivityModule module) {
    return new MainActivityModule_ProvideShoppingFragmentFactory(module);
  }
}
