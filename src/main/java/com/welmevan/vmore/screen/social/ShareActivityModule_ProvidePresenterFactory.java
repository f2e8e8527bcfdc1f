/*
 * Creates the share presenter on request. Each get() takes a ProfileInteractor from its provider,
 * passes it to the module's providePresenter, and throws a NullPointerException on a null result.
 */
package com.welmevan.vmore.screen.social;

import com.welmevan.vmore.interactor.ProfileInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ShareActivityModule_ProvidePresenterFactory implements Factory<ShareActivityContract.Presenter> {
    private final ShareActivityModule module;
    private final Provider<ProfileInteractor> profileInteractorProvider;

    public ShareActivityModule_ProvidePresenterFactory(ShareActivityModule module, Provider<ProfileInteractor> profileInteractorProvider) {
        this.module = module;
        this.profileInteractorProvider = profileInteractorProvider;
    }

    /**
     * Holds no cache, so each call returns a new presenter from the module. Reuse is handled by
     * the DoubleCheck wrapper in the component.
     */
    @Override
    public ShareActivityContract.Presenter get() {
        return Preconditions.checkNotNull(
                module.providePresenter(profileInteractorProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method"
        );
    }

    public static Factory<ShareActivityContract.Presenter> create(ShareActivityModule module, Provider<ProfileInteractor> profileInteractorProvider) {
        return new ShareActivityModule_ProvidePresenterFactory(module, profileInteractorProvider);
    }
}
