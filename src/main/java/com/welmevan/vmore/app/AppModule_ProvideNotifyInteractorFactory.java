/*
 * Provides a NotifyInteractor by calling the AppModule with the DataRepository from its provider.
 * No state beyond the module and provider references is kept, so the factory can be asked
 * repeatedly.
 */
package com.welmevan.vmore.app;

import com.welmevan.vmore.interactor.NotifyInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideNotifyInteractorFactory
    implements Factory<NotifyInteractor> {
  private final AppModule module;

  private final Provider<DataRepository> dataRepositoryProvider;

  public AppModule_ProvideNotifyInteractorFactory(
      AppModule module, Provider<DataRepository> dataRepositoryProvider) {
    this.module = module;
    this.dataRepositoryProvider = dataRepositoryProvider;
  }

  @Override
  public NotifyInteractor get() {
    // The repository lookup happens here on every call. The module's result is checked, so a null
    // becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideNotifyInteractor(dataRepositoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<NotifyInteractor> create(
      AppModule module, Provider<DataRepository> dataRepositoryProvider) {
    return new AppModule_ProvideNotifyInteractorFactory(module, dataRepositoryProvider);
  }
}
