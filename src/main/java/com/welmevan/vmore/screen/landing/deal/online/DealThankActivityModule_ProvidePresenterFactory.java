/*
 * Builds a DealThankActivityPresenterImpl by drawing a promote interactor and a general interactor
 * from their providers and passing both to the module's providePresenter.
 */
package com.welmevan.vmore.screen.landing.deal.online;

import com.welmevan.vmore.interactor.GeneralInteractor;
import com.welmevan.vmore.interactor.PromoteInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DealThankActivityModule_ProvidePresenterFactory
    implements Factory<DealThankActivityPresenterImpl> {
  private final DealThankActivityModule module;

  private final Provider<PromoteInteractor> promoteInteractorProvider;

  private final Provider<GeneralInteractor> generalInteractorProvider;

  /**
   * Only stores the module and the two providers. Nothing is fetched until get() is called.
   */
  public DealThankActivityModule_ProvidePresenterFactory(
      DealThankActivityModule module,
      Provider<PromoteInteractor> promoteInteractorProvider,
      Provider<GeneralInteractor> generalInteractorProvider) {
    this.module = module;
    this.promoteInteractorProvider = promoteInteractorProvider;
    this.generalInteractorProvider = generalInteractorProvider;
  }

  @Override
  public DealThankActivityPresenterImpl get() {
    // Both interactors are fetched fresh on every get(), promote first and then general. If the
    // module returns null, NullPointerException is thrown with this message. The component wraps
    // this factory in DoubleCheck, so there it runs once.
    return Preconditions.checkNotNull(
        module.providePresenter(
            promoteInteractorProvider.get(), generalInteractorProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static creation point used by the component, equivalent to calling the constructor.
   */
  public static Factory<DealThankActivityPresenterImpl> create(
      DealThankActivityModule module,
      Provider<PromoteInteractor> promoteInteractorProvider,
      Provider<GeneralInteractor> generalInteractorProvider) {
    return new DealThankActivityModule_ProvidePresenterFactory(
        module, promoteInteractorProvider, generalInteractorProvider);
  }
}
