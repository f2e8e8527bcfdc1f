/*
 * Exposes HistoryMainFragmentModule.provideCompletedFragment as a Dagger Factory that calls the
 * module on every get. It returns the HistorySubFragment without a null check.
 * HistoryMainFragmentModule_ProvideAdapterFactory takes a provider of this same type.
 */
package com.welmevan.vmore.screen.profile;

import dagger.internal.Factory;

public final class HistoryMainFragmentModule_ProvideCompletedFragmentFactory implements Factory<HistorySubFragment> {
  private final HistoryMainFragmentModule module;

  public HistoryMainFragmentModule_ProvideCompletedFragmentFactory(HistoryMainFragmentModule module) {
    this.module = module;
  }

  @Override
  public HistorySubFragment get() {
    return module.provideCompletedFragment();
  }

  public static Factory<HistorySubFragment> create(HistoryMainFragmentModule module) {
    return new HistoryMainFragmentModule_ProvideCompletedFragmentFactory(module);
  }
}
