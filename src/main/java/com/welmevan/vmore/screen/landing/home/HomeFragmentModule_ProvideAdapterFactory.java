/*
 * Supplies HomeAdapter instances through the Factory interface by forwarding each request to the
 * HomeFragmentModule it holds.
 */
package com.welmevan.vmore.screen.landing.home;

import com.welmevan.vmore.adapter.HomeAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Factory for the HomeAdapter; each get calls the module again, and a null result raises a
 * NullPointerException.
 */
public final class HomeFragmentModule_ProvideAdapterFactory implements Factory<HomeAdapter> {
  private final HomeFragmentModule module;

  public HomeFragmentModule_ProvideAdapterFactory(HomeFragmentModule module) {
    // Stores the module without calling it or checking it for null.
    this.module = module;
  }

  @Override
  public HomeAdapter get() {
    return Preconditions.checkNotNull(
        module.provideAdapter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static shortcut for the constructor; the module is only stored here.
   */
  public static Factory<HomeAdapter> create(HomeFragmentModule module) {
    return new HomeFragmentModule_ProvideAdapterFactory(module);
  }
}
