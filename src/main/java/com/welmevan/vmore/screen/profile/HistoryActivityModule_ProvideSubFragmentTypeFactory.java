/*
 * Supplies the OrderStatus value from HistoryActivityModule to Dagger by asking the module's
 * provideSubFragmentType again on each get. Unlike the other module factories in this package, it
 * returns the result without a null check, so a null status can reach the injected field.
 */
package com.welmevan.vmore.screen.profile;

import com.welmevan.vmore.model.response.ProfileResponse;

import dagger.internal.Factory;

public final class HistoryActivityModule_ProvideSubFragmentTypeFactory implements Factory<ProfileResponse.Data.OrderStatus> {
  private final HistoryActivityModule module;

  public HistoryActivityModule_ProvideSubFragmentTypeFactory(HistoryActivityModule module) {
    this.module = module;
  }

  @Override
  public ProfileResponse.Data.OrderStatus get() {
    return module.provideSubFragmentType();
  }

  public static Factory<ProfileResponse.Data.OrderStatus> create(HistoryActivityModule module) {
    return new HistoryActivityModule_ProvideSubFragmentTypeFactory(module);
  }
}
