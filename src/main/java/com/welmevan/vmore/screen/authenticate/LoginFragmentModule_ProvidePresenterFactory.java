/*
 * Builds a LoginFragmentContract.Presenter by pulling an AuthenticateInteractor and a
 * GeneralInteractor from their providers and passing both to LoginFragmentModule.providePresenter.
 * Without wrapping, each get fetches both interactors again and calls the module again;
 * DaggerLoginFragmentComponent wraps it in DoubleCheck so that happens once per component.
 */
package com.welmevan.vmore.screen.authenticate;

import com.welmevan.vmore.interactor.AuthenticateInteractor;
import com.welmevan.vmore.interactor.GeneralInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LoginFragmentModule_ProvidePresenterFactory implements Factory<LoginFragmentContract.Presenter> {
  private final LoginFragmentModule module;

  private final Provider<AuthenticateInteractor> authenticateInteractorProvider;

  private final Provider<GeneralInteractor> generalInteractorProvider;

  public LoginFragmentModule_ProvidePresenterFactory(
      LoginFragmentModule module,
      Provider<AuthenticateInteractor> authenticateInteractorProvider,
      Provider<GeneralInteractor> generalInteractorProvider) {
    this.module = module;
    this.authenticateInteractorProvider = authenticateInteractorProvider;
    this.generalInteractorProvider = generalInteractorProvider;
  }

  @Override
  public LoginFragmentContract.Presenter get() {
    // The authenticate interactor is fetched before the general one because Java evaluates
    // arguments left to right; a null presenter from the module raises NullPointerException with
    // this message.
    return Preconditions.checkNotNull(
        module.providePresenter(authenticateInteractorProvider.get(), generalInteractorProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LoginFragmentContract.Presenter> create(
      LoginFragmentModule module,
      Provider<AuthenticateInteractor> authenticateInteractorProvider,
      Provider<GeneralInteractor> generalInteractorProvider) {
    return new LoginFragmentModule_ProvidePresenterFactory(
        module, authenticateInteractorProvider, generalInteractorProvider);
  }
}
