/*
 * Supplies a SearchActivity's dependencies from two sources: a SearchActivityModule and the
 * app-wide AppComponent. The Builder collects both, and the constructor turns them into providers
 * once. inject() then fills the activity's fields from those providers. The adapter and presenter
 * are cached per component instance, so every activity injected by the same component receives the
 * same pair. The data repository and pref manager are read from the app component on each
 * injection.
 */
package com.welmevan.vmore.screen.search;

import com.welmevan.vmore.adapter.SearchAdapter;
import com.welmevan.vmore.app.AppComponent;
import com.welmevan.vmore.base.BaseActivity_MembersInjector;
import com.welmevan.vmore.interactor.ProductInteractor;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class DaggerSearchActivityComponent implements SearchActivityComponent {
    private Provider<ProductInteractor> provideProductInteractorProvider;
    private Provider<SearchAdapter> provideAdapterProvider;
    private Provider<SearchActivityPresenterImpl> providePresenterProvider;
    /**
     * Kept so the repository and pref manager can be read from the app component when inject runs,
     * not when the component is built.
     */
    private AppComponent appComponent;

    private DaggerSearchActivityComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(final Builder builder) {
        this.appComponent = builder.appComponent;
        // DoubleCheck keeps the first object that get() returns and hands back that same object on
        // later calls, so the module's adapter method runs at most once per component.
        this.provideAdapterProvider = DoubleCheck.provider(SearchActivityModule_ProvideAdapterFactory.create(builder.searchActivityModule));
        // Must be assigned before the next line, which reads this field; swapping the two would
        // give the presenter factory a null provider.
        this.provideProductInteractorProvider = new ProductInteractorProvider(builder.appComponent);
        // The factory gets the interactor provider rather than an interactor, so the app component
        // is asked for a ProductInteractor only when the cached presenter is first built.
        this.providePresenterProvider = DoubleCheck.provider(SearchActivityModule_ProvidePresenterFactory.create(builder.searchActivityModule, provideProductInteractorProvider));
    }

    @Override
    public void inject(SearchActivity activity) {
        injectSearchActivity(activity);
    }

    /**
     * Fields declared on the base activity are set first, then the screen's own fields. A null
     * from either app-component method stops injection with a NullPointerException carrying the
     * message shown.
     */
    private SearchActivity injectSearchActivity(SearchActivity instance) {
        BaseActivity_MembersInjector.injectDataRepository(instance, Preconditions.checkNotNull(appComponent.provideDataRepository(), "Cannot return null from a non-@Nullable component method"));
        BaseActivity_MembersInjector.injectPrefManager(instance, Preconditions.checkNotNull(appComponent.providePrefManager(), "Cannot return null from a non-@Nullable component method"));
        SearchActivity_MembersInjector.injectAdapter(instance, provideAdapterProvider.get());
        SearchActivity_MembersInjector.injectPresenter(instance, providePresenterProvider.get());
        return instance;
    }

    public static final class Builder {
        private SearchActivityModule searchActivityModule;

        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * Both inputs are required. For example, builder().appComponent(c).build() with no module
         * fails on the module check and names SearchActivityModule in the exception.
         */
        public SearchActivityComponent build() {
            if (searchActivityModule == null) {
                throw new IllegalStateException(SearchActivityModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerSearchActivityComponent(this);
        }

        public Builder searchActivityModule(SearchActivityModule searchActivityModule) {
            // A null argument is rejected here with a NullPointerException, so build() only ever
            // sees an unset field, never an explicitly passed null.
            this.searchActivityModule = Preconditions.checkNotNull(searchActivityModule);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }

    /**
     * Wraps the app component's method in a Provider so it can be passed to the presenter factory.
     * Each get() calls provideProductInteractor again and null-checks the result.
     */
    private static class ProductInteractorProvider implements Provider<ProductInteractor> {
        private final AppComponent appComponent;

        ProductInteractorProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public ProductInteractor get() {
            return Preconditions.checkNotNull(appComponent.provideProductInteractor(), "Cannot return null from a non-@Nullable component method");
        }
    }
}
