/*
 * Creates a GeneralInteractor by handing the AppModule the DataRepository its provider returns.
 * The constructor only stores its two arguments, so nothing is resolved until get() runs.
 */
package com.welmevan.vmore.app;

import com.welmevan.vmore.interactor.GeneralInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideGeneralInteractorFactory
    implements Factory<GeneralInteractor> {
  private final AppModule module;

  private final Provider<DataRepository> dataRepositoryProvider;

  public AppModule_ProvideGeneralInteractorFactory(
      AppModule module, Provider<DataRepository> dataRepositoryProvider) {
    this.module = module;
    this.dataRepositoryProvider = dataRepositoryProvider;
  }

  @Override
  public GeneralInteractor get() {
    // Each call resolves the repository again and asks the module again. A null result is turned
    // into a NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideGeneralInteractor(dataRepositoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<GeneralInteractor> create(
      AppModule module, Provider<DataRepository> dataRepositoryProvider) {
    return new AppModule_ProvideGeneralInteractorFactory(module, dataRepositoryProvider);
  }
}
