/*
 * Sets the injectable fields of DealFragment: the PrefManager through BaseFragment's injector and
 * the viewPagerAdapter field directly. injectMembers draws both values from the providers given to
 * create, while injectViewPagerAdapter lets a caller set only the adapter, using a value it
 * already holds.
 */
package com.welmevan.vmore.screen.landing.deal;

import com.welmevan.vmore.adapter.ViewPagerAdapter;
import com.welmevan.vmore.app.data.PrefManager;
import com.welmevan.vmore.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DealFragment_MembersInjector implements MembersInjector<DealFragment> {
  private final Provider<PrefManager> prefManagerProvider;

  private final Provider<ViewPagerAdapter> viewPagerAdapterProvider;

  public DealFragment_MembersInjector(
      Provider<PrefManager> prefManagerProvider,
      Provider<ViewPagerAdapter> viewPagerAdapterProvider) {
    this.prefManagerProvider = prefManagerProvider;
    this.viewPagerAdapterProvider = viewPagerAdapterProvider;
  }

  public static MembersInjector<DealFragment> create(
      Provider<PrefManager> prefManagerProvider,
      Provider<ViewPagerAdapter> viewPagerAdapterProvider) {
    return new DealFragment_MembersInjector(prefManagerProvider, viewPagerAdapterProvider);
  }

  @Override
  public void injectMembers(DealFragment instance) {
    BaseFragment_MembersInjector.injectPrefManager(instance, prefManagerProvider.get());
    // Assigned directly, so the field must be visible in this package; the base-class PrefManager
    // is set first.
    instance.viewPagerAdapter = viewPagerAdapterProvider.get();
  }

  public static void injectViewPagerAdapter(
      DealFragment instance, ViewPagerAdapter viewPagerAdapter) {
    instance.viewPagerAdapter = viewPagerAdapter;
  }
}
