/*
 * Provides RewardPassportTransactionActivityPresenterImpl. Every get fetches a ProfileInteractor
 * from its provider and passes it to the transaction module's providePresenter. The module and the
 * provider are fixed when the factory is built.
 */
package com.welmevan.vmore.screen.rewardpassporttransaction;

import com.welmevan.vmore.interactor.ProfileInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RewardPassportTransactionActivityModule_ProvidePresenterFactory
        implements Factory<RewardPassportTransactionActivityPresenterImpl> {
    private final RewardPassportTransactionActivityModule module;

    private final Provider<ProfileInteractor> profileInteractorProvider;

    public RewardPassportTransactionActivityModule_ProvidePresenterFactory(
            RewardPassportTransactionActivityModule module,
            Provider<ProfileInteractor> profileInteractorProvider) {
        this.module = module;
        this.profileInteractorProvider = profileInteractorProvider;
    }

    @Override
    public RewardPassportTransactionActivityPresenterImpl get() {
        // The interactor is resolved first. A null presenter from the module then fails with a
        // NullPointerException carrying this message.
        return Preconditions.checkNotNull(
                module.providePresenter(profileInteractorProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Static shorthand for the constructor, taking the module and the interactor provider in the
     * same order.
     */
    public static Factory<RewardPassportTransactionActivityPresenterImpl> create(
            RewardPassportTransactionActivityModule module,
            Provider<ProfileInteractor> profileInteractorProvider) {
        return new RewardPassportTransactionActivityModule_ProvidePresenterFactory(module, profileInteractorProvider);
    }
}
