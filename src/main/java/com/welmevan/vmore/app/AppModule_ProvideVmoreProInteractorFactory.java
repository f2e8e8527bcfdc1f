/*
 * Provides VmoreProInteractor instances created by the AppModule from the DataRepository resolved
 * through its provider.
 */
package com.welmevan.vmore.app;

import com.welmevan.vmore.interactor.VmoreProInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideVmoreProInteractorFactory
    implements Factory<VmoreProInteractor> {
  private final AppModule module;

  /**
   * Kept as a provider so the repository is looked up only when get() runs, not when the factory
   * is built.
   */
  private final Provider<DataRepository> dataRepositoryProvider;

  public AppModule_ProvideVmoreProInteractorFactory(
      AppModule module, Provider<DataRepository> dataRepositoryProvider) {
    this.module = module;
    this.dataRepositoryProvider = dataRepositoryProvider;
  }

  @Override
  public VmoreProInteractor get() {
    // A null from the module is turned into a NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideVmoreProInteractor(dataRepositoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<VmoreProInteractor> create(
      AppModule module, Provider<DataRepository> dataRepositoryProvider) {
    return new AppModule_ProvideVmoreProInteractorFactory(module, dataRepositoryProvider);
  }
}
