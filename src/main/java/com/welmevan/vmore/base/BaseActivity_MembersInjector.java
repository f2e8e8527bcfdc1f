/*
 * Assigns a DataRepository and a PrefManager to a BaseActivity's fields. injectMembers pulls one
 * value from each stored provider and hands it to the static setters, which write the fields
 * directly and can also be called on their own with ready instances.
 */
package com.welmevan.vmore.base;

import com.welmevan.vmore.app.DataRepository;
import com.welmevan.vmore.app.data.PrefManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseActivity_MembersInjector implements MembersInjector<BaseActivity> {
  private final Provider<DataRepository> dataRepositoryProvider;

  private final Provider<PrefManager> prefManagerProvider;

  public BaseActivity_MembersInjector(
      Provider<DataRepository> dataRepositoryProvider,
      Provider<PrefManager> prefManagerProvider) {
    this.dataRepositoryProvider = dataRepositoryProvider;
    this.prefManagerProvider = prefManagerProvider;
  }

  public static MembersInjector<BaseActivity> create(
      Provider<DataRepository> dataRepositoryProvider,
      Provider<PrefManager> prefManagerProvider) {
    return new BaseActivity_MembersInjector(dataRepositoryProvider, prefManagerProvider);
  }

  @Override
  public void injectMembers(BaseActivity instance) {
    // The repository is set before preferences; neither setter reads the other field, so this
    // order does not change the result.
    injectDataRepository(instance, dataRepositoryProvider.get());
    injectPrefManager(instance, prefManagerProvider.get());
  }

  public static void injectDataRepository(
      BaseActivity instance, DataRepository dataRepository) {
    instance.dataRepository = dataRepository;
  }

  public static void injectPrefManager(
      BaseActivity instance, PrefManager prefManager) {
    instance.prefManager = prefManager;
  }
}
