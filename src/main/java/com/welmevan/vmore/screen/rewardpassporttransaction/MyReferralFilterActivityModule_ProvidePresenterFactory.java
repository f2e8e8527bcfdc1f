/*
 * Supplies a RewardPassportFilterActivityPresenterImpl. Each call to get hands a ProfileInteractor
 * from its provider to the referral filter module's providePresenter method. The module and the
 * provider are fixed at construction, and create is a static shorthand for the constructor.
 */
package com.welmevan.vmore.screen.rewardpassporttransaction;

import com.welmevan.vmore.interactor.ProfileInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MyReferralFilterActivityModule_ProvidePresenterFactory
        implements Factory<RewardPassportFilterActivityPresenterImpl> {
    private final MyReferralFilterActivityModule module;

    private final Provider<ProfileInteractor> profileInteractorProvider;

    public MyReferralFilterActivityModule_ProvidePresenterFactory(
            MyReferralFilterActivityModule module,
            Provider<ProfileInteractor> profileInteractorProvider) {
        this.module = module;
        this.profileInteractorProvider = profileInteractorProvider;
    }

    @Override
    public RewardPassportFilterActivityPresenterImpl get() {
        // If the module returns a null presenter, this call throws a NullPointerException with
        // this message, so callers of get never receive null.
        return Preconditions.checkNotNull(
                module.providePresenter(profileInteractorProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<RewardPassportFilterActivityPresenterImpl> create(
            MyReferralFilterActivityModule module,
            Provider<ProfileInteractor> profileInteractorProvider) {
        return new MyReferralFilterActivityModule_ProvidePresenterFactory(module, profileInteractorProvider);
    }
}
