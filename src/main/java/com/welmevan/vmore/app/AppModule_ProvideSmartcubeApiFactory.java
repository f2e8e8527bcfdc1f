/*
 * Creates the SmartcubeApi client by letting the AppModule configure it with the OkHttpClient its
 * provider returns.
 */
package com.welmevan.vmore.app;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class AppModule_ProvideSmartcubeApiFactory
    implements Factory<SmartcubeApi> {
  private final AppModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public AppModule_ProvideSmartcubeApiFactory(
      AppModule module, Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public SmartcubeApi get() {
    // The HTTP client is obtained on each call and passed straight to the module. A null
    // SmartcubeApi from the module becomes a NullPointerException.
    return Preconditions.checkNotNull(
        module.provideSmartcubeApi(okHttpClientProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SmartcubeApi> create(
      AppModule module, Provider<OkHttpClient> okHttpClientProvider) {
    return new AppModule_ProvideSmartcubeApiFactory(module, okHttpClientProvider);
  }
}
