/*
 * Supplies the selection screen's presenter. Each get() first pulls a GeneralInteractor from its
 * provider, passes it to the module's providePresenter, and throws NullPointerException if the
 * module returns null. create() is a static shortcut for the constructor.
 */
package com.welmevan.vmore.screen.landing.profile;

import com.welmevan.vmore.interactor.GeneralInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SelectionActivityModule_ProvidePresenterFactory implements Factory<SelectionActivityContract.Presenter> {
  private final SelectionActivityModule module;

  private final Provider<GeneralInteractor> generalInteractorProvider;

  public SelectionActivityModule_ProvidePresenterFactory(
      SelectionActivityModule module, Provider<GeneralInteractor> generalInteractorProvider) {
    this.module = module;
    this.generalInteractorProvider = generalInteractorProvider;
  }

  @Override
  public SelectionActivityContract.Presenter get() {
    // Nothing is cached here: every get() asks both the interactor provider and the module again,
    // so any reuse must come from whatever wraps this factory.
    return Preconditions.checkNotNull(
        module.providePresenter(generalInteractorProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SelectionActivityContract.Presenter> create(
      SelectionActivityModule module, Provider<GeneralInteractor> generalInteractorProvider) {
    return new SelectionActivityModule_ProvidePresenterFactory(
        module, generalInteractorProvider);
  }
}
