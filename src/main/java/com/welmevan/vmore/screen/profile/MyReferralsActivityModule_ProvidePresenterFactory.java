/*
 * Builds the MyReferralsActivityPresenterImpl by fetching a ProfileInteractor and passing it to
 * MyReferralsActivityModule.providePresenter. It follows the same shape as the history
 * sub-fragment presenter factory, which also takes a ProfileInteractor.
 */
package com.welmevan.vmore.screen.profile;

import com.welmevan.vmore.interactor.ProfileInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MyReferralsActivityModule_ProvidePresenterFactory implements Factory<MyReferralsActivityPresenterImpl> {
  private final MyReferralsActivityModule module;

  private final Provider<ProfileInteractor> profileInteractorProvider;

  public MyReferralsActivityModule_ProvidePresenterFactory(MyReferralsActivityModule module,
      Provider<ProfileInteractor> profileInteractorProvider) {
    this.module = module;
    this.profileInteractorProvider = profileInteractorProvider;
  }

  @Override
  public MyReferralsActivityPresenterImpl get() {
    // The interactor is obtained first, so an exception from its provider skips the module call. A
    // null presenter throws here instead of reaching MyReferralsActivity.
    return Preconditions.checkNotNull(module.providePresenter(profileInteractorProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MyReferralsActivityPresenterImpl> create(MyReferralsActivityModule module,
      Provider<ProfileInteractor> profileInteractorProvider) {
    return new MyReferralsActivityModule_ProvidePresenterFactory(module, profileInteractorProvider);
  }
}
