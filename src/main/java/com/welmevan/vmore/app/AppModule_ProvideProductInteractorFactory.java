/*
 * Returns ProductInteractor instances that the AppModule builds around the DataRepository fetched
 * from the injected provider.
 */
package com.welmevan.vmore.app;

import com.welmevan.vmore.interactor.ProductInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideProductInteractorFactory
    implements Factory<ProductInteractor> {
  private final AppModule module;

  private final Provider<DataRepository> dataRepositoryProvider;

  public AppModule_ProvideProductInteractorFactory(
      AppModule module, Provider<DataRepository> dataRepositoryProvider) {
    this.module = module;
    this.dataRepositoryProvider = dataRepositoryProvider;
  }

  @Override
  public ProductInteractor get() {
    // The provider is consulted on every call, so any reuse of the repository comes from that
    // provider, not from this class. A null interactor raises NullPointerException.
    return Preconditions.checkNotNull(
        module.provideProductInteractor(dataRepositoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static shortcut that just calls the constructor with the same two arguments.
   */
  public static Factory<ProductInteractor> create(
      AppModule module, Provider<DataRepository> dataRepositoryProvider) {
    return new AppModule_ProvideProductInteractorFactory(module, dataRepositoryProvider);
  }
}
