/*
 * Supplies the AddressActionType returned by the module's provideMode, and throws a
 * NullPointerException if that method returns null.
 */
package com.welmevan.vmore.screen.profile;

import com.welmevan.vmore.enum_.AddressActionType;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AddressInfoActivityModule_ProvideModeFactory implements Factory<AddressActionType> {
  private final AddressInfoActivityModule module;

  public AddressInfoActivityModule_ProvideModeFactory(AddressInfoActivityModule module) {
    this.module = module;
  }

  @Override
  public AddressActionType get() {
    // Nothing is cached here, so each get() calls provideMode again; any reuse comes from a
    // wrapper such as DoubleCheck around this factory.
    return Preconditions.checkNotNull(
        module.provideMode(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AddressActionType> create(AddressInfoActivityModule module) {
    return new AddressInfoActivityModule_ProvideModeFactory(module);
  }
}
