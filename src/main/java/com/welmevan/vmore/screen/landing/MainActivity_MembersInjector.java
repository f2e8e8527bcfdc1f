/*
 * Fills the dependency fields of an already created MainActivity. injectMembers pulls one value
 * from each of twelve providers and writes it into the instance: first the two base-class members
 * through BaseActivity_MembersInjector, then the screen's own fragments, pager adapter, presenter
 * and location receiver. Providers are stored once at construction and queried again on every
 * injectMembers call. The static inject methods are bare field assignments, so each target field
 * on MainActivity must be non-private and visible from this package.
 */
package com.welmevan.vmore.screen.landing;

import com.welmevan.vmore.adapter.ViewPagerAdapter;
import com.welmevan.vmore.app.DataRepository;
import com.welmevan.vmore.app.data.PrefManager;
import com.welmevan.vmore.base.BaseActivity_MembersInjector;
import com.welmevan.vmore.receiver.LocationProviderChangedReceiver;
import com.welmevan.vmore.screen.landing.bargain4pal.B4PFragment;
import com.welmevan.vmore.screen.landing.deal.DealFragment;
import com.welmevan.vmore.screen.landing.deal.nearby.DealNearbyFragment;
import com.welmevan.vmore.screen.landing.deal.online.DealListFragment;
import com.welmevan.vmore.screen.landing.home.HomeFragment;
import com.welmevan.vmore.screen.landing.profile.ProfileFragment;
import com.welmevan.vmore.screen.landing.retail.RetailFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  /**
   * Used only for the base-class member, which is written through
   * BaseActivity_MembersInjector.injectDataRepository rather than a setter in this class.
   */
  private final Provider<DataRepository> dataRepositoryProvider;

  /**
   * Also a base-class member, written through BaseActivity_MembersInjector.injectPrefManager.
   */
  private final Provider<PrefManager> prefManagerProvider;

  private final Provider<HomeFragment> homeFragmentProvider;

  private final Provider<ProfileFragment> profileFragmentProvider;

  /**
   * Resolved independently of the fragment fields. Whether the adapter holds these same fragment
   * instances depends on how the providers are scoped.
   */
  private final Provider<ViewPagerAdapter> viewPagerAdapterProvider;

  private final Provider<B4PFragment> b4PFragmentProvider;

  private final Provider<RetailFragment> retailFragmentProvider;

  private final Provider<DealFragment> dealFragmentProvider;

  /**
   * Typed to the contract interface, so the activity receives whatever implementation
   * MainActivityModule.providePresenter returns.
   */
  private final Provider<MainActivityContract.Presenter> presenterProvider;

  private final Provider<DealListFragment> dealListFragmentProvider;

  private final Provider<DealNearbyFragment> dealNearbyFragmentProvider;

  private final Provider<LocationProviderChangedReceiver> locationProviderBRProvider;

  public MainActivity_MembersInjector(
      Provider<DataRepository> dataRepositoryProvider,
      Provider<PrefManager> prefManagerProvider,
      Provider<HomeFragment> homeFragmentProvider,
      Provider<ProfileFragment> profileFragmentProvider,
      Provider<ViewPagerAdapter> viewPagerAdapterProvider,
      Provider<B4PFragment> b4PFragmentProvider,
      Provider<RetailFragment> retailFragmentProvider,
      Provider<DealFragment> dealFragmentProvider,
      Provider<MainActivityContract.Presenter> presenterProvider,
      Provider<DealListFragment> dealListFragmentProvider,
      Provider<DealNearbyFragment> dealNearbyFragmentProvider,
      Provider<LocationProviderChangedReceiver> locationProviderBRProvider) {
    this.dataRepositoryProvider = dataRepositoryProvider;
    this.prefManagerProvider = prefManagerProvider;
    this.homeFragmentProvider = homeFragmentProvider;
    this.profileFragmentProvider = profileFragmentProvider;
    this.viewPagerAdapterProvider = viewPagerAdapterProvider;
    this.b4PFragmentProvider = b4PFragmentProvider;
    this.retailFragmentProvider = retailFragmentProvider;
    this.dealFragmentProvider = dealFragmentProvider;
    this.presenterProvider = presenterProvider;
    this.dealListFragmentProvider = dealListFragmentProvider;
    this.dealNearbyFragmentProvider = dealNearbyFragmentProvider;
    this.locationProviderBRProvider = locationProviderBRProvider;
  }

  /**
   * Only stores the providers. No value is created until injectMembers runs.
   */
  public static MembersInjector<MainActivity> create(
      Provider<DataRepository> dataRepositoryProvider,
      Provider<PrefManager> prefManagerProvider,
      Provider<HomeFragment> homeFragmentProvider,
      Provider<ProfileFragment> profileFragmentProvider,
      Provider<ViewPagerAdapter> viewPagerAdapterProvider,
      Provider<B4PFragment> b4PFragmentProvider,
      Provider<RetailFragment> retailFragmentProvider,
      Provider<DealFragment> dealFragmentProvider,
      Provider<MainActivityContract.Presenter> presenterProvider,
      Provider<DealListFragment> dealListFragmentProvider,
      Provider<DealNearbyFragment> dealNearbyFragmentProvider,
      Provider<LocationProviderChangedReceiver> locationProviderBRProvider) {
    return new MainActivity_MembersInjector(
        dataRepositoryProvider,
        prefManagerProvider,
        homeFragmentProvider,
        profileFragmentProvider,
        viewPagerAdapterProvider,
        b4PFragmentProvider,
        retailFragmentProvider,
        dealFragmentProvider,
        presenterProvider,
        dealListFragmentProvider,
        dealNearbyFragmentProvider,
        locationProviderBRProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // Base-class members are written first, then the screen's own. Every provider's get() runs on
    // each call, so injecting the same instance twice overwrites all twelve fields with whatever
    // the providers return at that time.
    BaseActivity_MembersInjector.injectDataRepository(instance, dataRepositoryProvider.get());
    BaseActivity_MembersInjector.injectPrefManager(instance, prefManagerProvider.get());
    // If any provider throws, injection stops at that line. Fields after it keep their previous
    // values, which can leave the activity partly injected.
    injectHomeFragment(instance, homeFragmentProvider.get());
    injectProfileFragment(instance, profileFragmentProvider.get());
    injectViewPagerAdapter(instance, viewPagerAdapterProvider.get());
    injectB4PFragment(instance, b4PFragmentProvider.get());
    injectRetailFragment(instance, retailFragmentProvider.get());
    injectDealFragment(instance, dealFragmentProvider.get());
    // Only assigns the field; nothing here connects the presenter to the activity or to the
    // fragments set around it.
    injectPresenter(instance, presenterProvider.get());
    injectDealListFragment(instance, dealListFragmentProvider.get());
    injectDealNearbyFragment(instance, dealNearbyFragmentProvider.get());
    injectLocationProviderBR(instance, locationProviderBRProvider.get());
  }

  /**
   * Each static inject method is a single field write with no null check, so a null argument is
   * stored as is.
   */
  public static void injectHomeFragment(MainActivity instance, HomeFragment homeFragment) {
    instance.homeFragment = homeFragment;
  }

  public static void injectProfileFragment(
      MainActivity instance, ProfileFragment profileFragment) {
    instance.profileFragment = profileFragment;
  }

  public static void injectViewPagerAdapter(
      MainActivity instance, ViewPagerAdapter viewPagerAdapter) {
    instance.viewPagerAdapter = viewPagerAdapter;
  }

  public static void injectB4PFragment(MainActivity instance, B4PFragment b4PFragment) {
    instance.b4PFragment = b4PFragment;
  }

  public static void injectRetailFragment(MainActivity instance, RetailFragment retailFragment) {
    instance.retailFragment = retailFragment;
  }

  public static void injectDealFragment(MainActivity instance, DealFragment dealFragment) {
    instance.dealFragment = dealFragment;
  }

  public static void injectPresenter(
      MainActivity instance, MainActivityContract.Presenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectDealListFragment(
      MainActivity instance, DealListFragment dealListFragment) {
    instance.dealListFragment = dealListFragment;
  }

  public static void injectDealNearbyFragment(
      MainActivity instance, DealNearbyFragment dealNearbyFragment) {
    instance.dealNearbyFragment = dealNearbyFragment;
  }

  /**
   * The receiver is only stored here; this class does not register it anywhere.
   */
  public static void injectLocationProviderBR(
      MainActivity instance, LocationProviderChangedReceiver locationProviderBR) {
    instance.locationProviderBR = locationProviderBR;
  }
}
