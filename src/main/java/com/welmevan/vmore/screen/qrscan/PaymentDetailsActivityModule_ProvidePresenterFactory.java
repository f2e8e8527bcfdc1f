/*
 * Exposes the payment details module's presenter method as a Factory. Each get() takes a fresh
 * value from the scan QR interactor provider, passes it to the module and returns the presenter.
 * It stores no result itself; the component wraps it in DoubleCheck to keep one presenter.
 */
package com.welmevan.vmore.screen.qrscan;

import com.welmevan.vmore.interactor.ScanQrInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PaymentDetailsActivityModule_ProvidePresenterFactory
    implements Factory<PaymentDetailsActivityContract.Presenter> {
  private final PaymentDetailsActivityModule module;

  private final Provider<ScanQrInteractor> scanQrInteractorProvider;

  public PaymentDetailsActivityModule_ProvidePresenterFactory(
      PaymentDetailsActivityModule module,
      Provider<ScanQrInteractor> scanQrInteractorProvider) {
    this.module = module;
    this.scanQrInteractorProvider = scanQrInteractorProvider;
  }

  @Override
  public PaymentDetailsActivityContract.Presenter get() {
    // If the module returns null, this throws NullPointerException with the message instead of
    // injecting null.
    return Preconditions.checkNotNull(
        module.providePresenter(scanQrInteractorProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PaymentDetailsActivityContract.Presenter> create(
      PaymentDetailsActivityModule module, Provider<ScanQrInteractor> scanQrInteractorProvider) {
    return new PaymentDetailsActivityModule_ProvidePresenterFactory(
        module, scanQrInteractorProvider);
  }
}
