/*
 * Injects the QR scanning activity: injectMembers sets the base activity's data repository, then
 * its pref manager, then the presenter, with one get() per provider per call. The component above
 * skips this class's instance and calls the static injectPresenter itself after setting the base
 * fields.
 */
package com.welmevan.vmore.screen.qrscan;

import com.welmevan.vmore.app.DataRepository;
import com.welmevan.vmore.app.data.PrefManager;
import com.welmevan.vmore.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ScanQrActivity_MembersInjector implements MembersInjector<ScanQrActivity> {
  private final Provider<DataRepository> dataRepositoryProvider;

  private final Provider<PrefManager> prefManagerProvider;

  private final Provider<ScanQrActivityContract.Presenter> presenterProvider;

  public ScanQrActivity_MembersInjector(
      Provider<DataRepository> dataRepositoryProvider,
      Provider<PrefManager> prefManagerProvider,
      Provider<ScanQrActivityContract.Presenter> presenterProvider) {
    this.dataRepositoryProvider = dataRepositoryProvider;
    this.prefManagerProvider = prefManagerProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ScanQrActivity> create(
      Provider<DataRepository> dataRepositoryProvider,
      Provider<PrefManager> prefManagerProvider,
      Provider<ScanQrActivityContract.Presenter> presenterProvider) {
    return new ScanQrActivity_MembersInjector(
        dataRepositoryProvider, prefManagerProvider, presenterProvider);
  }

  @Override
  public void injectMembers(ScanQrActivity instance) {
    // If any provider's get() throws, the fields set before it stay assigned and the later ones
    // stay untouched.
    BaseActivity_MembersInjector.injectDataRepository(instance, dataRepositoryProvider.get());
    BaseActivity_MembersInjector.injectPrefManager(instance, prefManagerProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(
      ScanQrActivity instance, ScanQrActivityContract.Presenter presenter) {
    // Assigns the field directly, so the presenter field must not be private.
    instance.presenter = presenter;
  }
}
