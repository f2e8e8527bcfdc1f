/*
 * Assigns the five dependencies of an AuthenticateActivity: the data repository and preference
 * manager go through the BaseActivity_MembersInjector setters, and the presenter plus the login
 * and register fragments go into the activity's own fields. The constructor and create only keep
 * the providers; injectMembers fetches from each provider once per call, in the order shown, and
 * the static inject methods can also be called alone with ready values.
 */
package com.welmevan.vmore.screen.authenticate;

import com.welmevan.vmore.app.DataRepository;
import com.welmevan.vmore.app.data.PrefManager;
import com.welmevan.vmore.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AuthenticateActivity_MembersInjector implements MembersInjector<AuthenticateActivity> {
  private final Provider<DataRepository> dataRepositoryProvider;

  private final Provider<PrefManager> prefManagerProvider;

  private final Provider<AuthenticateActivityContract.Presenter> presenterProvider;

  private final Provider<LoginFragment> loginFragmentProvider;

  private final Provider<RegisterFragment> registerFragmentProvider;

  public AuthenticateActivity_MembersInjector(Provider<DataRepository> dataRepositoryProvider,
      Provider<PrefManager> prefManagerProvider,
      Provider<AuthenticateActivityContract.Presenter> presenterProvider,
      Provider<LoginFragment> loginFragmentProvider,
      Provider<RegisterFragment> registerFragmentProvider) {
    this.dataRepositoryProvider = dataRepositoryProvider;
    this.prefManagerProvider = prefManagerProvider;
    this.presenterProvider = presenterProvider;
    this.loginFragmentProvider = loginFragmentProvider;
    this.registerFragmentProvider = registerFragmentProvider;
  }

  public static MembersInjector<AuthenticateActivity> create(
      Provider<DataRepository> dataRepositoryProvider, Provider<PrefManager> prefManagerProvider,
      Provider<AuthenticateActivityContract.Presenter> presenterProvider,
      Provider<LoginFragment> loginFragmentProvider,
      Provider<RegisterFragment> registerFragmentProvider) {
    return new AuthenticateActivity_MembersInjector(
        dataRepositoryProvider,
        prefManagerProvider,
        presenterProvider,
        loginFragmentProvider,
        registerFragmentProvider);
  }

  @Override
  public void injectMembers(AuthenticateActivity instance) {
    // Base-class fields are set before the activity's own, so a failure in a later provider leaves
    // the base fields already filled.
    BaseActivity_MembersInjector.injectDataRepository(instance, dataRepositoryProvider.get());
    BaseActivity_MembersInjector.injectPrefManager(instance, prefManagerProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectLoginFragment(instance, loginFragmentProvider.get());
    injectRegisterFragment(instance, registerFragmentProvider.get());
  }

  /**
   * Writes the field directly, which needs AuthenticateActivity.presenter to be non-private and in
   * this package; DaggerAuthenticateActivityComponent calls this and the two methods below without
   * building this injector.
   */
  public static void injectPresenter(
      AuthenticateActivity instance, AuthenticateActivityContract.Presenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectLoginFragment(AuthenticateActivity instance,
      LoginFragment loginFragment) {
    instance.loginFragment = loginFragment;
  }

  public static void injectRegisterFragment(AuthenticateActivity instance,
      RegisterFragment registerFragment) {
    instance.registerFragment = registerFragment;
  }
}
