/*
 * Sets the prefManager field of a VMoreApp, either by pulling from a stored provider in
 * injectMembers or directly through the static injectPrefManager, which DaggerAppComponent calls
 * with its shared PrefManager.
 */
package com.welmevan.vmore.app;

import com.welmevan.vmore.app.data.PrefManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VMoreApp_MembersInjector implements MembersInjector<VMoreApp> {
  private final Provider<PrefManager> prefManagerProvider;

  public VMoreApp_MembersInjector(Provider<PrefManager> prefManagerProvider) {
    this.prefManagerProvider = prefManagerProvider;
  }

  public static MembersInjector<VMoreApp> create(Provider<PrefManager> prefManagerProvider) {
    return new VMoreApp_MembersInjector(prefManagerProvider);
  }

  @Override
  public void injectMembers(VMoreApp instance) {
    // A fresh get happens on every call, so whether instances repeat depends on the provider
    // passed in.
    injectPrefManager(instance, prefManagerProvider.get());
  }

  public static void injectPrefManager(VMoreApp instance, PrefManager prefManager) {
    instance.prefManager = prefManager;
  }
}
