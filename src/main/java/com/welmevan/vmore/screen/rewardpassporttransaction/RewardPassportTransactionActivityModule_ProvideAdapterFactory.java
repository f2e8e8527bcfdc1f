/*
 * Supplies RewardPassportTransactionAdapter instances through the Factory interface by forwarding
 * each request to the RewardPassportTransactionActivityModule given at construction.
 */
package com.welmevan.vmore.screen.rewardpassporttransaction;

import com.welmevan.vmore.adapter.RewardPassportTransactionAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Factory for the RewardPassportTransactionAdapter; each get calls the module again, and a null result raises a
 * NullPointerException.
 */
public final class RewardPassportTransactionActivityModule_ProvideAdapterFactory implements Factory<RewardPassportTransactionAdapter> {
  private final RewardPassportTransactionActivityModule module;

  public RewardPassportTransactionActivityModule_ProvideAdapterFactory(RewardPassportTransactionActivityModule module) {
    // The module is neither called nor null-checked here; a null module fails only at the first
    // get.
    this.module = module;
  }

  @Override
  public RewardPassportTransactionAdapter get() {
    return Preconditions.checkNotNull(
        module.provideAdapter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Same factory as the constructor builds; nothing is provided yet.
   */
  public static Factory<RewardPassportTransactionAdapter> create(RewardPassportTransactionActivityModule module) {
    return new RewardPassportTransactionActivityModule_ProvideAdapterFactory(module);
  }
}
