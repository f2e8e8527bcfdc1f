/*
 * Supplies an AddressAdapter by reading an AddressActionType from the mode provider and passing it
 * to the module's provideAdapter. If the module returns null, a NullPointerException with a fixed
 * message is thrown rather than a null being handed on.
 */
package com.welmevan.vmore.screen.profile;

import com.welmevan.vmore.adapter.AddressAdapter;
import com.welmevan.vmore.enum_.AddressActionType;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AddressInfoActivityModule_ProvideAdapterFactory implements Factory<AddressAdapter> {
  private final AddressInfoActivityModule module;

  private final Provider<AddressActionType> modeProvider;

  public AddressInfoActivityModule_ProvideAdapterFactory(
      AddressInfoActivityModule module, Provider<AddressActionType> modeProvider) {
    this.module = module;
    this.modeProvider = modeProvider;
  }

  @Override
  public AddressAdapter get() {
    // The mode is fetched on every get(), so whether repeated adapters see the same mode value
    // depends on how modeProvider is scoped.
    return Preconditions.checkNotNull(
        module.provideAdapter(modeProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AddressAdapter> create(
      AddressInfoActivityModule module, Provider<AddressActionType> modeProvider) {
    return new AddressInfoActivityModule_ProvideAdapterFactory(module, modeProvider);
  }
}
