/*
 * Gets the String-to-Integer map from the module's provideCountryMap on every call and rejects a
 * null map with a NullPointerException. It keeps no copy, so any sharing comes from the caller's
 * DoubleCheck wrapper.
 */
package com.welmevan.vmore.screen.landing.profile;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Map;

public final class ProfileFragmentModule_ProvideCountryMapFactory
    implements Factory<Map<String, Integer>> {
  private final ProfileFragmentModule module;

  public ProfileFragmentModule_ProvideCountryMapFactory(ProfileFragmentModule module) {
    this.module = module;
  }

  @Override
  public Map<String, Integer> get() {
    return Preconditions.checkNotNull(
        module.provideCountryMap(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Map<String, Integer>> create(ProfileFragmentModule module) {
    return new ProfileFragmentModule_ProvideCountryMapFactory(module);
  }
}
