/*
 * Supplies the profile fragment by calling MainActivityModule.provideProfileFragment, with no
 * inputs, on every get(). Nothing is cached here.
 */
package com.welmevan.vmore.screen.landing;

import com.welmevan.vmore.screen.landing.profile.ProfileFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MainActivityModule_ProvideProfileFragmentFactory
    implements Factory<ProfileFragment> {
  private final MainActivityModule module;

  public MainActivityModule_ProvideProfileFragmentFactory(MainActivityModule module) {
    this.module = module;
  }

  @Override
  public ProfileFragment get() {
    // A null from the module throws NullPointerException with this message, so a missing fragment
    // fails at injection time.
    return Preconditions.checkNotNull(
        module.provideProfileFragment(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ProfileFragment> create(MainActivityModule module) {
    return new MainActivityModule_ProvideProfileFragmentFactory(module);
  }
}
