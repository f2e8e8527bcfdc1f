/*
 * Injects a HomeFragment's preference manager, adapter and presenter from three providers. The
 * preference manager is set through the base fragment injector, and the other two by direct field
 * writes. The static injectHomeAdapter and injectPresenter helpers each set one field;
 * DaggerHomeFragmentComponent uses them to fill the fragment without building this class.
 */
package com.welmevan.vmore.screen.landing.home;

import com.welmevan.vmore.adapter.HomeAdapter;
import com.welmevan.vmore.app.data.PrefManager;
import com.welmevan.vmore.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeFragment_MembersInjector implements MembersInjector<HomeFragment> {
  private final Provider<PrefManager> prefManagerProvider;

  private final Provider<HomeAdapter> homeAdapterProvider;

  private final Provider<HomeFragmentContract.Presenter> presenterProvider;

  public HomeFragment_MembersInjector(
      Provider<PrefManager> prefManagerProvider,
      Provider<HomeAdapter> homeAdapterProvider,
      Provider<HomeFragmentContract.Presenter> presenterProvider) {
    this.prefManagerProvider = prefManagerProvider;
    this.homeAdapterProvider = homeAdapterProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<HomeFragment> create(
      Provider<PrefManager> prefManagerProvider,
      Provider<HomeAdapter> homeAdapterProvider,
      Provider<HomeFragmentContract.Presenter> presenterProvider) {
    return new HomeFragment_MembersInjector(
        prefManagerProvider, homeAdapterProvider, presenterProvider);
  }

  @Override
  public void injectMembers(HomeFragment instance) {
    // The base fragment field is set first, then the fragment's own fields; each provider is asked
    // once per call.
    BaseFragment_MembersInjector.injectPrefManager(instance, prefManagerProvider.get());
    instance.homeAdapter = homeAdapterProvider.get();
    instance.presenter = presenterProvider.get();
  }

  /**
   * Plain assignment with no null check; calling it again overwrites the adapter.
   */
  public static void injectHomeAdapter(
      HomeFragment instance, HomeAdapter homeAdapter) {
    instance.homeAdapter = homeAdapter;
  }

  public static void injectPresenter(
      HomeFragment instance, HomeFragmentContract.Presenter presenter) {
    instance.presenter = presenter;
  }
}
