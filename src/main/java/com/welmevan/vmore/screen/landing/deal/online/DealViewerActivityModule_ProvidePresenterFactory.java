/*
 * Supplies a DealViewerActivityPresenterImpl on demand. It fetches a PromoteInteractor from its
 * provider and passes it to the module's providePresenter method. Each get call asks the
 * interactor provider again and calls the module again, so any caching depends on how the caller
 * wraps this factory.
 */
package com.welmevan.vmore.screen.landing.deal.online;

import com.welmevan.vmore.interactor.PromoteInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DealViewerActivityModule_ProvidePresenterFactory
    implements Factory<DealViewerActivityPresenterImpl> {
  private final DealViewerActivityModule module;

  private final Provider<PromoteInteractor> promoteInteractorProvider;

  public DealViewerActivityModule_ProvidePresenterFactory(
      DealViewerActivityModule module,
      Provider<PromoteInteractor> promoteInteractorProvider) {
    this.module = module;
    this.promoteInteractorProvider = promoteInteractorProvider;
  }

  @Override
  public DealViewerActivityPresenterImpl get() {
    // A null result from the module is not returned; it raises a NullPointerException carrying
    // this message.
    return Preconditions.checkNotNull(
        module.providePresenter(promoteInteractorProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DealViewerActivityPresenterImpl> create(
      DealViewerActivityModule module,
      Provider<PromoteInteractor> promoteInteractorProvider) {
    return new DealViewerActivityModule_ProvidePresenterFactory(
        module, promoteInteractorProvider);
  }
}
