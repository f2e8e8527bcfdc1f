/*
 * Supplies a ShareActivity's dependencies from a ShareActivityModule and the app-wide
 * AppComponent. The Builder collects both, the constructor turns them into providers, and inject()
 * copies values from them into the activity. The presenter and share URL are cached per component
 * instance. The repository and pref manager are read from the app component on each injection, and
 * the profile interactor only when the presenter is first created.
 */
package com.welmevan.vmore.screen.social;

import com.welmevan.vmore.app.AppComponent;
import com.welmevan.vmore.base.BaseActivity_MembersInjector;
import com.welmevan.vmore.interactor.ProfileInteractor;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class DaggerShareActivityComponent implements ShareActivityComponent {
    private Provider<ShareActivityContract.Presenter> providePresenterProvider;
    /**
     * A plain String provider; the share URL is the only String this component supplies.
     */
    private Provider<String> provideShareUrlProvider;
    private Provider<ProfileInteractor> provideProfileInteractorProvider;
    private AppComponent appComponent;

    private DaggerShareActivityComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(final Builder builder) {
        this.appComponent = builder.appComponent;
        // Has to come before the presenter factory line, which reads this field; in the other
        // order the factory would hold a null provider.
        this.provideProfileInteractorProvider = new ProfileInteractorProvider(builder.appComponent);
        this.providePresenterProvider = DoubleCheck.provider(ShareActivityModule_ProvidePresenterFactory.create(builder.shareActivityModule, provideProfileInteractorProvider));
        // Cached like the presenter, so the module's provideShareUrl runs at most once per
        // component, and every injected activity gets the same string.
        this.provideShareUrlProvider = DoubleCheck.provider(ShareActivityModule_ProvideShareUrlFactory.create(builder.shareActivityModule));
    }

    @Override
    public void inject(ShareActivity activity) {
        injectShareActivity(activity);
    }

    /**
     * Base-activity fields first, then the presenter, then the URL. A null from either
     * app-component method throws a NullPointerException before any screen-specific field is set.
     */
    private ShareActivity injectShareActivity(ShareActivity instance) {
        BaseActivity_MembersInjector.injectDataRepository(instance,
                Preconditions.checkNotNull(appComponent.provideDataRepository(), "Cannot return null from a non-@Nullable component method"));
        BaseActivity_MembersInjector.injectPrefManager(instance,
                Preconditions.checkNotNull(appComponent.providePrefManager(), "Cannot return null from a non-@Nullable component method"));
        ShareActivity_MembersInjector.injectPresenter(instance, providePresenterProvider.get());
        ShareActivity_MembersInjector.injectShareUrl(instance, provideShareUrlProvider.get());
        return instance;
    }

    public static final class Builder {
        private ShareActivityModule shareActivityModule;

        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * Fails with IllegalStateException naming the first missing input; the module is checked
         * before the app component.
         */
        public ShareActivityComponent build() {
            if (shareActivityModule == null) {
                throw new IllegalStateException(ShareActivityModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerShareActivityComponent(this);
        }

        public Builder shareActivityModule(ShareActivityModule shareActivityModule) {
            // Rejects null immediately with a NullPointerException instead of waiting for build().
            this.shareActivityModule = Preconditions.checkNotNull(shareActivityModule);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }

    /**
     * Adapts the app component's profile-interactor method to a Provider for the presenter
     * factory. Every get() asks the app component again and rejects a null result.
     */
    private static class ProfileInteractorProvider implements Provider<ProfileInteractor> {
        private final AppComponent appComponent;

        ProfileInteractorProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public ProfileInteractor get() {
            return Preconditions.checkNotNull(appComponent.provideProfileInteractor(), "Cannot return null from a non-@Nullable component method");
        }
    }
}
