/*
 * Creates the splash-screen presenter on demand. Each get() takes a GeneralInteractor from the
 * given provider and passes it to the module's providePresenter. This returns a new result on
 * every call unless the caller caches it, as the component does with DoubleCheck.
 */
package com.welmevan.vmore.screen.splashscreen;

import com.welmevan.vmore.interactor.GeneralInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SplashScreenActivityModule_ProvidePresenterFactory implements Factory <SplashScreenActivityContract.Presenter>{

    private final SplashScreenActivityModule module;
    private final Provider<GeneralInteractor> generalInteractorProvider;


    public SplashScreenActivityModule_ProvidePresenterFactory(SplashScreenActivityModule module, Provider<GeneralInteractor> generalInteractorProvider) {
        this.module = module;
        this.generalInteractorProvider = generalInteractorProvider;
    }

    @Override
    public SplashScreenActivityContract.Presenter get() {
        // A null from the module method becomes a NullPointerException with this message and is
        // never injected.
        return Preconditions.checkNotNull(module.providePresenter(generalInteractorProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<SplashScreenActivityContract.Presenter> create(SplashScreenActivityModule module, Provider<GeneralInteractor> generalInteractorProvider) {
        return new SplashScreenActivityModule_ProvidePresenterFactory(module, generalInteractorProvider);
    }
}
