/*
 * Produces the DataRepository by resolving three API clients from their providers and passing them
 * to the AppModule. Each interactor factory in this package takes a Provider of DataRepository,
 * the type this class supplies.
 */
package com.welmevan.vmore.app;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideDataRepositoryFactory implements Factory<DataRepository> {
  private final AppModule module;

  private final Provider<VmoreApi> vmoreApiProvider;

  private final Provider<MobileApi> mobileApiProvider;

  private final Provider<SmartcubeApi> smartcubeApiProvider;

  public AppModule_ProvideDataRepositoryFactory(
      AppModule module,
      Provider<VmoreApi> vmoreApiProvider,
      Provider<MobileApi> mobileApiProvider,
      Provider<SmartcubeApi> smartcubeApiProvider) {
    this.module = module;
    this.vmoreApiProvider = vmoreApiProvider;
    this.mobileApiProvider = mobileApiProvider;
    this.smartcubeApiProvider = smartcubeApiProvider;
  }

  @Override
  public DataRepository get() {
    // The three providers are resolved in argument order on every call: Vmore, then Mobile, then
    // Smartcube. A null repository from the module fails with a NullPointerException carrying this
    // message.
    return Preconditions.checkNotNull(
        module.provideDataRepository(
            vmoreApiProvider.get(), mobileApiProvider.get(), smartcubeApiProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DataRepository> create(
      AppModule module,
      Provider<VmoreApi> vmoreApiProvider,
      Provider<MobileApi> mobileApiProvider,
      Provider<SmartcubeApi> smartcubeApiProvider) {
    return new AppModule_ProvideDataRepositoryFactory(
        module, vmoreApiProvider, mobileApiProvider, smartcubeApiProvider);
  }
}
