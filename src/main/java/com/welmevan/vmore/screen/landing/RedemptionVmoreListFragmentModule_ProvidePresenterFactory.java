/*
 * Supplies the presenter for the redemption list fragment. Each get() resolves a product
 * interactor and a promote interactor from their providers and passes them to
 * RedemptionVmoreListFragmentModule.providePresenter. The result type is the concrete
 * RedemptionVmoreListFragmentPresenterImpl, which is also the type
 * RedemptionVmoreListFragment_MembersInjector asks for. A null from the module throws
 * NullPointerException with the message below.
 */
package com.welmevan.vmore.screen.landing;

import com.welmevan.vmore.interactor.ProductInteractor;
import com.welmevan.vmore.interactor.PromoteInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RedemptionVmoreListFragmentModule_ProvidePresenterFactory
    implements Factory<RedemptionVmoreListFragmentPresenterImpl> {
  private final RedemptionVmoreListFragmentModule module;

  private final Provider<ProductInteractor> productInteractorProvider;

  private final Provider<PromoteInteractor> promoteInteractorProvider;

  public RedemptionVmoreListFragmentModule_ProvidePresenterFactory(
      RedemptionVmoreListFragmentModule module,
      Provider<ProductInteractor> productInteractorProvider,
      Provider<PromoteInteractor> promoteInteractorProvider) {
    this.module = module;
    this.productInteractorProvider = productInteractorProvider;
    this.promoteInteractorProvider = promoteInteractorProvider;
  }

  @Override
  public RedemptionVmoreListFragmentPresenterImpl get() {
    // Both interactors are resolved before the module call, in product-then-promote order. An
    // exception from either provider means no presenter is built.
    return Preconditions.checkNotNull(
        module.providePresenter(productInteractorProvider.get(), promoteInteractorProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RedemptionVmoreListFragmentPresenterImpl> create(
      RedemptionVmoreListFragmentModule module,
      Provider<ProductInteractor> productInteractorProvider,
      Provider<PromoteInteractor> promoteInteractorProvider) {
    // Same as calling the constructor: the three arguments are only stored, and no provider is
    // queried until get().
    return new RedemptionVmoreListFragmentModule_ProvidePresenterFactory(
        module, productInteractorProvider, promoteInteractorProvider);
  }
}
