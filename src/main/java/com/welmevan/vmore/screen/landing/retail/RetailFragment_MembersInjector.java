/*
 * Injects a RetailFragment with only its base-class PrefManager, fetched from the provider on each
 * injectMembers call and written through BaseFragment_MembersInjector.
 * DaggerRetailFragmentComponent does the same assignment but reads the PrefManager from its parent
 * component instead.
 */
package com.welmevan.vmore.screen.landing.retail;

import com.welmevan.vmore.app.data.PrefManager;
import com.welmevan.vmore.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RetailFragment_MembersInjector implements MembersInjector<RetailFragment> {
  private final Provider<PrefManager> prefManagerProvider;

  public RetailFragment_MembersInjector(Provider<PrefManager> prefManagerProvider) {
    this.prefManagerProvider = prefManagerProvider;
  }

  public static MembersInjector<RetailFragment> create(Provider<PrefManager> prefManagerProvider) {
    return new RetailFragment_MembersInjector(prefManagerProvider);
  }

  @Override
  public void injectMembers(RetailFragment instance) {
    BaseFragment_MembersInjector.injectPrefManager(instance, prefManagerProvider.get());
  }
}
