/*
 * Injects a SubmissionQoo10Fragment. The preference manager goes through the base-fragment
 * injector and the presenter through injectPresenter. Unlike the activity injectors in this
 * package, it sets no DataRepository.
 */
package com.welmevan.vmore.screen.profile;

import com.welmevan.vmore.app.data.PrefManager;
import com.welmevan.vmore.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SubmissionQoo10Fragment_MembersInjector
    implements MembersInjector<SubmissionQoo10Fragment> {
  private final Provider<PrefManager> prefManagerProvider;

  private final Provider<SubmissionQoo10FragmentContract.Presenter> presenterProvider;

  public SubmissionQoo10Fragment_MembersInjector(
      Provider<PrefManager> prefManagerProvider,
      Provider<SubmissionQoo10FragmentContract.Presenter> presenterProvider) {
    this.prefManagerProvider = prefManagerProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SubmissionQoo10Fragment> create(
      Provider<PrefManager> prefManagerProvider,
      Provider<SubmissionQoo10FragmentContract.Presenter> presenterProvider) {
    return new SubmissionQoo10Fragment_MembersInjector(prefManagerProvider, presenterProvider);
  }

  /**
   * The preference manager is set before the presenter, and neither value is checked for null
   * here.
   */
  @Override
  public void injectMembers(SubmissionQoo10Fragment instance) {
    BaseFragment_MembersInjector.injectPrefManager(instance, prefManagerProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * This static setter writes the package-visible presenter field directly and can be used without
   * building an injector.
   */
  public static void injectPresenter(
      SubmissionQoo10Fragment instance, SubmissionQoo10FragmentContract.Presenter presenter) {
    instance.presenter = presenter;
  }
}
