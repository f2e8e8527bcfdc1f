/*
 * Supplies the retail fragment by calling MainActivityModule.provideRetailFragment, with no
 * inputs, on every get(). Nothing is cached here.
 */
package com.welmevan.vmore.screen.landing;

import com.welmevan.vmore.screen.landing.retail.RetailFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MainActivityModule_ProvideRetailFragmentFactory
    implements Factory<RetailFragment> {
  private final MainActivityModule module;

  public MainActivityModule_ProvideRetailFragmentFactory(MainActivityModule module) {
    this.module = module;
  }

  @Override
  public RetailFragment get() {
    // A null from the module throws NullPointerException with this message rather than being
    // handed to the injection site.
    return Preconditions.checkNotNull(
        module.provideRetailFragment(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RetailFragment> create(MainActivityModule module) {
    return new MainActivityModule_ProvideRetailFragmentFactory(module);
  }
}
