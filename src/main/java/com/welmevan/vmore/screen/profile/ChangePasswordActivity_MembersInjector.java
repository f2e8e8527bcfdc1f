/*
 * Fills a ChangePasswordActivity's fields. The data repository and pref manager are set through
 * the base activity's injector first, then the presenter. Each comes from its own provider, read
 * once per injectMembers call.
 */
package com.welmevan.vmore.screen.profile;

import com.welmevan.vmore.app.DataRepository;
import com.welmevan.vmore.app.data.PrefManager;
import com.welmevan.vmore.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChangePasswordActivity_MembersInjector implements MembersInjector<ChangePasswordActivity> {
  private final Provider<DataRepository> dataRepositoryProvider;

  private final Provider<PrefManager> prefManagerProvider;

  private final Provider<ChangePasswordActivityContract.Presenter> presenterProvider;

  public ChangePasswordActivity_MembersInjector(
      Provider<DataRepository> dataRepositoryProvider,
      Provider<PrefManager> prefManagerProvider,
      Provider<ChangePasswordActivityContract.Presenter> presenterProvider) {
    this.dataRepositoryProvider = dataRepositoryProvider;
    this.prefManagerProvider = prefManagerProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ChangePasswordActivity> create(
      Provider<DataRepository> dataRepositoryProvider,
      Provider<PrefManager> prefManagerProvider,
      Provider<ChangePasswordActivityContract.Presenter> presenterProvider) {
    return new ChangePasswordActivity_MembersInjector(dataRepositoryProvider, prefManagerProvider, presenterProvider);
  }

  /**
   * Base fields are written before the presenter, so code that runs on presenter assignment can
   * already see the repository and pref manager. The providers are read fresh on every call.
   */
  @Override
  public void injectMembers(ChangePasswordActivity instance) {
    BaseActivity_MembersInjector.injectDataRepository(instance, dataRepositoryProvider.get());
    BaseActivity_MembersInjector.injectPrefManager(instance, prefManagerProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(ChangePasswordActivity instance,
      ChangePasswordActivityContract.Presenter presenter) {
    // This writes the field directly with no null check, so presenter must not be private in
    // ChangePasswordActivity.
    instance.presenter = presenter;
  }
}
