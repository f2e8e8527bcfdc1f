/*
 * Supplies SelectionAdapter instances through the Factory interface by forwarding each request to
 * the SelectionActivityModule it was built with.
 */
package com.welmevan.vmore.screen.landing.profile;

import com.welmevan.vmore.adapter.SelectionAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Factory for the SelectionAdapter; each get calls the module again, and a null result raises a
 * NullPointerException.
 */
public final class SelectionActivityModule_ProvideAdapterFactory implements Factory<SelectionAdapter> {
  private final SelectionActivityModule module;

  public SelectionActivityModule_ProvideAdapterFactory(SelectionActivityModule module) {
    this.module = module;
  }

  @Override
  public SelectionAdapter get() {
    // provideAdapter also sets the module's RecyclerView layout manager and adapter, so every get
    // rewires that list to the newly built adapter.
    return Preconditions.checkNotNull(
        module.provideAdapter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Same as the constructor.
   */
  public static Factory<SelectionAdapter> create(SelectionActivityModule module) {
    return new SelectionActivityModule_ProvideAdapterFactory(module);
  }
}
