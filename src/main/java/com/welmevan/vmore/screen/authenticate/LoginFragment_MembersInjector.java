/*
 * Assigns a LoginFragment its preference manager, through the BaseFragment_MembersInjector setter,
 * and its presenter, by writing the fragment's field directly. injectMembers pulls one value from
 * each stored provider per call; injectPresenter is also used on its own by
 * DaggerLoginFragmentComponent.
 */
package com.welmevan.vmore.screen.authenticate;

import com.welmevan.vmore.app.data.PrefManager;
import com.welmevan.vmore.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginFragment_MembersInjector implements MembersInjector<LoginFragment> {
  private final Provider<PrefManager> prefManagerProvider;

  private final Provider<LoginFragmentContract.Presenter> presenterProvider;

  public LoginFragment_MembersInjector(Provider<PrefManager> prefManagerProvider,
      Provider<LoginFragmentContract.Presenter> presenterProvider) {
    this.prefManagerProvider = prefManagerProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<LoginFragment> create(Provider<PrefManager> prefManagerProvider,
      Provider<LoginFragmentContract.Presenter> presenterProvider) {
    return new LoginFragment_MembersInjector(prefManagerProvider, presenterProvider);
  }

  @Override
  public void injectMembers(LoginFragment instance) {
    BaseFragment_MembersInjector.injectPrefManager(instance, prefManagerProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(LoginFragment instance,
      LoginFragmentContract.Presenter presenter) {
    // Direct field write, so LoginFragment.presenter must not be private; no null check happens
    // here.
    instance.presenter = presenter;
  }
}
