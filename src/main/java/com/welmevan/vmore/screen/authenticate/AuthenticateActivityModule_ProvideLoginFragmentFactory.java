/*
 * Adapts AuthenticateActivityModule.provideLoginFragment to the Factory interface so a component
 * can wrap it, for example in DoubleCheck, and call get on demand.
 */
package com.welmevan.vmore.screen.authenticate;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AuthenticateActivityModule_ProvideLoginFragmentFactory implements Factory<LoginFragment> {
  private final AuthenticateActivityModule module;

  public AuthenticateActivityModule_ProvideLoginFragmentFactory(AuthenticateActivityModule module) {
    this.module = module;
  }

  @Override
  public LoginFragment get() {
    // A null return from the module fails here with a NullPointerException carrying this message
    // instead of reaching the activity field.
    return Preconditions.checkNotNull(
        module.provideLoginFragment(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LoginFragment> create(AuthenticateActivityModule module) {
    return new AuthenticateActivityModule_ProvideLoginFragmentFactory(module);
  }
}
