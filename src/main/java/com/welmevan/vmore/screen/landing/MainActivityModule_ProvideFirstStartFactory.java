/*
 * Exposes the module's first-start flag as a Factory, recomputing it from the module on every
 * get().
 */
package com.welmevan.vmore.screen.landing;

import dagger.internal.Factory;

public final class MainActivityModule_ProvideFirstStartFactory implements Factory<Boolean> {
  private final MainActivityModule module;

  public MainActivityModule_ProvideFirstStartFactory(MainActivityModule module) {
    this.module = module;
  }

  /**
   * Unlike the other factories, no null check is applied here; the module's value is returned as
   * it is.
   */
  @Override
  public Boolean get() {
    return module.provideFirstStart();
  }

  public static Factory<Boolean> create(MainActivityModule module) {
    return new MainActivityModule_ProvideFirstStartFactory(module);
  }
}
