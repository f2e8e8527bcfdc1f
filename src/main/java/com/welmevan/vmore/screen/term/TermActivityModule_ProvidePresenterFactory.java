/*
 * Produces a TermActivity presenter by calling the module's providePresenter with a freshly
 * obtained authentication interactor, and rejects a null result with a NullPointerException.
 * Nothing is cached here. A caller that needs one shared presenter wraps this factory, as the
 * component does with DoubleCheck.
 */
package com.welmevan.vmore.screen.term;

import com.welmevan.vmore.interactor.AuthenticateInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TermActivityModule_ProvidePresenterFactory
    implements Factory<TermActivityContract.Presenter> {
  private final TermActivityModule module;

  private final Provider<AuthenticateInteractor> authenticateInteractorProvider;

  public TermActivityModule_ProvidePresenterFactory(
      TermActivityModule module,
      Provider<AuthenticateInteractor> authenticateInteractorProvider) {
    this.module = module;
    this.authenticateInteractorProvider = authenticateInteractorProvider;
  }

  @Override
  public TermActivityContract.Presenter get() {
    // The interactor is resolved on every get, before the module method runs, so a failing
    // interactor lookup stops the presenter from being built.
    return Preconditions.checkNotNull(
        module.providePresenter(authenticateInteractorProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TermActivityContract.Presenter> create(
      TermActivityModule module,
      Provider<AuthenticateInteractor> authenticateInteractorProvider) {
    return new TermActivityModule_ProvidePresenterFactory(module, authenticateInteractorProvider);
  }
}
