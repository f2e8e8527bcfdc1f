/*
 * Yields the VmoreApi client that the AppModule builds from the OkHttpClient its provider
 * supplies.
 */
package com.welmevan.vmore.app;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class AppModule_ProvideVmoreApiFactory implements Factory<VmoreApi> {
  private final AppModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public AppModule_ProvideVmoreApiFactory(
      AppModule module, Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public VmoreApi get() {
    // Each get() asks the provider for the HTTP client and the module for the API object. If the
    // module returns null, a NullPointerException with this message is thrown.
    return Preconditions.checkNotNull(
        module.provideVmoreApi(okHttpClientProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<VmoreApi> create(
      AppModule module, Provider<OkHttpClient> okHttpClientProvider) {
    return new AppModule_ProvideVmoreApiFactory(module, okHttpClientProvider);
  }
}
