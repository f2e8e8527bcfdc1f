/*
 * Supplies the main screen's presenter. get() fetches one general, one product and one
 * cart-payment interactor from their providers and passes them, in that order, to
 * MainActivityModule.providePresenter. Nothing is cached here, so each get() repeats the three
 * lookups and the module call. A null result throws NullPointerException instead of reaching the
 * injection site. create() and the constructor only store the module and providers; no interactor
 * is resolved until get() runs.
 */
package com.welmevan.vmore.screen.landing;

import com.welmevan.vmore.interactor.CartPaymentInteractor;
import com.welmevan.vmore.interactor.GeneralInteractor;
import com.welmevan.vmore.interactor.ProductInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainActivityModule_ProvidePresenterFactory
    implements Factory<MainActivityContract.Presenter> {
  private final MainActivityModule module;

  private final Provider<GeneralInteractor> generalInteractorProvider;

  private final Provider<ProductInteractor> productInteractorProvider;

  private final Provider<CartPaymentInteractor> cartPaymentInteractorProvider;

  public MainActivityModule_ProvidePresenterFactory(
      MainActivityModule module,
      Provider<GeneralInteractor> generalInteractorProvider,
      Provider<ProductInteractor> productInteractorProvider,
      Provider<CartPaymentInteractor> cartPaymentInteractorProvider) {
    this.module = module;
    this.generalInteractorProvider = generalInteractorProvider;
    this.productInteractorProvider = productInteractorProvider;
    this.cartPaymentInteractorProvider = cartPaymentInteractorProvider;
  }

  @Override
  public MainActivityContract.Presenter get() {
    // All three providers are resolved before the module method runs. An exception from any of
    // them prevents the presenter from being built.
    return Preconditions.checkNotNull(
        module.providePresenter(
            generalInteractorProvider.get(),
            productInteractorProvider.get(),
            cartPaymentInteractorProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MainActivityContract.Presenter> create(
      MainActivityModule module,
      Provider<GeneralInteractor> generalInteractorProvider,
      Provider<ProductInteractor> productInteractorProvider,
      Provider<CartPaymentInteractor> cartPaymentInteractorProvider) {
    // Equivalent to the constructor and gives callers a static entry point that does no work
    // beyond storing the arguments.
    return new MainActivityModule_ProvidePresenterFactory(
        module,
        generalInteractorProvider,
        productInteractorProvider,
        cartPaymentInteractorProvider);
  }
}
