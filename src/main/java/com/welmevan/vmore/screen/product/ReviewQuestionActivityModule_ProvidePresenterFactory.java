/*
 * Creates the review question presenter by handing one ProductInteractor from its provider to the
 * module's providePresenter method, and throws a NullPointerException with a fixed message if the
 * result is null.
 */
package com.welmevan.vmore.screen.product;

import com.welmevan.vmore.interactor.ProductInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ReviewQuestionActivityModule_ProvidePresenterFactory implements Factory<ReviewQuestionActivityContract.Presenter> {
  private final ReviewQuestionActivityModule module;

  private final Provider<ProductInteractor> productInteractorProvider;

  public ReviewQuestionActivityModule_ProvidePresenterFactory(ReviewQuestionActivityModule module,
      Provider<ProductInteractor> productInteractorProvider) {
    this.module = module;
    this.productInteractorProvider = productInteractorProvider;
  }

  @Override
  public ReviewQuestionActivityContract.Presenter get() {
    return Preconditions.checkNotNull(
        module.providePresenter(productInteractorProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ReviewQuestionActivityContract.Presenter> create(
      ReviewQuestionActivityModule module,
      Provider<ProductInteractor> productInteractorProvider) {
    return new ReviewQuestionActivityModule_ProvidePresenterFactory(module, productInteractorProvider);
  }
}
