/*
 * Adapts WishListActivityModule's presenter method to a Dagger Factory. Each get resolves a
 * CartPaymentInteractor and passes it to providePresenter.
 */
package com.welmevan.vmore.screen.cart;

import com.welmevan.vmore.interactor.CartPaymentInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WishListActivityModule_ProvidePresenterFactory
    implements Factory<WishListActivityContract.Presenter> {
  private final WishListActivityModule module;

  private final Provider<CartPaymentInteractor> cartPaymentInteractorProvider;

  public WishListActivityModule_ProvidePresenterFactory(
      WishListActivityModule module,
      Provider<CartPaymentInteractor> cartPaymentInteractorProvider) {
    this.module = module;
    this.cartPaymentInteractorProvider = cartPaymentInteractorProvider;
  }

  @Override
  public WishListActivityContract.Presenter get() {
    // Nothing is cached here, so every call fetches an interactor and builds a new presenter.
    // Single-instance behaviour comes only from the DoubleCheck wrapper in the component. A null
    // presenter throws NullPointerException.
    return Preconditions.checkNotNull(
        module.providePresenter(cartPaymentInteractorProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<WishListActivityContract.Presenter> create(
      WishListActivityModule module,
      Provider<CartPaymentInteractor> cartPaymentInteractorProvider) {
    return new WishListActivityModule_ProvidePresenterFactory(
        module, cartPaymentInteractorProvider);
  }
}
