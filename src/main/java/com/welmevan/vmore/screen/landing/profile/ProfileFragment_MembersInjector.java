/*
 * Fills a ProfileFragment's preference manager, presenter and country map from three providers.
 * The first goes through the base fragment injector; the other two are written straight into the
 * fragment's fields from within the same package. The static injectPresenter and injectCountryMap
 * helpers each set one field, and DaggerProfileFragmentComponent calls them.
 */
package com.welmevan.vmore.screen.landing.profile;

import com.welmevan.vmore.app.data.PrefManager;
import com.welmevan.vmore.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import java.util.Map;

import javax.inject.Provider;

public final class ProfileFragment_MembersInjector implements MembersInjector<ProfileFragment> {
  private final Provider<PrefManager> prefManagerProvider;

  private final Provider<ProfileFragmentContract.Presenter> presenterProvider;

  private final Provider<Map<String, Integer>> countryMapProvider;

  public ProfileFragment_MembersInjector(
      Provider<PrefManager> prefManagerProvider,
      Provider<ProfileFragmentContract.Presenter> presenterProvider,
      Provider<Map<String, Integer>> countryMapProvider) {
    this.prefManagerProvider = prefManagerProvider;
    this.presenterProvider = presenterProvider;
    this.countryMapProvider = countryMapProvider;
  }

  public static MembersInjector<ProfileFragment> create(
      Provider<PrefManager> prefManagerProvider,
      Provider<ProfileFragmentContract.Presenter> presenterProvider,
      Provider<Map<String, Integer>> countryMapProvider) {
    return new ProfileFragment_MembersInjector(
        prefManagerProvider, presenterProvider, countryMapProvider);
  }

  @Override
  public void injectMembers(ProfileFragment instance) {
    // Each provider is asked once per injectMembers call, so a provider without caching gives this
    // fragment its own presenter and map.
    BaseFragment_MembersInjector.injectPrefManager(instance, prefManagerProvider.get());
    instance.presenter = presenterProvider.get();
    instance.countryMap = countryMapProvider.get();
  }

  public static void injectPresenter(
      ProfileFragment instance, ProfileFragmentContract.Presenter presenter) {
    instance.presenter = presenter;
  }

  /**
   * Stores the map reference as given, with no null check or copy, so the fragment shares it with
   * whoever supplied it.
   */
  public static void injectCountryMap(
      ProfileFragment instance, Map<String, Integer> countryMap) {
    instance.countryMap = countryMap;
  }
}
