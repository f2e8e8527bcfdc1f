/*
 * Supplies RewardPassportFilterActivityPresenterImpl for the reward passport filter screen. Each
 * get takes a ProfileInteractor from its provider and passes it to the module's providePresenter.
 */
package com.welmevan.vmore.screen.rewardpassporttransaction;

import com.welmevan.vmore.interactor.ProfileInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RewardPassportFilterActivityModule_ProvidePresenterFactory
        implements Factory<RewardPassportFilterActivityPresenterImpl> {
    private final RewardPassportFilterActivityModule module;

    private final Provider<ProfileInteractor> profileInteractorProvider;

    public RewardPassportFilterActivityModule_ProvidePresenterFactory(
            RewardPassportFilterActivityModule module,
            Provider<ProfileInteractor> profileInteractorProvider) {
        this.module = module;
        this.profileInteractorProvider = profileInteractorProvider;
    }

    @Override
    public RewardPassportFilterActivityPresenterImpl get() {
        // The interactor is fetched before the module runs. A null presenter then fails here with
        // a NullPointerException rather than being returned.
        return Preconditions.checkNotNull(
                module.providePresenter(profileInteractorProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * create mirrors the constructor, so the factory can be built without calling new.
     */
    public static Factory<RewardPassportFilterActivityPresenterImpl> create(
            RewardPassportFilterActivityModule module,
            Provider<ProfileInteractor> profileInteractorProvider) {
        return new RewardPassportFilterActivityModule_ProvidePresenterFactory(module, profileInteractorProvider);
    }
}
