/*
 * Returns the category list used for the referral screen's sort options by calling the module's
 * provideSortByList on every get; create wraps the constructor.
 */
package com.welmevan.vmore.screen.rewardpassporttransaction;

import com.welmevan.vmore.model.response.CategoryResponse;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

public final class MyReferralFilterActivityModule_ProvideSortByListFactory
        implements Factory<List<CategoryResponse.Data.Category>> {
    private final MyReferralFilterActivityModule module;

    public MyReferralFilterActivityModule_ProvideSortByListFactory(MyReferralFilterActivityModule module) {
        this.module = module;
    }

    @Override
    public List<CategoryResponse.Data.Category> get() {
        // A null list from the module is rejected here with a NullPointerException, so whatever
        // receives this list never sees null.
        return Preconditions.checkNotNull(
                module.provideSortByList(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<List<CategoryResponse.Data.Category>> create(MyReferralFilterActivityModule module) {
        return new MyReferralFilterActivityModule_ProvideSortByListFactory(module);
    }
}
