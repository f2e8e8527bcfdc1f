/*
 * Injects a HistoryMainFragment with two values. The preference manager is declared on the base
 * fragment and set through BaseFragment_MembersInjector, and the ViewPagerAdapter is set here.
 * Unlike the activity injectors in this package, no data repository is involved.
 */
package com.welmevan.vmore.screen.profile;

import com.welmevan.vmore.adapter.ViewPagerAdapter;
import com.welmevan.vmore.app.data.PrefManager;
import com.welmevan.vmore.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HistoryMainFragment_MembersInjector implements MembersInjector<HistoryMainFragment> {
  private final Provider<PrefManager> prefManagerProvider;

  private final Provider<ViewPagerAdapter> viewPagerAdapterProvider;

  public HistoryMainFragment_MembersInjector(Provider<PrefManager> prefManagerProvider,
      Provider<ViewPagerAdapter> viewPagerAdapterProvider) {
    this.prefManagerProvider = prefManagerProvider;
    this.viewPagerAdapterProvider = viewPagerAdapterProvider;
  }

  public static MembersInjector<HistoryMainFragment> create(Provider<PrefManager> prefManagerProvider,
      Provider<ViewPagerAdapter> viewPagerAdapterProvider) {
    return new HistoryMainFragment_MembersInjector(prefManagerProvider, viewPagerAdapterProvider);
  }

  @Override
  public void injectMembers(HistoryMainFragment instance) {
    // The adapter provider is read after the preference manager. If the adapter factory backs that
    // provider, this get also builds a HistorySubFragment.
    BaseFragment_MembersInjector.injectPrefManager(instance, prefManagerProvider.get());
    injectViewPagerAdapter(instance, viewPagerAdapterProvider.get());
  }

  public static void injectViewPagerAdapter(HistoryMainFragment instance,
      ViewPagerAdapter viewPagerAdapter) {
    instance.viewPagerAdapter = viewPagerAdapter;
  }
}
