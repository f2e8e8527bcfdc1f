/*
 * Builds a DealDetailActivityPresenterImpl by taking a promote interactor from its provider and
 * passing it to the module's providePresenter.
 */
package com.welmevan.vmore.screen.landing.deal.online;

import com.welmevan.vmore.interactor.PromoteInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DealDetailActivityModule_ProvidePresenterFactory
    implements Factory<DealDetailActivityPresenterImpl> {
  private final DealDetailActivityModule module;

  private final Provider<PromoteInteractor> promoteInteractorProvider;

  public DealDetailActivityModule_ProvidePresenterFactory(
      DealDetailActivityModule module, Provider<PromoteInteractor> promoteInteractorProvider) {
    this.module = module;
    this.promoteInteractorProvider = promoteInteractorProvider;
  }

  @Override
  public DealDetailActivityPresenterImpl get() {
    // The interactor is fetched on every get(). A null presenter from the module throws
    // NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.providePresenter(promoteInteractorProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DealDetailActivityPresenterImpl> create(
      DealDetailActivityModule module, Provider<PromoteInteractor> promoteInteractorProvider) {
    return new DealDetailActivityModule_ProvidePresenterFactory(
        module, promoteInteractorProvider);
  }
}
