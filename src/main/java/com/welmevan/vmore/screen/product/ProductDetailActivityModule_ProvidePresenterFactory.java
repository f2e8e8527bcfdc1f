/*
 * Creates the product detail presenter by taking one CartPaymentInteractor and one
 * ProductInteractor from their providers and passing both to the module's providePresenter method.
 * The result must not be null.
 */
package com.welmevan.vmore.screen.product;

import com.welmevan.vmore.interactor.CartPaymentInteractor;
import com.welmevan.vmore.interactor.ProductInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProductDetailActivityModule_ProvidePresenterFactory implements Factory<ProductDetailActivityContract.Presenter> {
  private final ProductDetailActivityModule module;

  private final Provider<CartPaymentInteractor> cartPaymentInteractorProvider;

  private final Provider<ProductInteractor> productInteractorProvider;

  public ProductDetailActivityModule_ProvidePresenterFactory(ProductDetailActivityModule module,
      Provider<CartPaymentInteractor> cartPaymentInteractorProvider,
      Provider<ProductInteractor> productInteractorProvider) {
    this.module = module;
    this.cartPaymentInteractorProvider = cartPaymentInteractorProvider;
    this.productInteractorProvider = productInteractorProvider;
  }

  @Override
  public ProductDetailActivityContract.Presenter get() {
    // The cart payment interactor is obtained before the product interactor, matching the
    // parameter order of providePresenter.
    return Preconditions.checkNotNull(
        module.providePresenter(cartPaymentInteractorProvider.get(), productInteractorProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ProductDetailActivityContract.Presenter> create(
      ProductDetailActivityModule module,
      Provider<CartPaymentInteractor> cartPaymentInteractorProvider,
      Provider<ProductInteractor> productInteractorProvider) {
    return new ProductDetailActivityModule_ProvidePresenterFactory(module, cartPaymentInteractorProvider, productInteractorProvider);
  }
}
