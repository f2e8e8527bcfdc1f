/*
 * Provides the category list offered as wallet types on the reward passport filter screen, calling
 * the module's provideWalletTypeList on each get; create wraps the constructor.
 */
package com.welmevan.vmore.screen.rewardpassporttransaction;

import com.welmevan.vmore.model.response.CategoryResponse;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

public final class RewardPassportFilterActivityModule_ProvideWalletTypeListFactory
        implements Factory<List<CategoryResponse.Data.Category>> {
    private final RewardPassportFilterActivityModule module;

    public RewardPassportFilterActivityModule_ProvideWalletTypeListFactory(RewardPassportFilterActivityModule module) {
        this.module = module;
    }

    @Override
    public List<CategoryResponse.Data.Category> get() {
        // A null list from the module raises a NullPointerException here, so anything that
        // receives this list can iterate it without its own null check.
        return Preconditions.checkNotNull(
                module.provideWalletTypeList(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<List<CategoryResponse.Data.Category>> create(RewardPassportFilterActivityModule module) {
        return new RewardPassportFilterActivityModule_ProvideWalletTypeListFactory(module);
    }
}
