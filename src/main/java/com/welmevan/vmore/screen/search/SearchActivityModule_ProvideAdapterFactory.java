/*
 * Supplies SearchAdapter instances through the Factory interface by forwarding each request to the
 * SearchActivityModule it holds.
 */
package com.welmevan.vmore.screen.search;

import com.welmevan.vmore.adapter.SearchAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Factory for the SearchAdapter; each get calls the module again, and a null result raises a
 * NullPointerException.
 */
public final class SearchActivityModule_ProvideAdapterFactory implements Factory<SearchAdapter> {
  /**
   * Set once; every adapter handed out comes from this module instance.
   */
  private final SearchActivityModule module;

  public SearchActivityModule_ProvideAdapterFactory(SearchActivityModule module) {
    this.module = module;
  }

  @Override
  public SearchAdapter get() {
    return Preconditions.checkNotNull(
        module.provideAdapter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static equivalent of the constructor; the module is only stored.
   */
  public static Factory<SearchAdapter> create(SearchActivityModule module) {
    return new SearchActivityModule_ProvideAdapterFactory(module);
  }
}
