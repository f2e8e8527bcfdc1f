/*
 * Builds the dependencies for the splash screen. A Builder collects a SplashScreenActivityModule
 * and an AppComponent, build() stops unless both are set, and the constructor turns them into
 * providers. inject() then fills a SplashScreenActivity with three things: the data repository and
 * preference manager, read straight from the AppComponent, and a presenter that the module makes
 * from a GeneralInteractor, which also comes from the AppComponent. The presenter provider is
 * wrapped in DoubleCheck, so one component instance hands the same presenter to every inject call.
 */
package com.welmevan.vmore.screen.splashscreen;

import com.welmevan.vmore.app.AppComponent;
import com.welmevan.vmore.base.BaseActivity_MembersInjector;
import com.welmevan.vmore.interactor.GeneralInteractor;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerSplashScreenActivityComponent implements SplashScreenActivityComponent {
    private AppComponent appComponent;
    private Provider<GeneralInteractor> provideGeneralInteractorProvider;
    private Provider<SplashScreenActivityContract.Presenter> providePresenterProvider;

    private DaggerSplashScreenActivityComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(final Builder builder) {
        this.appComponent = builder.appComponent;
        this.provideGeneralInteractorProvider = new GeneralInteractorProvider(builder.appComponent);
        // DoubleCheck keeps the first presenter the factory creates, so two activities injected by
        // this component share one presenter. The interactor is requested only when that first
        // presenter is built.
        this.providePresenterProvider = DoubleCheck.provider(SplashScreenActivityModule_ProvidePresenterFactory.create(builder.splashScreenActivityModule, provideGeneralInteractorProvider));
    }

    @Override
    public void inject(SplashScreenActivity activity) {
        injectSplashScreenActivity(activity);
    }

    private SplashScreenActivity injectSplashScreenActivity(SplashScreenActivity instance) {
        // The repository and preference manager are read from the AppComponent on every injection
        // and are not cached here. A null from either method throws NullPointerException at that
        // step, so the fields set before it stay set.
        BaseActivity_MembersInjector.injectDataRepository(instance, Preconditions.checkNotNull(appComponent.provideDataRepository(), "Cannot return null from a non-@Nullable component method"));
        BaseActivity_MembersInjector.injectPrefManager(instance, Preconditions.checkNotNull(appComponent.providePrefManager(), "Cannot return null from a non-@Nullable component method"));
        SplashScreenActivity_MembersInjector.injectPresenter(instance, providePresenterProvider.get());
        return instance;
    }

    /**
     * Defers the AppComponent lookup until get() is called. Each call asks the AppComponent again
     * and rejects a null result.
     */
    private static class GeneralInteractorProvider implements Provider<GeneralInteractor> {
        private final AppComponent appComponent;

        GeneralInteractorProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public GeneralInteractor get() {
            return Preconditions.checkNotNull(appComponent.provideGeneralInteractor(), "Cannot return null from a non-@Nullable component method");
        }
    }

    public static final class Builder {
        private SplashScreenActivityModule splashScreenActivityModule;
        private AppComponent appComponent;

        private Builder() {
        }

        public SplashScreenActivityComponent build() {
            // Both inputs are required. The module is checked first, so when neither is set the
            // message names the module.
            if (splashScreenActivityModule == null) {
                throw new IllegalStateException(SplashScreenActivityModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerSplashScreenActivityComponent(this);
        }

        public Builder splashScreenActivityModule(SplashScreenActivityModule splashScreenActivityModule) {
            // Null is rejected at set time, so build() only reports inputs that were never
            // supplied.
            this.splashScreenActivityModule = Preconditions.checkNotNull(splashScreenActivityModule);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
