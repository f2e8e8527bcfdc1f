/*
 * Sets a SearchActivity's four injected fields from four providers. The two inherited fields go
 * through the base-activity injector, and the adapter and presenter are assigned directly. The
 * static inject methods also work on their own: the search component calls them with values from
 * its own cached providers instead of going through injectMembers.
 */
package com.welmevan.vmore.screen.search;

import com.welmevan.vmore.adapter.SearchAdapter;
import com.welmevan.vmore.app.DataRepository;
import com.welmevan.vmore.app.data.PrefManager;
import com.welmevan.vmore.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Holds one provider per injected field, and each provider is asked once per injectMembers call.
 */
public final class SearchActivity_MembersInjector implements MembersInjector<SearchActivity> {
    private final Provider<DataRepository> dataRepositoryProvider;
    private final Provider<PrefManager> prefManagerProvider;
    private final Provider<SearchAdapter> adapterProvider;
    private final Provider<SearchActivityPresenterImpl> presenterProvider;

    public SearchActivity_MembersInjector(Provider<DataRepository> dataRepositoryProvider,
                                          Provider<PrefManager> prefManagerProvider,
                                          Provider<SearchAdapter> adapterProvider,
                                          Provider<SearchActivityPresenterImpl> presenterProvider) {
        this.dataRepositoryProvider = dataRepositoryProvider;
        this.prefManagerProvider = prefManagerProvider;
        this.adapterProvider = adapterProvider;
        this.presenterProvider = presenterProvider;
    }

    /**
     * Same result as calling the constructor. It gives callers a static entry point that matches
     * the factories' create methods.
     */
    public static MembersInjector<SearchActivity> create(Provider<DataRepository> dataRepositoryProvider,
                                                         Provider<PrefManager> prefManagerProvider,
                                                         Provider<SearchAdapter> adapterProvider,
                                                         Provider<SearchActivityPresenterImpl> presenterProvider) {
        return new SearchActivity_MembersInjector(dataRepositoryProvider, prefManagerProvider, adapterProvider, presenterProvider);
    }

    /**
     * Inherited fields are set before the subclass's fields. Values are assigned exactly as the
     * providers return them, with no null check at this level.
     */
    @Override
    public void injectMembers(SearchActivity instance) {
        BaseActivity_MembersInjector.injectDataRepository(instance, dataRepositoryProvider.get());
        BaseActivity_MembersInjector.injectPrefManager(instance, prefManagerProvider.get());
        injectAdapter(instance, adapterProvider.get());
        injectPresenter(instance, presenterProvider.get());
    }

    /**
     * Writes the field directly, so SearchActivity.adapter cannot be private; the same holds for
     * presenter below.
     */
    public static void injectAdapter(SearchActivity instance, SearchAdapter adapter) {
        instance.adapter = adapter;
    }

    public static void injectPresenter(SearchActivity instance, SearchActivityPresenterImpl presenter) {
        instance.presenter = presenter;
    }
}
