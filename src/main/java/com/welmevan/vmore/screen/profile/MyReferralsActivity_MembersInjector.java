/*
 * Populates a MyReferralsActivity with five values: the base data repository and preference
 * manager, then a MyReferralsAdapter, the concrete MyReferralsActivityPresenterImpl and a
 * RewardPassportFilterActivity.FilterItem. The constructor and create take the providers in the
 * same order as the fields. injectMembers calls get on each provider once and writes the results.
 * Base fields go through BaseActivity_MembersInjector and the rest through the three static
 * helpers.
 */
package com.welmevan.vmore.screen.profile;

import com.welmevan.vmore.adapter.MyReferralsAdapter;
import com.welmevan.vmore.app.DataRepository;
import com.welmevan.vmore.app.data.PrefManager;
import com.welmevan.vmore.base.BaseActivity_MembersInjector;
import com.welmevan.vmore.screen.rewardpassporttransaction.RewardPassportFilterActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyReferralsActivity_MembersInjector implements MembersInjector<MyReferralsActivity> {
  private final Provider<DataRepository> dataRepositoryProvider;

  private final Provider<PrefManager> prefManagerProvider;

  private final Provider<MyReferralsAdapter> adapterProvider;

  private final Provider<MyReferralsActivityPresenterImpl> presenterProvider;

  /**
   * Typed to the filter item of the reward passport transaction screen.
   * MyReferralsActivityModule_ProvideFilterItemFactory supplies this type with a null check.
   */
  private final Provider<RewardPassportFilterActivity.FilterItem> filterItemProvider;

  public MyReferralsActivity_MembersInjector(Provider<DataRepository> dataRepositoryProvider,
      Provider<PrefManager> prefManagerProvider,
      Provider<MyReferralsAdapter> adapterProvider,
      Provider<MyReferralsActivityPresenterImpl> presenterProvider,
      Provider<RewardPassportFilterActivity.FilterItem> filterItemProvider) {
    this.dataRepositoryProvider = dataRepositoryProvider;
    this.prefManagerProvider = prefManagerProvider;
    this.adapterProvider = adapterProvider;
    this.presenterProvider = presenterProvider;
    this.filterItemProvider = filterItemProvider;
  }

  public static MembersInjector<MyReferralsActivity> create(
      Provider<DataRepository> dataRepositoryProvider,
      Provider<PrefManager> prefManagerProvider, Provider<MyReferralsAdapter> adapterProvider,
      Provider<MyReferralsActivityPresenterImpl> presenterProvider,
      Provider<RewardPassportFilterActivity.FilterItem> filterItemProvider) {
    return new MyReferralsActivity_MembersInjector(dataRepositoryProvider, prefManagerProvider,
        adapterProvider, presenterProvider, filterItemProvider);
  }

  /**
   * Fields are assigned in declaration order. If one provider throws, the fields after it keep
   * their previous values.
   */
  @Override
  public void injectMembers(MyReferralsActivity instance) {
    BaseActivity_MembersInjector.injectDataRepository(instance, dataRepositoryProvider.get());
    BaseActivity_MembersInjector.injectPrefManager(instance, prefManagerProvider.get());
    injectAdapter(instance, adapterProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectFilterItem(instance, filterItemProvider.get());
  }

  public static void injectAdapter(MyReferralsActivity instance, MyReferralsAdapter adapter) {
    instance.adapter = adapter;
  }

  public static void injectPresenter(MyReferralsActivity instance,
      MyReferralsActivityPresenterImpl presenter) {
    instance.presenter = presenter;
  }

  /**
   * A plain field write with no null check or copy, so the activity holds the same FilterItem
   * object the provider returned.
   */
  public static void injectFilterItem(MyReferralsActivity instance,
      RewardPassportFilterActivity.FilterItem filterItem) {
    instance.filterItem = filterItem;
  }
}
