/*
 * Supplies an AuthenticateInteractor on demand by asking the AppModule to build one from the
 * DataRepository that the injected provider yields. The factory keeps no result, so every get()
 * resolves the repository and calls the module again.
 */
package com.welmevan.vmore.app;

import com.welmevan.vmore.interactor.AuthenticateInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideAuthenticateInteractorFactory
    implements Factory<AuthenticateInteractor> {
  private final AppModule module;

  private final Provider<DataRepository> dataRepositoryProvider;

  public AppModule_ProvideAuthenticateInteractorFactory(
      AppModule module, Provider<DataRepository> dataRepositoryProvider) {
    this.module = module;
    this.dataRepositoryProvider = dataRepositoryProvider;
  }

  @Override
  public AuthenticateInteractor get() {
    // A null from the module is rejected with a NullPointerException carrying this message, rather
    // than handed to the caller.
    return Preconditions.checkNotNull(
        module.provideAuthenticateInteractor(dataRepositoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AuthenticateInteractor> create(
      AppModule module, Provider<DataRepository> dataRepositoryProvider) {
    return new AppModule_ProvideAuthenticateInteractorFactory(module, dataRepositoryProvider);
  }
}
