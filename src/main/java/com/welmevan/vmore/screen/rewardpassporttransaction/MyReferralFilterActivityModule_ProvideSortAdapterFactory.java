/*
 * Builds a FilterAdapter for the referral filter screen. It takes a category list and a FilterItem
 * from their providers and passes both to the module's provideSortAdapter. Nothing is cached, so
 * each get call asks both providers again and returns whatever the module builds.
 */
package com.welmevan.vmore.screen.rewardpassporttransaction;

import com.welmevan.vmore.adapter.FilterAdapter;
import com.welmevan.vmore.model.response.CategoryResponse;

import dagger.internal.Factory;

import java.util.List;

import javax.inject.Provider;

public final class MyReferralFilterActivityModule_ProvideSortAdapterFactory implements Factory<FilterAdapter> {
    private final MyReferralFilterActivityModule module;

    private final Provider<List<CategoryResponse.Data.Category>> listProvider;

    private final Provider<RewardPassportFilterActivity.FilterItem> filterItemProvider;

    public MyReferralFilterActivityModule_ProvideSortAdapterFactory(
            MyReferralFilterActivityModule module,
            Provider<List<CategoryResponse.Data.Category>> listProvider,
            Provider<RewardPassportFilterActivity.FilterItem> filterItemProvider) {
        this.module = module;
        this.listProvider = listProvider;
        this.filterItemProvider = filterItemProvider;
    }

    @Override
    public FilterAdapter get() {
        // Unlike the factories that wrap their result in checkNotNull, this one returns the
        // module's result unchecked, so a null adapter goes straight to the caller.
        return module.provideSortAdapter(
                listProvider.get(),
                filterItemProvider.get());
    }

    /**
     * create takes the same three arguments, in the same order, as the constructor.
     */
    public static Factory<FilterAdapter> create(
            MyReferralFilterActivityModule module,
            Provider<List<CategoryResponse.Data.Category>> listProvider,
            Provider<RewardPassportFilterActivity.FilterItem> filterItemProvider) {
        return new MyReferralFilterActivityModule_ProvideSortAdapterFactory(module, listProvider, filterItemProvider);
    }
}
