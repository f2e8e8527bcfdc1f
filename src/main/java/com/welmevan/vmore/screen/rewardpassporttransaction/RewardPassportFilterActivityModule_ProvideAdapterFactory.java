/*
 * Creates the FilterAdapter for the reward passport filter screen. Each get fetches a category
 * list and a FilterItem from the two providers and passes them, in that order, to the module's
 * provideAdapter. The module and the providers are stored once at construction and reused for
 * every call.
 */
package com.welmevan.vmore.screen.rewardpassporttransaction;

import com.welmevan.vmore.adapter.FilterAdapter;
import com.welmevan.vmore.model.response.CategoryResponse;

import dagger.internal.Factory;

import java.util.List;

import javax.inject.Provider;

public final class RewardPassportFilterActivityModule_ProvideAdapterFactory implements Factory<FilterAdapter> {
    private final RewardPassportFilterActivityModule module;

    private final Provider<List<CategoryResponse.Data.Category>> listProvider;

    private final Provider<RewardPassportFilterActivity.FilterItem> filterItemProvider;

    public RewardPassportFilterActivityModule_ProvideAdapterFactory(
            RewardPassportFilterActivityModule module,
            Provider<List<CategoryResponse.Data.Category>> listProvider,
            Provider<RewardPassportFilterActivity.FilterItem> filterItemProvider) {
        this.module = module;
        this.listProvider = listProvider;
        this.filterItemProvider = filterItemProvider;
    }

    @Override
    public FilterAdapter get() {
        // The module's result is returned without a null check, so a null adapter reaches the
        // caller unchanged.
        return module.provideAdapter(
                listProvider.get(),
                filterItemProvider.get());
    }

    /**
     * Static shorthand for the constructor, with identical arguments.
     */
    public static Factory<FilterAdapter> create(
            RewardPassportFilterActivityModule module,
            Provider<List<CategoryResponse.Data.Category>> listProvider,
            Provider<RewardPassportFilterActivity.FilterItem> filterItemProvider) {
        return new RewardPassportFilterActivityModule_ProvideAdapterFactory(module, listProvider, filterItemProvider);
    }
}
