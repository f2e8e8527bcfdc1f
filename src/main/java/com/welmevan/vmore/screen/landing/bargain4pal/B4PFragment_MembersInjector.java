/*
 * Fills the injectable fields of a B4PFragment. It sets the PrefManager declared on the base
 * fragment type through BaseFragment_MembersInjector, then the fragment's own viewPagerAdapter
 * field. Each injectMembers call asks both providers for a value, so whether instances are shared
 * depends on the providers passed in.
 */
package com.welmevan.vmore.screen.landing.bargain4pal;

import com.welmevan.vmore.adapter.ViewPagerAdapter;
import com.welmevan.vmore.app.data.PrefManager;
import com.welmevan.vmore.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class B4PFragment_MembersInjector implements MembersInjector<B4PFragment> {
  private final Provider<PrefManager> prefManagerProvider;

  private final Provider<ViewPagerAdapter> viewPagerAdapterProvider;

  public B4PFragment_MembersInjector(
      Provider<PrefManager> prefManagerProvider,
      Provider<ViewPagerAdapter> viewPagerAdapterProvider) {
    this.prefManagerProvider = prefManagerProvider;
    this.viewPagerAdapterProvider = viewPagerAdapterProvider;
  }

  public static MembersInjector<B4PFragment> create(
      Provider<PrefManager> prefManagerProvider,
      Provider<ViewPagerAdapter> viewPagerAdapterProvider) {
    return new B4PFragment_MembersInjector(prefManagerProvider, viewPagerAdapterProvider);
  }

  @Override
  public void injectMembers(B4PFragment instance) {
    // The base-type field is assigned before the subclass field, and each provider's get runs just
    // before its own assignment.
    BaseFragment_MembersInjector.injectPrefManager(instance, prefManagerProvider.get());
    injectViewPagerAdapter(instance, viewPagerAdapterProvider.get());
  }

  /**
   * Static so a component can assign this one field with an adapter it already holds, without
   * building an injector; DaggerB4PFragmentComponent calls it this way.
   */
  public static void injectViewPagerAdapter(
      B4PFragment instance, ViewPagerAdapter viewPagerAdapter) {
    instance.viewPagerAdapter = viewPagerAdapter;
  }
}
