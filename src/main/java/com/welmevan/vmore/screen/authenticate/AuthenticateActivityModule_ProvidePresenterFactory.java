/*
 * Builds an AuthenticateActivityContract.Presenter by pulling a GeneralInteractor from its
 * provider and passing it to AuthenticateActivityModule.providePresenter. Each get builds anew;
 * DaggerAuthenticateActivityComponent wraps this factory in DoubleCheck so it runs once per
 * component.
 */
package com.welmevan.vmore.screen.authenticate;

import com.welmevan.vmore.interactor.GeneralInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AuthenticateActivityModule_ProvidePresenterFactory
    implements Factory<AuthenticateActivityContract.Presenter> {
  private final AuthenticateActivityModule module;

  private final Provider<GeneralInteractor> generalInteractorProvider;

  public AuthenticateActivityModule_ProvidePresenterFactory(
      AuthenticateActivityModule module,
      Provider<GeneralInteractor> generalInteractorProvider) {
    this.module = module;
    this.generalInteractorProvider = generalInteractorProvider;
  }

  @Override
  public AuthenticateActivityContract.Presenter get() {
    // The interactor is fetched on every call, so the module receives whatever the provider yields
    // at that moment; a null presenter raises NullPointerException.
    return Preconditions.checkNotNull(
        module.providePresenter(generalInteractorProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AuthenticateActivityContract.Presenter> create(
      AuthenticateActivityModule module,
      Provider<GeneralInteractor> generalInteractorProvider) {
    return new AuthenticateActivityModule_ProvidePresenterFactory(module, generalInteractorProvider);
  }
}
