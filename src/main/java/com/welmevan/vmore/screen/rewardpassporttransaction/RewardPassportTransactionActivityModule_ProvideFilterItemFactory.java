/*
 * Supplies the FilterItem for the reward passport transaction screen from its module's
 * provideFilterItem, calling that method on each get; create is shorthand for the constructor.
 */
package com.welmevan.vmore.screen.rewardpassporttransaction;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RewardPassportTransactionActivityModule_ProvideFilterItemFactory
        implements Factory<RewardPassportFilterActivity.FilterItem> {
    private final RewardPassportTransactionActivityModule module;

    public RewardPassportTransactionActivityModule_ProvideFilterItemFactory(
            RewardPassportTransactionActivityModule module) {
        this.module = module;
    }

    @Override
    public RewardPassportFilterActivity.FilterItem get() {
        // A null FilterItem from the module fails here with a NullPointerException carrying this
        // message, so this factory never hands out null.
        return Preconditions.checkNotNull(
                module.provideFilterItem(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<RewardPassportFilterActivity.FilterItem> create(
            RewardPassportTransactionActivityModule module) {
        return new RewardPassportTransactionActivityModule_ProvideFilterItemFactory(module);
    }
}
