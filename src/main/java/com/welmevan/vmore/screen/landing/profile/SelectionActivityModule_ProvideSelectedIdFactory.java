/*
 * Hands out the selected id by delegating each get() to the module's provideSelectedId. Unlike the
 * presenter and type factories it performs no null check, so a null id is returned as is.
 */
package com.welmevan.vmore.screen.landing.profile;

import dagger.internal.Factory;

public final class SelectionActivityModule_ProvideSelectedIdFactory implements Factory<String> {
  private final SelectionActivityModule module;

  public SelectionActivityModule_ProvideSelectedIdFactory(SelectionActivityModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return module.provideSelectedId();
  }

  public static Factory<String> create(SelectionActivityModule module) {
    return new SelectionActivityModule_ProvideSelectedIdFactory(module);
  }
}
