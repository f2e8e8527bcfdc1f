/*
 * Adapts the module's location-provider receiver method to a Dagger Factory, with no inputs beyond
 * the module.
 */
package com.welmevan.vmore.screen.landing;

import com.welmevan.vmore.receiver.LocationProviderChangedReceiver;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MainActivityModule_ProvideLocationProviderChangedReceiverFactory
    implements Factory<LocationProviderChangedReceiver> {
  private final MainActivityModule module;

  public MainActivityModule_ProvideLocationProviderChangedReceiverFactory(
      MainActivityModule module) {
    this.module = module;
  }

  /**
   * Each call asks the module again; reuse comes only from a caching wrapper such as DoubleCheck.
   * A null receiver throws NullPointerException with the given message.
   */
  @Override
  public LocationProviderChangedReceiver get() {
    return Preconditions.checkNotNull(
        module.provideLocationProviderChangedReceiver(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LocationProviderChangedReceiver> create(MainActivityModule module) {
    return new MainActivityModule_ProvideLocationProviderChangedReceiverFactory(module);
  }
}
