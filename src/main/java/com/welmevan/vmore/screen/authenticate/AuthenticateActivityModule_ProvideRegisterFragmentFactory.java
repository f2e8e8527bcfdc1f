/*
 * Exposes AuthenticateActivityModule.provideRegisterFragment as a Factory so a component can
 * request the RegisterFragment lazily and memoize it.
 */
package com.welmevan.vmore.screen.authenticate;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AuthenticateActivityModule_ProvideRegisterFragmentFactory implements Factory<RegisterFragment> {
  private final AuthenticateActivityModule module;

  public AuthenticateActivityModule_ProvideRegisterFragmentFactory(
      AuthenticateActivityModule module) {
    this.module = module;
  }

  @Override
  public RegisterFragment get() {
    // Each call invokes the module again; a null result becomes a NullPointerException with this
    // message.
    return Preconditions.checkNotNull(
        module.provideRegisterFragment(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RegisterFragment> create(AuthenticateActivityModule module) {
    return new AuthenticateActivityModule_ProvideRegisterFragmentFactory(module);
  }
}
