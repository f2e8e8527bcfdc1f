/*
 * Adapts MainActivityModule's bargain fragment method to a Dagger Factory: each get() calls the
 * module again and throws NullPointerException if the module returns null. Caching happens only if
 * a caller wraps it.
 */
package com.welmevan.vmore.screen.landing;

import com.welmevan.vmore.screen.landing.bargain4pal.B4PFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MainActivityModule_ProvideBargain4PalFragmentFactory
    implements Factory<B4PFragment> {
  private final MainActivityModule module;

  public MainActivityModule_ProvideBargain4PalFragmentFactory(MainActivityModule module) {
    this.module = module;
  }

  @Override
  public B4PFragment get() {
    return Preconditions.checkNotNull(
        module.provideBargain4PalFragment(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<B4PFragment> create(MainActivityModule module) {
    return new MainActivityModule_ProvideBargain4PalFragmentFactory(module);
  }
}
