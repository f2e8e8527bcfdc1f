/*
 * Creates the starter-screen presenter. Each get() asks the interactor provider for a
 * GeneralInteractor and passes it to the module's providePresenter, so results are new per call
 * unless the caller caches them.
 */
package com.welmevan.vmore.screen.splashscreen;

import com.welmevan.vmore.interactor.GeneralInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class StarterActivityModule_ProvidePresenterFactory implements Factory <StarterActivityContract.Presenter>{

    private final StarterActivityModule module;
    private final Provider<GeneralInteractor> generalInteractorProvider;


    public StarterActivityModule_ProvidePresenterFactory(StarterActivityModule module, Provider<GeneralInteractor> generalInteractorProvider) {
        this.module = module;
        this.generalInteractorProvider = generalInteractorProvider;
    }

    @Override
    public StarterActivityContract.Presenter get() {
        // A null from the module method is rejected with this message instead of being passed on.
        return Preconditions.checkNotNull(module.providePresenter(generalInteractorProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<StarterActivityContract.Presenter> create(StarterActivityModule module, Provider<GeneralInteractor> generalInteractorProvider) {
        return new StarterActivityModule_ProvidePresenterFactory(module, generalInteractorProvider);
    }
}
