/*
 * Supplies the screen title string by calling the referral filter module's provideTitle on each
 * get, with create as a static shorthand for the constructor.
 */
package com.welmevan.vmore.screen.rewardpassporttransaction;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MyReferralFilterActivityModule_ProvideTitleFactory implements Factory<String> {
    private final MyReferralFilterActivityModule module;

    public MyReferralFilterActivityModule_ProvideTitleFactory(MyReferralFilterActivityModule module) {
        this.module = module;
    }

    @Override
    public String get() {
        // A null title throws a NullPointerException here instead of reaching the caller.
        return Preconditions.checkNotNull(
                module.provideTitle(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<String> create(MyReferralFilterActivityModule module) {
        return new MyReferralFilterActivityModule_ProvideTitleFactory(module);
    }
}
