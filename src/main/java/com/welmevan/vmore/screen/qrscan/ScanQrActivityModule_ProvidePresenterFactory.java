/*
 * Makes the scan activity module's presenter method available as a Factory. Each get() asks the
 * interactor provider for a value, hands it to the module and returns the presenter. Caching
 * happens only where the component wraps this factory in DoubleCheck.
 */
package com.welmevan.vmore.screen.qrscan;

import com.welmevan.vmore.interactor.ScanQrInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ScanQrActivityModule_ProvidePresenterFactory
    implements Factory<ScanQrActivityContract.Presenter> {
  private final ScanQrActivityModule module;

  private final Provider<ScanQrInteractor> scanQrInteractorProvider;

  public ScanQrActivityModule_ProvidePresenterFactory(
      ScanQrActivityModule module, Provider<ScanQrInteractor> scanQrInteractorProvider) {
    this.module = module;
    this.scanQrInteractorProvider = scanQrInteractorProvider;
  }

  @Override
  public ScanQrActivityContract.Presenter get() {
    // A null presenter from the module throws NullPointerException here with the message.
    return Preconditions.checkNotNull(
        module.providePresenter(scanQrInteractorProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ScanQrActivityContract.Presenter> create(
      ScanQrActivityModule module, Provider<ScanQrInteractor> scanQrInteractorProvider) {
    return new ScanQrActivityModule_ProvidePresenterFactory(module, scanQrInteractorProvider);
  }
}
