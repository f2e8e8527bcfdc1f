/*
 * Returns a FilterAdapter from the reward passport filter module's provideSortAdapter, which takes
 * no arguments, on every get call.
 */
package com.welmevan.vmore.screen.rewardpassporttransaction;

import com.welmevan.vmore.adapter.FilterAdapter;

import dagger.internal.Factory;

public final class RewardPassportFilterActivityModule_ProvideSortAdapterFactory implements Factory<FilterAdapter> {
    private final RewardPassportFilterActivityModule module;

    public RewardPassportFilterActivityModule_ProvideSortAdapterFactory(
            RewardPassportFilterActivityModule module) {
        this.module = module;
    }

    @Override
    public FilterAdapter get() {
        // No null check is applied, so whatever the module returns, including null, goes to the
        // caller.
        return module.provideSortAdapter();
    }

    public static Factory<FilterAdapter> create(RewardPassportFilterActivityModule module) {
        return new RewardPassportFilterActivityModule_ProvideSortAdapterFactory(module);
    }
}
