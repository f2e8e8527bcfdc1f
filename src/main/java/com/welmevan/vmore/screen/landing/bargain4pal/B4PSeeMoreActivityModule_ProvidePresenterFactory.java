/*
 * Creates a B4PSeeMoreActivityPresenterImpl for injection by fetching a ProductInteractor from its
 * provider and passing it to the module's providePresenter. Nothing is cached here, and every get
 * invokes the module again. Any sharing of the presenter comes from a wrapper such as DoubleCheck
 * applied by whoever holds this factory.
 */
package com.welmevan.vmore.screen.landing.bargain4pal;

import com.welmevan.vmore.interactor.ProductInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class B4PSeeMoreActivityModule_ProvidePresenterFactory
    implements Factory<B4PSeeMoreActivityPresenterImpl> {
  private final B4PSeeMoreActivityModule module;

  private final Provider<ProductInteractor> productInteractorProvider;

  public B4PSeeMoreActivityModule_ProvidePresenterFactory(
      B4PSeeMoreActivityModule module,
      Provider<ProductInteractor> productInteractorProvider) {
    this.module = module;
    this.productInteractorProvider = productInteractorProvider;
  }

  @Override
  public B4PSeeMoreActivityPresenterImpl get() {
    // The interactor is resolved first, then the module's result is checked; a null presenter
    // throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.providePresenter(productInteractorProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<B4PSeeMoreActivityPresenterImpl> create(
      B4PSeeMoreActivityModule module,
      Provider<ProductInteractor> productInteractorProvider) {
    return new B4PSeeMoreActivityModule_ProvidePresenterFactory(
        module, productInteractorProvider);
  }
}
