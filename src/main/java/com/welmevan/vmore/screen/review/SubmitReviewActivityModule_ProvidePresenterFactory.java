/*
 * Produces the review presenter by passing a ProductInteractor, pulled from the given provider, to
 * the module's providePresenter method. A null result becomes a NullPointerException carrying the
 * message shown.
 */
package com.welmevan.vmore.screen.review;

import com.welmevan.vmore.interactor.ProductInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SubmitReviewActivityModule_ProvidePresenterFactory
    implements Factory<SubmitReviewActivityContract.Presenter> {
  private final SubmitReviewActivityModule module;

  private final Provider<ProductInteractor> productInteractorProvider;

  public SubmitReviewActivityModule_ProvidePresenterFactory(
      SubmitReviewActivityModule module, Provider<ProductInteractor> productInteractorProvider) {
    this.module = module;
    this.productInteractorProvider = productInteractorProvider;
  }

  @Override
  public SubmitReviewActivityContract.Presenter get() {
    // Each call builds a new presenter; any sharing comes from the caller wrapping this factory,
    // as the component does with DoubleCheck.
    return Preconditions.checkNotNull(
        module.providePresenter(productInteractorProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SubmitReviewActivityContract.Presenter> create(
      SubmitReviewActivityModule module, Provider<ProductInteractor> productInteractorProvider) {
    // Static entry point the component's initialize uses to build this factory.
    return new SubmitReviewActivityModule_ProvidePresenterFactory(module, productInteractorProvider);
  }
}
