/*
 * Fills a NotifyActivity's fields from four providers. injectMembers calls each provider once per
 * injection, sets the base-class DataRepository and PrefManager through
 * BaseActivity_MembersInjector, then sets the adapter and presenter through the static setters
 * below. DaggerNotifyActivityComponent also calls those setters directly, feeding them from its
 * own cached providers instead of building this injector.
 */
package com.welmevan.vmore.screen.notify;

import com.welmevan.vmore.adapter.NotifyAdapter;
import com.welmevan.vmore.app.DataRepository;
import com.welmevan.vmore.app.data.PrefManager;
import com.welmevan.vmore.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NotifyActivity_MembersInjector implements MembersInjector<NotifyActivity> {
  private final Provider<DataRepository> dataRepositoryProvider;

  private final Provider<PrefManager> prefManagerProvider;

  private final Provider<NotifyAdapter> notifyAdapterProvider;

  private final Provider<NotifyActivityContract.Presenter> presenterProvider;

  public NotifyActivity_MembersInjector(
      Provider<DataRepository> dataRepositoryProvider,
      Provider<PrefManager> prefManagerProvider,
      Provider<NotifyAdapter> notifyAdapterProvider,
      Provider<NotifyActivityContract.Presenter> presenterProvider) {
    this.dataRepositoryProvider = dataRepositoryProvider;
    this.prefManagerProvider = prefManagerProvider;
    this.notifyAdapterProvider = notifyAdapterProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<NotifyActivity> create(
      Provider<DataRepository> dataRepositoryProvider,
      Provider<PrefManager> prefManagerProvider,
      Provider<NotifyAdapter> notifyAdapterProvider,
      Provider<NotifyActivityContract.Presenter> presenterProvider) {
    return new NotifyActivity_MembersInjector(
        dataRepositoryProvider, prefManagerProvider, notifyAdapterProvider, presenterProvider);
  }

  @Override
  public void injectMembers(NotifyActivity instance) {
    // Base fields are set first. No value is checked for null here, so whatever a provider returns
    // is assigned as is.
    BaseActivity_MembersInjector.injectDataRepository(instance, dataRepositoryProvider.get());
    BaseActivity_MembersInjector.injectPrefManager(instance, prefManagerProvider.get());
    injectNotifyAdapter(instance, notifyAdapterProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Writes the field directly, which requires notifyAdapter and presenter in NotifyActivity to be
   * visible to this package.
   */
  public static void injectNotifyAdapter(NotifyActivity instance, NotifyAdapter notifyAdapter) {
    instance.notifyAdapter = notifyAdapter;
  }

  public static void injectPresenter(
      NotifyActivity instance, NotifyActivityContract.Presenter presenter) {
    instance.presenter = presenter;
  }
}
