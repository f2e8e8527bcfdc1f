/*
 * Serves LandingInteractor objects built by the AppModule from the DataRepository its provider
 * supplies. The factory can be made through the constructor or through the static create method,
 * which only wraps it.
 */
package com.welmevan.vmore.app;

import com.welmevan.vmore.interactor.LandingInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideLandingInteractorFactory
    implements Factory<LandingInteractor> {
  private final AppModule module;

  private final Provider<DataRepository> dataRepositoryProvider;

  public AppModule_ProvideLandingInteractorFactory(
      AppModule module, Provider<DataRepository> dataRepositoryProvider) {
    this.module = module;
    this.dataRepositoryProvider = dataRepositoryProvider;
  }

  @Override
  public LandingInteractor get() {
    // Resolution is lazy and repeated: the repository provider is queried on every get(). A null
    // from the module ends in a NullPointerException.
    return Preconditions.checkNotNull(
        module.provideLandingInteractor(dataRepositoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LandingInteractor> create(
      AppModule module, Provider<DataRepository> dataRepositoryProvider) {
    return new AppModule_ProvideLandingInteractorFactory(module, dataRepositoryProvider);
  }
}
