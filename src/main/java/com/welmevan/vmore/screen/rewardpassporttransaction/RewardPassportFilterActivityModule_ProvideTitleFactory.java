/*
 * Supplies the title string for the reward passport filter screen by calling the module's
 * provideTitle each time get runs.
 */
package com.welmevan.vmore.screen.rewardpassporttransaction;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RewardPassportFilterActivityModule_ProvideTitleFactory implements Factory<String> {
    private final RewardPassportFilterActivityModule module;

    public RewardPassportFilterActivityModule_ProvideTitleFactory(RewardPassportFilterActivityModule module) {
        this.module = module;
    }

    @Override
    public String get() {
        // A null title is rejected with a NullPointerException carrying this message before it can
        // be injected.
        return Preconditions.checkNotNull(
                module.provideTitle(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<String> create(RewardPassportFilterActivityModule module) {
        return new RewardPassportFilterActivityModule_ProvideTitleFactory(module);
    }
}
