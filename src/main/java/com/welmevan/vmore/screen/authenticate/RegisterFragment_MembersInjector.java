/*
 * Fills a RegisterFragment's injected fields from two providers, setting the preference manager
 * through the base-fragment injector first and then the presenter. Other code can call the static
 * injectPresenter to set the presenter field without building an injector.
 */
package com.welmevan.vmore.screen.authenticate;

import com.welmevan.vmore.app.data.PrefManager;
import com.welmevan.vmore.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RegisterFragment_MembersInjector implements MembersInjector<RegisterFragment> {
  private final Provider<PrefManager> prefManagerProvider;

  private final Provider<RegisterFragmentContract.Presenter> presenterProvider;

  public RegisterFragment_MembersInjector(Provider<PrefManager> prefManagerProvider,
      Provider<RegisterFragmentContract.Presenter> presenterProvider) {
    this.prefManagerProvider = prefManagerProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<RegisterFragment> create(
      Provider<PrefManager> prefManagerProvider,
      Provider<RegisterFragmentContract.Presenter> presenterProvider) {
    return new RegisterFragment_MembersInjector(prefManagerProvider, presenterProvider);
  }

  @Override
  public void injectMembers(RegisterFragment instance) {
    BaseFragment_MembersInjector.injectPrefManager(instance, prefManagerProvider.get());
    // Each get() asks the supplied provider again, so whether the fragment receives a new or a
    // shared presenter depends on that provider.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(RegisterFragment instance,
      RegisterFragmentContract.Presenter presenter) {
    // The field is assigned directly, so it must not be private and must be visible within this
    // package.
    instance.presenter = presenter;
  }
}
