/*
 * Returns the fragment from the module's provideShoppingFragment, and throws a
 * NullPointerException if the module returns null.
 */
package com.welmevan.vmore.screen.profile;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class B4PTransactionDetailActivityModule_ProvideShoppingFragmentFactory implements Factory<B4PTransactionListFragment> {
  private final B4PTransactionDetailActivityModule module;

  public B4PTransactionDetailActivityModule_ProvideShoppingFragmentFactory(
      B4PTransactionDetailActivityModule module) {
    this.module = module;
  }

  @Override
  public B4PTransactionListFragment get() {
    // The module is called on every get(), so a fresh fragment per call is possible unless the
    // provider is wrapped in a cache.
    return Preconditions.checkNotNull(
        module.provideShoppingFragment(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<B4PTransactionListFragment> create(
      B4PTransactionDetailActivityModule module) {
    return new B4PTransactionDetailActivityModule_ProvideShoppingFragmentFactory(module);
  }
}
