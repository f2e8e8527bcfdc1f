/*
 * Yields the MobileApi client by giving the AppModule the OkHttpClient that its provider returns.
 * It is one of three API factories here that take the same HTTP client provider type.
 */
package com.welmevan.vmore.app;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class AppModule_ProvideMobileApiFactory implements Factory<MobileApi> {
  private final AppModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public AppModule_ProvideMobileApiFactory(
      AppModule module, Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public MobileApi get() {
    // The HTTP client is fetched on each call. If the module returns null, a NullPointerException
    // with the message below is thrown.
    return Preconditions.checkNotNull(
        module.provideMobileApi(okHttpClientProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MobileApi> create(
      AppModule module, Provider<OkHttpClient> okHttpClientProvider) {
    return new AppModule_ProvideMobileApiFactory(module, okHttpClientProvider);
  }
}
