/*
 * Builds a cart-listing presenter on demand by fetching a CartPaymentInteractor from its provider
 * and passing it to the module's providePresenter. Each get() repeats both steps.
 * DaggerCartListingActivityComponent wraps this factory in DoubleCheck so that it keeps one
 * presenter per component.
 */
package com.welmevan.vmore.screen.cart;

import com.welmevan.vmore.interactor.CartPaymentInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Factory that supplies the presenter from CartListingActivityModule
 **/
public final class CartListingActivityModule_ProvidePresenterFactory implements Factory<CartListingActivityContract.Presenter> {
  private final CartListingActivityModule module;

  private final Provider<CartPaymentInteractor> cartPaymentInteractorProvider;

  public CartListingActivityModule_ProvidePresenterFactory(CartListingActivityModule module,
      Provider<CartPaymentInteractor> cartPaymentInteractorProvider) {
    this.module = module;
    this.cartPaymentInteractorProvider = cartPaymentInteractorProvider;
  }

  @Override
  public CartListingActivityContract.Presenter get() {
    // If the module returns null, this throws NullPointerException with the message below, so the
    // activity never receives a null presenter.
    return Preconditions.checkNotNull(
        module.providePresenter(cartPaymentInteractorProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CartListingActivityContract.Presenter> create(
      CartListingActivityModule module,
      Provider<CartPaymentInteractor> cartPaymentInteractorProvider) {
    return new CartListingActivityModule_ProvidePresenterFactory(module,
        cartPaymentInteractorProvider);
  }
}
