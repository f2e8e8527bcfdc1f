/*
 * Supplies ScanQrInteractor objects, each built by the AppModule from the DataRepository that the
 * provider returns at call time.
 */
package com.welmevan.vmore.app;

import com.welmevan.vmore.interactor.ScanQrInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideScanQrInteractorFactory
    implements Factory<ScanQrInteractor> {
  private final AppModule module;

  private final Provider<DataRepository> dataRepositoryProvider;

  public AppModule_ProvideScanQrInteractorFactory(
      AppModule module, Provider<DataRepository> dataRepositoryProvider) {
    this.module = module;
    this.dataRepositoryProvider = dataRepositoryProvider;
  }

  @Override
  public ScanQrInteractor get() {
    // A null from provideScanQrInteractor is not let through; the check throws
    // NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        module.provideScanQrInteractor(dataRepositoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Only wraps the constructor, so either way of building the factory gives the same behaviour.
   */
  public static Factory<ScanQrInteractor> create(
      AppModule module, Provider<DataRepository> dataRepositoryProvider) {
    return new AppModule_ProvideScanQrInteractorFactory(module, dataRepositoryProvider);
  }
}
