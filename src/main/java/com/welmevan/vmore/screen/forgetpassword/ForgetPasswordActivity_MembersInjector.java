/*
 * Fills ForgetPasswordActivity's injected fields: the base activity's data repository and pref
 * manager, then its presenter. It draws these from providers supplied at construction, or from
 * values passed to the static setter.
 */
package com.welmevan.vmore.screen.forgetpassword;

import com.welmevan.vmore.app.DataRepository;
import com.welmevan.vmore.app.data.PrefManager;
import com.welmevan.vmore.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ForgetPasswordActivity_MembersInjector
    implements MembersInjector<ForgetPasswordActivity> {
  private final Provider<DataRepository> dataRepositoryProvider;

  private final Provider<PrefManager> prefManagerProvider;

  private final Provider<ForgetPasswordActivityContract.Presenter> presenterProvider;

  public ForgetPasswordActivity_MembersInjector(
      Provider<DataRepository> dataRepositoryProvider,
      Provider<PrefManager> prefManagerProvider,
      Provider<ForgetPasswordActivityContract.Presenter> presenterProvider) {
    this.dataRepositoryProvider = dataRepositoryProvider;
    this.prefManagerProvider = prefManagerProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ForgetPasswordActivity> create(
      Provider<DataRepository> dataRepositoryProvider,
      Provider<PrefManager> prefManagerProvider,
      Provider<ForgetPasswordActivityContract.Presenter> presenterProvider) {
    return new ForgetPasswordActivity_MembersInjector(
        dataRepositoryProvider, prefManagerProvider, presenterProvider);
  }

  @Override
  public void injectMembers(ForgetPasswordActivity instance) {
    // Every call invokes get on each provider, so the objects are new unless the providers passed
    // in cache them. The base fields are set before the presenter.
    BaseActivity_MembersInjector.injectDataRepository(instance, dataRepositoryProvider.get());
    BaseActivity_MembersInjector.injectPrefManager(instance, prefManagerProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Assigns the field directly, so it must be visible from this package. The component uses this
   * setter with its memoized presenter.
   */
  public static void injectPresenter(
      ForgetPasswordActivity instance, ForgetPasswordActivityContract.Presenter presenter) {
    instance.presenter = presenter;
  }
}
