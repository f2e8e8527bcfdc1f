/*
 * Adapts HistoryActivityModule.provideType to Dagger's Factory interface and calls the module on
 * every get.
 */
package com.welmevan.vmore.screen.profile;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HistoryActivityModule_ProvideTypeFactory
    implements Factory<HistoryMainFragment.Type> {
  private final HistoryActivityModule module;

  public HistoryActivityModule_ProvideTypeFactory(HistoryActivityModule module) {
    this.module = module;
  }

  @Override
  public HistoryMainFragment.Type get() {
    // A null Type from the module becomes a NullPointerException with this message instead of
    // being injected.
    return Preconditions.checkNotNull(module.provideType(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<HistoryMainFragment.Type> create(HistoryActivityModule module) {
    return new HistoryActivityModule_ProvideTypeFactory(module);
  }
}
