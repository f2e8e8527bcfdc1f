/*
 * Creates the search presenter on request. Each get() pulls a ProductInteractor from the given
 * provider, hands it to the module's providePresenter, and throws a NullPointerException if the
 * module returns null.
 */
package com.welmevan.vmore.screen.search;

import com.welmevan.vmore.interactor.ProductInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SearchActivityModule_ProvidePresenterFactory implements Factory<SearchActivityPresenterImpl> {
    private final SearchActivityModule module;
    private final Provider<ProductInteractor> productInteractorProvider;

    public SearchActivityModule_ProvidePresenterFactory(SearchActivityModule module, Provider<ProductInteractor> productInteractorProvider) {
        this.module = module;
        this.productInteractorProvider = productInteractorProvider;
    }

    /**
     * Holds no cache of its own, so each call builds a new presenter. Reuse comes from the
     * DoubleCheck wrapper the component places around this factory.
     */
    @Override
    public SearchActivityPresenterImpl get() {
        return Preconditions.checkNotNull(
                module.providePresenter(productInteractorProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method"
        );
    }

    public static Factory<SearchActivityPresenterImpl> create(SearchActivityModule module, Provider<ProductInteractor> productInteractorProvider) {
        return new SearchActivityModule_ProvidePresenterFactory(module, productInteractorProvider);
    }
}
