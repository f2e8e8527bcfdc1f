/*
 * Builds the dependencies for the starter screen. The Builder takes a StarterActivityModule and an
 * AppComponent, and build() fails unless both are present. inject() gives a StarterActivity the
 * data repository and preference manager from the AppComponent, and a presenter that the module
 * creates from a GeneralInteractor. Because the presenter provider goes through DoubleCheck, every
 * inject call on one component instance receives the same presenter.
 */
package com.welmevan.vmore.screen.splashscreen;

import com.welmevan.vmore.app.AppComponent;
import com.welmevan.vmore.base.BaseActivity_MembersInjector;
import com.welmevan.vmore.interactor.GeneralInteractor;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerStarterActivityComponent implements StarterActivityComponent {
    private AppComponent appComponent;
    private Provider<GeneralInteractor> provideGeneralInteractorProvider;
    private Provider<StarterActivityContract.Presenter> providePresenterProvider;

    private DaggerStarterActivityComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(final Builder builder) {
        this.appComponent = builder.appComponent;
        this.provideGeneralInteractorProvider = new GeneralInteractorProvider(builder.appComponent);
        // DoubleCheck caches the first presenter produced, and the GeneralInteractor is fetched
        // lazily when that presenter is first needed, not here.
        this.providePresenterProvider = DoubleCheck.provider(StarterActivityModule_ProvidePresenterFactory.create(builder.starterActivityModule, provideGeneralInteractorProvider));
    }

    @Override
    public void inject(StarterActivity activity) {
        injectStarterActivity(activity);
    }

    private StarterActivity injectStarterActivity(StarterActivity instance) {
        // The base-class fields come from the AppComponent on each call. A null from either method
        // throws NullPointerException, leaving any earlier field already assigned.
        BaseActivity_MembersInjector.injectDataRepository(instance, Preconditions.checkNotNull(appComponent.provideDataRepository(), "Cannot return null from a non-@Nullable component method"));
        BaseActivity_MembersInjector.injectPrefManager(instance, Preconditions.checkNotNull(appComponent.providePrefManager(), "Cannot return null from a non-@Nullable component method"));
        StarterActivity_MembersInjector.injectPresenter(instance, providePresenterProvider.get());
        return instance;
    }

    /**
     * Wraps the AppComponent so the interactor is requested only when the factory asks for it.
     * Each get() repeats the lookup and rejects null.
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
        private StarterActivityModule starterActivityModule;
        private AppComponent appComponent;

        private Builder() {
        }

        public StarterActivityComponent build() {
            // Checks run module first, then AppComponent, so a builder with nothing set reports
            // the missing module.
            if (starterActivityModule == null) {
                throw new IllegalStateException(StarterActivityModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerStarterActivityComponent(this);
        }

        public Builder starterActivityModule(StarterActivityModule starterActivityModule) {
            // Nulls are refused here, so a failure in build() means the setter was never called.
            this.starterActivityModule = Preconditions.checkNotNull(starterActivityModule);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
