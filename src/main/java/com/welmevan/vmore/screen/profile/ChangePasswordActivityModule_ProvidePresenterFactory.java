/*
 * Builds the change password presenter. It fetches a ProfileInteractor from its provider and
 * passes it to the module's providePresenter. If the module returns null, a NullPointerException
 * with a fixed message is thrown.
 */
package com.welmevan.vmore.screen.profile;

import com.welmevan.vmore.interactor.ProfileInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ChangePasswordActivityModule_ProvidePresenterFactory implements Factory<ChangePasswordActivityContract.Presenter> {
  private final ChangePasswordActivityModule module;

  private final Provider<ProfileInteractor> profileInteractorProvider;

  public ChangePasswordActivityModule_ProvidePresenterFactory(
      ChangePasswordActivityModule module, Provider<ProfileInteractor> profileInteractorProvider) {
    this.module = module;
    this.profileInteractorProvider = profileInteractorProvider;
  }

  @Override
  public ChangePasswordActivityContract.Presenter get() {
    // The interactor is requested on each get(), and nothing is cached here. A single shared
    // presenter is only possible if this factory is wrapped by a caching provider.
    return Preconditions.checkNotNull(
        module.providePresenter(profileInteractorProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ChangePasswordActivityContract.Presenter> create(
      ChangePasswordActivityModule module, Provider<ProfileInteractor> profileInteractorProvider) {
    return new ChangePasswordActivityModule_ProvidePresenterFactory(module, profileInteractorProvider);
  }
}
