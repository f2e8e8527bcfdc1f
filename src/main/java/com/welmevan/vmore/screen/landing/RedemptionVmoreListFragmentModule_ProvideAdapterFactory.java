/*
 * Supplies RedemptionVmoreProductAdapter instances to code that holds a Factory, by delegating
 * every request to one RedemptionVmoreListFragmentModule fixed at construction.
 */
package com.welmevan.vmore.screen.landing;

import com.welmevan.vmore.adapter.RedemptionVmoreProductAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Factory for the RedemptionVmoreProductAdapter; each get calls the module again, and a null result raises a
 * NullPointerException.
 */
public final class RedemptionVmoreListFragmentModule_ProvideAdapterFactory implements Factory<RedemptionVmoreProductAdapter> {
  /**
   * Shared by every get call, so any state the module keeps carries across calls.
   */
  private final RedemptionVmoreListFragmentModule module;

  public RedemptionVmoreListFragmentModule_ProvideAdapterFactory(RedemptionVmoreListFragmentModule module) {
    this.module = module;
  }

  @Override
  public RedemptionVmoreProductAdapter get() {
    return Preconditions.checkNotNull(
        module.provideAdapter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static route to the same factory as the constructor; the module is stored, not called, until
   * get.
   */
  public static Factory<RedemptionVmoreProductAdapter> create(RedemptionVmoreListFragmentModule module) {
    return new RedemptionVmoreListFragmentModule_ProvideAdapterFactory(module);
  }
}
