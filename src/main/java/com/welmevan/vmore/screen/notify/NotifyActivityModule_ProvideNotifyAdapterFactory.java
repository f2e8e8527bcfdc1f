/*
 * Supplies a NotifyAdapter by calling the module's provideNotifyAdapter on each get(), throwing
 * NullPointerException if the module returns null. It caches nothing itself;
 * DaggerNotifyActivityComponent wraps it in DoubleCheck to reuse one adapter.
 */
package com.welmevan.vmore.screen.notify;

import com.welmevan.vmore.adapter.NotifyAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NotifyActivityModule_ProvideNotifyAdapterFactory implements Factory<NotifyAdapter> {
  private final NotifyActivityModule module;

  public NotifyActivityModule_ProvideNotifyAdapterFactory(NotifyActivityModule module) {
    this.module = module;
  }

  @Override
  public NotifyAdapter get() {
    return Preconditions.checkNotNull(
        module.provideNotifyAdapter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<NotifyAdapter> create(NotifyActivityModule module) {
    return new NotifyActivityModule_ProvideNotifyAdapterFactory(module);
  }
}
