/*
 * Supplies HistoryItemAdapter instances through the Factory interface, forwarding each request to
 * the HistorySubFragmentModule it was created with.
 */
package com.welmevan.vmore.screen.profile;

import com.welmevan.vmore.adapter.HistoryItemAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Factory for the HistoryItemAdapter; each get calls the module again, and a null result raises a
 * NullPointerException.
 */
public final class HistorySubFragmentModule_ProvideAdapterFactory implements Factory<HistoryItemAdapter> {
  /**
   * Shared by all get calls, so state kept in the module carries over between them.
   */
  private final HistorySubFragmentModule module;

  public HistorySubFragmentModule_ProvideAdapterFactory(HistorySubFragmentModule module) {
    this.module = module;
  }

  @Override
  public HistoryItemAdapter get() {
    return Preconditions.checkNotNull(
        module.provideAdapter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Wraps the module without calling it; provideAdapter first runs on get.
   */
  public static Factory<HistoryItemAdapter> create(HistorySubFragmentModule module) {
    return new HistorySubFragmentModule_ProvideAdapterFactory(module);
  }
}
