/*
 * Obtains a ProfileInteractor from the AppModule, supplying the DataRepository resolved through
 * its provider each time get() runs.
 */
package com.welmevan.vmore.app;

import com.welmevan.vmore.interactor.ProfileInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideProfileInteractorFactory
    implements Factory<ProfileInteractor> {
  private final AppModule module;

  /**
   * Held as a provider rather than a repository, so the lookup is put off until get() is called.
   */
  private final Provider<DataRepository> dataRepositoryProvider;

  public AppModule_ProvideProfileInteractorFactory(
      AppModule module, Provider<DataRepository> dataRepositoryProvider) {
    this.module = module;
    this.dataRepositoryProvider = dataRepositoryProvider;
  }

  @Override
  public ProfileInteractor get() {
    // If the module returns null, this check throws NullPointerException with the message below
    // instead of passing null to the caller.
    return Preconditions.checkNotNull(
        module.provideProfileInteractor(dataRepositoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ProfileInteractor> create(
      AppModule module, Provider<DataRepository> dataRepositoryProvider) {
    return new AppModule_ProvideProfileInteractorFactory(module, dataRepositoryProvider);
  }
}
