/*
 * Sets the base-activity data repository and preference manager on a PermissionActivity by
 * fetching one value from each stored Provider and passing it to the BaseActivity_MembersInjector
 * setters. The constructor and create only keep the providers; nothing is fetched until
 * injectMembers runs.
 */
package com.welmevan.vmore.screen;

import com.welmevan.vmore.app.DataRepository;
import com.welmevan.vmore.app.data.PrefManager;
import com.welmevan.vmore.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PermissionActivity_MembersInjector implements MembersInjector<PermissionActivity> {
  private final Provider<DataRepository> dataRepositoryProvider;

  private final Provider<PrefManager> prefManagerProvider;

  public PermissionActivity_MembersInjector(Provider<DataRepository> dataRepositoryProvider,
      Provider<PrefManager> prefManagerProvider) {
    this.dataRepositoryProvider = dataRepositoryProvider;
    this.prefManagerProvider = prefManagerProvider;
  }

  public static MembersInjector<PermissionActivity> create(
      Provider<DataRepository> dataRepositoryProvider, Provider<PrefManager> prefManagerProvider) {
    return new PermissionActivity_MembersInjector(dataRepositoryProvider, prefManagerProvider);
  }

  @Override
  public void injectMembers(PermissionActivity instance) {
    // Providers are asked on every call, so whether two activities share a repository depends on
    // how the given provider scopes it.
    BaseActivity_MembersInjector.injectDataRepository(instance, dataRepositoryProvider.get());
    BaseActivity_MembersInjector.injectPrefManager(instance, prefManagerProvider.get());
  }
}
