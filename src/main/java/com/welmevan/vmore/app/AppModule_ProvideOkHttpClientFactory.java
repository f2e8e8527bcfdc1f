/*
 * Dagger resolves the OkHttpClient binding through this factory. get keeps no instance of its own,
 * so whether one client is shared depends on AppModule.provideOkHttpClient or on a caching
 * provider around this factory.
 */
package com.welmevan.vmore.app;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

/**
 * Factory for the OkHttpClient; each get calls the module again, and a null result raises a
 * NullPointerException.
 */
public final class AppModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  /**
   * The module whose provider method every get call reaches.
   */
  private final AppModule module;

  public AppModule_ProvideOkHttpClientFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public OkHttpClient get() {
    return Preconditions.checkNotNull(
        module.provideOkHttpClient(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OkHttpClient> create(AppModule module) {
    return new AppModule_ProvideOkHttpClientFactory(module);
  }
}
