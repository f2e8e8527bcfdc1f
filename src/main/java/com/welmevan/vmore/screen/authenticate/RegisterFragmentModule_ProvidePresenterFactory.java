/*
 * Produces a RegisterFragmentContract.Presenter from an AuthenticateInteractor and a
 * GeneralInteractor, both drawn from providers at the moment get runs and handed to
 * RegisterFragmentModule.providePresenter. The factory itself caches nothing, so repeated get
 * calls build repeated presenters unless the caller wraps it, as DaggerRegisterFragmentComponent
 * does with DoubleCheck.
 */
package com.welmevan.vmore.screen.authenticate;

import com.welmevan.vmore.interactor.AuthenticateInteractor;
import com.welmevan.vmore.interactor.GeneralInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RegisterFragmentModule_ProvidePresenterFactory
    implements Factory<RegisterFragmentContract.Presenter> {
  private final RegisterFragmentModule module;

  private final Provider<AuthenticateInteractor> authenticateInteractorProvider;

  private final Provider<GeneralInteractor> generalInteractorProvider;

  public RegisterFragmentModule_ProvidePresenterFactory(RegisterFragmentModule module,
      Provider<AuthenticateInteractor> authenticateInteractorProvider,
      Provider<GeneralInteractor> generalInteractorProvider) {
    this.module = module;
    this.authenticateInteractorProvider = authenticateInteractorProvider;
    this.generalInteractorProvider = generalInteractorProvider;
  }

  @Override
  public RegisterFragmentContract.Presenter get() {
    // Arguments are evaluated left to right, so the authenticate interactor is requested first; a
    // null from the module is turned into a NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        module.providePresenter(authenticateInteractorProvider.get(), generalInteractorProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RegisterFragmentContract.Presenter> create(
      RegisterFragmentModule module,
      Provider<AuthenticateInteractor> authenticateInteractorProvider,
      Provider<GeneralInteractor> generalInteractorProvider) {
    return new RegisterFragmentModule_ProvidePresenterFactory(
        module, authenticateInteractorProvider, generalInteractorProvider);
  }
}
