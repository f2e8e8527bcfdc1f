/*
 * Hands out the PrefManager built by the AppModule. The module needs no dependencies for it, so
 * this factory holds only the module reference.
 */
package com.welmevan.vmore.app;

import com.welmevan.vmore.app.data.PrefManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvidePrefManagerFactory implements Factory<PrefManager> {
  private final AppModule module;

  public AppModule_ProvidePrefManagerFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public PrefManager get() {
    // Every get() calls the module again, and a null is rejected with a NullPointerException.
    return Preconditions.checkNotNull(
        module.providePrefManager(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PrefManager> create(AppModule module) {
    return new AppModule_ProvidePrefManagerFactory(module);
  }
}
