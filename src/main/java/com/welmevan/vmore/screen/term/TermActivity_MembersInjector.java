/*
 * Sets a TermActivity's injected fields from three providers: first the two base-class fields
 * through BaseActivity_MembersInjector, then the presenter field. injectPresenter is static, so a
 * component that already holds a presenter can set the field without building this injector, as
 * DaggerTermActivityComponent does.
 */
package com.welmevan.vmore.screen.term;

import com.welmevan.vmore.app.DataRepository;
import com.welmevan.vmore.app.data.PrefManager;
import com.welmevan.vmore.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TermActivity_MembersInjector implements MembersInjector<TermActivity> {
  private final Provider<DataRepository> dataRepositoryProvider;

  private final Provider<PrefManager> prefManagerProvider;

  private final Provider<TermActivityContract.Presenter> presenterProvider;

  public TermActivity_MembersInjector(
      Provider<DataRepository> dataRepositoryProvider,
      Provider<PrefManager> prefManagerProvider,
      Provider<TermActivityContract.Presenter> presenterProvider) {
    this.dataRepositoryProvider = dataRepositoryProvider;
    this.prefManagerProvider = prefManagerProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<TermActivity> create(
      Provider<DataRepository> dataRepositoryProvider,
      Provider<PrefManager> prefManagerProvider,
      Provider<TermActivityContract.Presenter> presenterProvider) {
    return new TermActivity_MembersInjector(
        dataRepositoryProvider, prefManagerProvider, presenterProvider);
  }

  @Override
  public void injectMembers(TermActivity instance) {
    BaseActivity_MembersInjector.injectDataRepository(instance, dataRepositoryProvider.get());
    BaseActivity_MembersInjector.injectPrefManager(instance, prefManagerProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(
      TermActivity instance, TermActivityContract.Presenter presenter) {
    // This is a direct field write, so presenter must be accessible from this package. A null
    // argument is stored as is.
    instance.presenter = presenter;
  }
}
