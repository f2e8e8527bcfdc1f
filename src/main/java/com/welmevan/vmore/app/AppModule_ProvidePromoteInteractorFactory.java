/*
 * Delivers a PromoteInteractor by passing the DataRepository from its provider into the
 * AppModule's matching provide method.
 */
package com.welmevan.vmore.app;

import com.welmevan.vmore.interactor.PromoteInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvidePromoteInteractorFactory
    implements Factory<PromoteInteractor> {
  private final AppModule module;

  private final Provider<DataRepository> dataRepositoryProvider;

  public AppModule_ProvidePromoteInteractorFactory(
      AppModule module, Provider<DataRepository> dataRepositoryProvider) {
    this.module = module;
    this.dataRepositoryProvider = dataRepositoryProvider;
  }

  @Override
  public PromoteInteractor get() {
    // Nothing is cached: the repository is requested and the module invoked on each call. A null
    // result fails fast with a NullPointerException.
    return Preconditions.checkNotNull(
        module.providePromoteInteractor(dataRepositoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Equivalent to calling the constructor, but returns the factory typed as Factory of
   * PromoteInteractor.
   */
  public static Factory<PromoteInteractor> create(
      AppModule module, Provider<DataRepository> dataRepositoryProvider) {
    return new AppModule_ProvidePromoteInteractorFactory(module, dataRepositoryProvider);
  }
}
