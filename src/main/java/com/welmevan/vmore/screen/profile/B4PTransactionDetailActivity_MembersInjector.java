/*
 * Fills the injectable fields of a B4PTransactionDetailActivity. The repository and pref manager
 * are set through the base activity's injector, then the shopping fragment, travel fragment, pager
 * adapter and presenter. injectMembers pulls one value from each of six providers in that order.
 * The static methods set one field each for callers that already hold the value.
 */
package com.welmevan.vmore.screen.profile;

import com.welmevan.vmore.adapter.ViewPagerAdapter;
import com.welmevan.vmore.app.DataRepository;
import com.welmevan.vmore.app.data.PrefManager;
import com.welmevan.vmore.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class B4PTransactionDetailActivity_MembersInjector implements MembersInjector<B4PTransactionDetailActivity> {
  private final Provider<DataRepository> dataRepositoryProvider;

  private final Provider<PrefManager> prefManagerProvider;

  /**
   * The shopping and travel providers share a type, so only argument position separates them in
   * the constructor and in create. Swapping the two arguments would still compile but would store
   * each fragment in the other's field.
   */
  private final Provider<B4PTransactionListFragment> shoppingFragmentProvider;

  private final Provider<B4PTransactionListFragment> travelFragmentProvider;

  private final Provider<ViewPagerAdapter> pagerAdapterProvider;

  private final Provider<B4PTransactionDetailActivityContract.Presenter> presenterProvider;

  public B4PTransactionDetailActivity_MembersInjector(
      Provider<DataRepository> dataRepositoryProvider,
      Provider<PrefManager> prefManagerProvider,
      Provider<B4PTransactionListFragment> shoppingFragmentProvider,
      Provider<B4PTransactionListFragment> travelFragmentProvider,
      Provider<ViewPagerAdapter> pagerAdapterProvider,
      Provider<B4PTransactionDetailActivityContract.Presenter> presenterProvider) {
    this.dataRepositoryProvider = dataRepositoryProvider;
    this.prefManagerProvider = prefManagerProvider;
    this.shoppingFragmentProvider = shoppingFragmentProvider;
    this.travelFragmentProvider = travelFragmentProvider;
    this.pagerAdapterProvider = pagerAdapterProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<B4PTransactionDetailActivity> create(
      Provider<DataRepository> dataRepositoryProvider,
      Provider<PrefManager> prefManagerProvider,
      Provider<B4PTransactionListFragment> shoppingFragmentProvider,
      Provider<B4PTransactionListFragment> travelFragmentProvider,
      Provider<ViewPagerAdapter> pagerAdapterProvider,
      Provider<B4PTransactionDetailActivityContract.Presenter> presenterProvider) {
    return new B4PTransactionDetailActivity_MembersInjector(dataRepositoryProvider, prefManagerProvider, shoppingFragmentProvider, travelFragmentProvider, pagerAdapterProvider, presenterProvider);
  }

  /**
   * The fragments are injected before the pager adapter, but the adapter comes from its own
   * provider. Whether it holds the same fragment objects as shoppingFragment and travelFragment
   * therefore depends on those providers returning cached instances.
   */
  @Override
  public void injectMembers(B4PTransactionDetailActivity instance) {
    BaseActivity_MembersInjector.injectDataRepository(instance, dataRepositoryProvider.get());
    BaseActivity_MembersInjector.injectPrefManager(instance, prefManagerProvider.get());
    injectShoppingFragment(instance, shoppingFragmentProvider.get());
    injectTravelFragment(instance, travelFragmentProvider.get());
    injectPagerAdapter(instance, pagerAdapterProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectShoppingFragment(B4PTransactionDetailActivity instance,
      B4PTransactionListFragment shoppingFragment) {
    // These are direct field writes, so the target fields must not be private, and no null check
    // happens here.
    instance.shoppingFragment = shoppingFragment;
  }

  public static void injectTravelFragment(B4PTransactionDetailActivity instance,
      B4PTransactionListFragment travelFragment) {
    instance.travelFragment = travelFragment;
  }

  public static void injectPagerAdapter(B4PTransactionDetailActivity instance,
      ViewPagerAdapter pagerAdapter) {
    instance.pagerAdapter = pagerAdapter;
  }

  public static void injectPresenter(B4PTransactionDetailActivity instance,
      B4PTransactionDetailActivityContract.Presenter presenter) {
    instance.presenter = presenter;
  }
}
