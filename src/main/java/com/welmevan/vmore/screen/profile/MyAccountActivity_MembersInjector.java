/*
 * Injects a MyAccountActivity with only the two dependencies its base class declares, the data
 * repository and the preference manager, both assigned through BaseActivity_MembersInjector. There
 * are no screen-specific fields, so create and the constructor take just these two providers.
 */
package com.welmevan.vmore.screen.profile;

import com.welmevan.vmore.app.DataRepository;
import com.welmevan.vmore.app.data.PrefManager;
import com.welmevan.vmore.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyAccountActivity_MembersInjector implements MembersInjector<MyAccountActivity> {
  private final Provider<DataRepository> dataRepositoryProvider;

  private final Provider<PrefManager> prefManagerProvider;

  public MyAccountActivity_MembersInjector(Provider<DataRepository> dataRepositoryProvider,
      Provider<PrefManager> prefManagerProvider) {
    this.dataRepositoryProvider = dataRepositoryProvider;
    this.prefManagerProvider = prefManagerProvider;
  }

  public static MembersInjector<MyAccountActivity> create(
      Provider<DataRepository> dataRepositoryProvider,
      Provider<PrefManager> prefManagerProvider) {
    return new MyAccountActivity_MembersInjector(dataRepositoryProvider, prefManagerProvider);
  }

  /**
   * Sets the repository before the preference manager, the same order as the other activity
   * injectors in this package.
   */
  @Override
  public void injectMembers(MyAccountActivity instance) {
    BaseActivity_MembersInjector.injectDataRepository(instance, dataRepositoryProvider.get());
    BaseActivity_MembersInjector.injectPrefManager(instance, prefManagerProvider.get());
  }
}
