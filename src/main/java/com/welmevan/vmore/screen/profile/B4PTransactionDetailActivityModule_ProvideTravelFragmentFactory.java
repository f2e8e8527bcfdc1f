/*
 * Returns the fragment from the module's provideTravelFragment, and throws a NullPointerException
 * if the module returns null.
 */
package com.welmevan.vmore.screen.profile;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class B4PTransactionDetailActivityModule_ProvideTravelFragmentFactory implements Factory<B4PTransactionListFragment> {
  private final B4PTransactionDetailActivityModule module;

  public B4PTransactionDetailActivityModule_ProvideTravelFragmentFactory(
      B4PTransactionDetailActivityModule module) {
    this.module = module;
  }

  @Override
  public B4PTransactionListFragment get() {
    // The module is called on every get(). It yields the same type as the shopping factory, so
    // only the module method chosen separates the two.
    return Preconditions.checkNotNull(
        module.provideTravelFragment(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<B4PTransactionListFragment> create(
      B4PTransactionDetailActivityModule module) {
    return new B4PTransactionDetailActivityModule_ProvideTravelFragmentFactory(module);
  }
}
