/*
 * Fills the injectable fields of a RewardPassportTransactionActivity from five providers.
 * injectMembers sets the data repository and the preference manager through
 * BaseActivity_MembersInjector. It then writes the presenter, the RewardPassportTransactionAdapter
 * and the filter item straight into the activity. Each static per-field method assigns one field
 * and can be used on its own.
 */
package com.welmevan.vmore.screen.rewardpassporttransaction;

import com.welmevan.vmore.adapter.RewardPassportTransactionAdapter;
import com.welmevan.vmore.app.DataRepository;
import com.welmevan.vmore.app.data.PrefManager;
import com.welmevan.vmore.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RewardPassportTransactionActivity_MembersInjector implements MembersInjector<RewardPassportTransactionActivity> {
    private final Provider<DataRepository> dataRepositoryProvider;

    private final Provider<PrefManager> prefManagerProvider;

    private final Provider<RewardPassportTransactionActivityPresenterImpl> presenterProvider;

    private final Provider<RewardPassportTransactionAdapter> adapterProvider;

    private final Provider<RewardPassportFilterActivity.FilterItem> filterItemProvider;

    /**
     * Keeps the providers without calling them; values are produced only once injectMembers runs.
     */
    public RewardPassportTransactionActivity_MembersInjector(
            Provider<DataRepository> dataRepositoryProvider,
            Provider<PrefManager> prefManagerProvider,
            Provider<RewardPassportTransactionActivityPresenterImpl> presenterProvider,
            Provider<RewardPassportTransactionAdapter> adapterProvider,
            Provider<RewardPassportFilterActivity.FilterItem> filterItemProvider) {
        this.dataRepositoryProvider = dataRepositoryProvider;
        this.prefManagerProvider = prefManagerProvider;
        this.presenterProvider = presenterProvider;
        this.adapterProvider = adapterProvider;
        this.filterItemProvider = filterItemProvider;
    }

    /**
     * Static shorthand for the constructor, with the providers in the same order.
     */
    public static MembersInjector<RewardPassportTransactionActivity> create(
            Provider<DataRepository> dataRepositoryProvider,
            Provider<PrefManager> prefManagerProvider,
            Provider<RewardPassportTransactionActivityPresenterImpl> presenterProvider,
            Provider<RewardPassportTransactionAdapter> adapterProvider,
            Provider<RewardPassportFilterActivity.FilterItem> filterItemProvider) {
        return new RewardPassportTransactionActivity_MembersInjector(
                dataRepositoryProvider,
                prefManagerProvider,
                presenterProvider,
                adapterProvider,
                filterItemProvider);
    }

    @Override
    public void injectMembers(RewardPassportTransactionActivity instance) {
        // Base class fields go first, then the activity's own. Each provider's get is called once
        // per injection, so repeated calls may hand the activity new instances, depending on how
        // each provider is scoped.
        BaseActivity_MembersInjector.injectDataRepository(instance, dataRepositoryProvider.get());
        BaseActivity_MembersInjector.injectPrefManager(instance, prefManagerProvider.get());
        injectPresenter(instance, presenterProvider.get());
        injectAdapter(instance, adapterProvider.get());
        injectFilterItem(instance, filterItemProvider.get());
    }

    /**
     * Writes the field directly, so presenter must be accessible from this package; injectAdapter
     * and injectFilterItem follow the same rule.
     */
    public static void injectPresenter(RewardPassportTransactionActivity instance,
            RewardPassportTransactionActivityPresenterImpl presenter) {
        instance.presenter = presenter;
    }

    public static void injectAdapter(RewardPassportTransactionActivity instance,
            RewardPassportTransactionAdapter adapter) {
        instance.adapter = adapter;
    }

    /**
     * Replaces any filterItem value already set on the activity.
     */
    public static void injectFilterItem(RewardPassportTransactionActivity instance,
            RewardPassportFilterActivity.FilterItem filterItem) {
        instance.filterItem = filterItem;
    }
}
