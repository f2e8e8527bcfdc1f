/*
 * Obtains the filter screen's FilterItem from the reward passport filter module's
 * provideFilterItem, calling that method again on every get.
 */
package com.welmevan.vmore.screen.rewardpassporttransaction;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RewardPassportFilterActivityModule_ProvideFilterItemFactory
        implements Factory<RewardPassportFilterActivity.FilterItem> {
    private final RewardPassportFilterActivityModule module;

    public RewardPassportFilterActivityModule_ProvideFilterItemFactory(
            RewardPassportFilterActivityModule module) {
        this.module = module;
    }

    @Override
    public RewardPassportFilterActivity.FilterItem get() {
        // A null FilterItem is turned into a NullPointerException with this message, so any field
        // that receives it is never set to null by this factory.
        return Preconditions.checkNotNull(
                module.provideFilterItem(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<RewardPassportFilterActivity.FilterItem> create(
            RewardPassportFilterActivityModule module) {
        return new RewardPassportFilterActivityModule_ProvideFilterItemFactory(module);
    }
}
