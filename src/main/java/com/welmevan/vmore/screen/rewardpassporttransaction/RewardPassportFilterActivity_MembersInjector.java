/*
 * Fills the injectable fields of a RewardPassportFilterActivity from seven providers.
 * injectMembers first sets the data repository and the preference manager through
 * BaseActivity_MembersInjector. It then assigns the type adapter, sort adapter, category name,
 * presenter and filter item directly. Each static inject method writes one field and can be called
 * on its own. Every injectMembers call asks every provider for a value again, so the activity gets
 * whatever each provider yields at that moment.
 */
package com.welmevan.vmore.screen.rewardpassporttransaction;

import com.welmevan.vmore.adapter.FilterAdapter;
import com.welmevan.vmore.app.DataRepository;
import com.welmevan.vmore.app.data.PrefManager;
import com.welmevan.vmore.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RewardPassportFilterActivity_MembersInjector implements MembersInjector<RewardPassportFilterActivity> {
    private final Provider<DataRepository> dataRepositoryProvider;

    private final Provider<PrefManager> prefManagerProvider;

    /**
     * Both adapter providers have the FilterAdapter type and are told apart only by their position
     * in the constructor. Swapping the third and fourth arguments would silently swap the
     * activity's two adapters.
     */
    private final Provider<FilterAdapter> typeAdapterProvider;

    private final Provider<FilterAdapter> sortAdapterProvider;

    private final Provider<String> categoryNameProvider;

    private final Provider<RewardPassportFilterActivityPresenterImpl> presenterProvider;

    private final Provider<RewardPassportFilterActivity.FilterItem> filterItemProvider;

    /**
     * Stores the seven providers without calling them; no values are produced until injectMembers
     * runs.
     */
    public RewardPassportFilterActivity_MembersInjector(
            Provider<DataRepository> dataRepositoryProvider,
            Provider<PrefManager> prefManagerProvider,
            Provider<FilterAdapter> typeAdapterProvider,
            Provider<FilterAdapter> sortAdapterProvider,
            Provider<String> categoryNameProvider,
            Provider<RewardPassportFilterActivityPresenterImpl> presenterProvider,
            Provider<RewardPassportFilterActivity.FilterItem> filterItemProvider) {
        this.dataRepositoryProvider = dataRepositoryProvider;
        this.prefManagerProvider = prefManagerProvider;
        this.typeAdapterProvider = typeAdapterProvider;
        this.sortAdapterProvider = sortAdapterProvider;
        this.categoryNameProvider = categoryNameProvider;
        this.presenterProvider = presenterProvider;
        this.filterItemProvider = filterItemProvider;
    }

    /**
     * Static shorthand for the constructor; the arguments must keep the order in which they are
     * passed on here.
     */
    public static MembersInjector<RewardPassportFilterActivity> create(
            Provider<DataRepository> dataRepositoryProvider,
            Provider<PrefManager> prefManagerProvider,
            Provider<FilterAdapter> typeAdapterProvider,
            Provider<FilterAdapter> sortAdapterProvider,
            Provider<String> categoryNameProvider,
            Provider<RewardPassportFilterActivityPresenterImpl> presenterProvider,
            Provider<RewardPassportFilterActivity.FilterItem> filterItemProvider) {
        return new RewardPassportFilterActivity_MembersInjector(
                dataRepositoryProvider,
                prefManagerProvider,
                typeAdapterProvider,
                sortAdapterProvider,
                categoryNameProvider,
                presenterProvider,
                filterItemProvider);
    }

    @Override
    public void injectMembers(RewardPassportFilterActivity instance) {
        // Base class fields are set before the activity's own fields, and each provider's get is
        // called exactly once per injection.
        BaseActivity_MembersInjector.injectDataRepository(instance, dataRepositoryProvider.get());
        BaseActivity_MembersInjector.injectPrefManager(instance, prefManagerProvider.get());
        injectTypeAdapter(instance, typeAdapterProvider.get());
        injectSortAdapter(instance, sortAdapterProvider.get());
        injectCategoryName(instance, categoryNameProvider.get());
        injectPresenter(instance, presenterProvider.get());
        injectFilterItem(instance, filterItemProvider.get());
    }

    /**
     * Assigns the field directly, so typeAdapter must be visible to this package; the same holds
     * for the other static inject methods below.
     */
    public static void injectTypeAdapter(RewardPassportFilterActivity instance, FilterAdapter typeAdapter) {
        instance.typeAdapter = typeAdapter;
    }

    public static void injectSortAdapter(RewardPassportFilterActivity instance, FilterAdapter sortAdapter) {
        instance.sortAdapter = sortAdapter;
    }

    public static void injectCategoryName(RewardPassportFilterActivity instance, String categoryName) {
        instance.categoryName = categoryName;
    }

    public static void injectPresenter(RewardPassportFilterActivity instance,
            RewardPassportFilterActivityPresenterImpl presenter) {
        instance.presenter = presenter;
    }

    public static void injectFilterItem(RewardPassportFilterActivity instance,
            RewardPassportFilterActivity.FilterItem filterItem) {
        instance.filterItem = filterItem;
    }
}
