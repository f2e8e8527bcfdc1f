/*
 * Builds a checkout presenter by fetching a CartPaymentInteractor and passing it to
 * CheckoutActivityModule.providePresenter. It mirrors the cart-listing presenter factory but
 * targets CheckoutActivityContract. DaggerCheckoutActivityComponent wraps it in DoubleCheck so
 * that one presenter is kept per component.
 */
package com.welmevan.vmore.screen.cart;

import com.welmevan.vmore.interactor.CartPaymentInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Factory that supplies the presenter from CheckoutActivityModule
 **/
public final class CheckoutActivityModule_ProvidePresenterFactory implements Factory<CheckoutActivityContract.Presenter> {
  private final CheckoutActivityModule module;

  private final Provider<CartPaymentInteractor> cartPaymentInteractorProvider;

  public CheckoutActivityModule_ProvidePresenterFactory(CheckoutActivityModule module,
      Provider<CartPaymentInteractor> cartPaymentInteractorProvider) {
    this.module = module;
    this.cartPaymentInteractorProvider = cartPaymentInteractorProvider;
  }

  @Override
  public CheckoutActivityContract.Presenter get() {
    // The interactor is fetched on every call. A null presenter from the module raises
    // NullPointerException with the message below, so callers can rely on a non-null result.
    return Preconditions.checkNotNull(
        module.providePresenter(cartPaymentInteractorProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CheckoutActivityContract.Presenter> create(
      CheckoutActivityModule module,
      Provider<CartPaymentInteractor> cartPaymentInteractorProvider) {
    return new CheckoutActivityModule_ProvidePresenterFactory(module,
        cartPaymentInteractorProvider);
  }
}
