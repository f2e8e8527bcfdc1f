/*
 * Adapts ForgetPasswordActivityModule's presenter method to a Dagger Factory. Each get resolves an
 * AuthenticateInteractor from the given provider and passes it to providePresenter.
 */
package com.welmevan.vmore.screen.forgetpassword;

import com.welmevan.vmore.interactor.AuthenticateInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ForgetPasswordActivityModule_ProvidePresenterFactory
    implements Factory<ForgetPasswordActivityContract.Presenter> {
  private final ForgetPasswordActivityModule module;

  private final Provider<AuthenticateInteractor> authenticateInteractorProvider;

  public ForgetPasswordActivityModule_ProvidePresenterFactory(
      ForgetPasswordActivityModule module,
      Provider<AuthenticateInteractor> authenticateInteractorProvider) {
    this.module = module;
    this.authenticateInteractorProvider = authenticateInteractorProvider;
  }

  @Override
  public ForgetPasswordActivityContract.Presenter get() {
    // This factory caches nothing, so each call fetches an interactor and creates a fresh
    // presenter. The component wraps it in DoubleCheck to keep one instance. A null presenter
    // throws NullPointerException.
    return Preconditions.checkNotNull(
        module.providePresenter(authenticateInteractorProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ForgetPasswordActivityContract.Presenter> create(
      ForgetPasswordActivityModule module,
      Provider<AuthenticateInteractor> authenticateInteractorProvider) {
    return new ForgetPasswordActivityModule_ProvidePresenterFactory(
        module, authenticateInteractorProvider);
  }
}
