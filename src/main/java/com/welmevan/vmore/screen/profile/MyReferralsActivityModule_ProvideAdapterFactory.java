/*
 * Supplies MyReferralsAdapter instances through the Factory interface by forwarding each request
 * to the MyReferralsActivityModule it holds.
 */
package com.welmevan.vmore.screen.profile;

import com.welmevan.vmore.adapter.MyReferralsAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Factory for the MyReferralsAdapter; each get calls the module again, and a null result raises a
 * NullPointerException.
 */
public final class MyReferralsActivityModule_ProvideAdapterFactory implements Factory<MyReferralsAdapter> {
  private final MyReferralsActivityModule module;

  public MyReferralsActivityModule_ProvideAdapterFactory(MyReferralsActivityModule module) {
    // Stores the module unchecked and uncalled; a null module surfaces only when get runs.
    this.module = module;
  }

  @Override
  public MyReferralsAdapter get() {
    return Preconditions.checkNotNull(
        module.provideAdapter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Builds the same factory as the constructor does.
   */
  public static Factory<MyReferralsAdapter> create(MyReferralsActivityModule module) {
    return new MyReferralsActivityModule_ProvideAdapterFactory(module);
  }
}
