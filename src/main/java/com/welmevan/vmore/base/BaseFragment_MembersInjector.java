/*
 * Assigns a PrefManager to a BaseFragment's field, either from the stored provider through
 * injectMembers or directly with a ready instance through the static injectPrefManager.
 */
package com.welmevan.vmore.base;

import com.welmevan.vmore.app.data.PrefManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseFragment_MembersInjector implements MembersInjector<BaseFragment> {
  private final Provider<PrefManager> prefManagerProvider;

  public BaseFragment_MembersInjector(Provider<PrefManager> prefManagerProvider) {
    this.prefManagerProvider = prefManagerProvider;
  }

  public static MembersInjector<BaseFragment> create(Provider<PrefManager> prefManagerProvider) {
    return new BaseFragment_MembersInjector(prefManagerProvider);
  }

  @Override
  public void injectMembers(BaseFragment instance) {
    // Calls get on every injection, so sharing depends on the provider supplied.
    injectPrefManager(instance, prefManagerProvider.get());
  }

  public static void injectPrefManager(
      BaseFragment instance, PrefManager prefManager) {
    instance.prefManager = prefManager;
  }
}
