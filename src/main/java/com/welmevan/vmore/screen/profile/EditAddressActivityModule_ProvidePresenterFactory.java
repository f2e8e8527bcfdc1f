/*
 * Turns EditAddressActivityModule.providePresenter into a Factory that resolves a profile
 * interactor and asks the module for a presenter on each get().
 */
package com.welmevan.vmore.screen.profile;

import com.welmevan.vmore.interactor.ProfileInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EditAddressActivityModule_ProvidePresenterFactory
    implements Factory<EditAddressActivityContract.Presenter> {
  private final EditAddressActivityModule module;

  private final Provider<ProfileInteractor> profileInteractorProvider;

  public EditAddressActivityModule_ProvidePresenterFactory(
      EditAddressActivityModule module,
      Provider<ProfileInteractor> profileInteractorProvider) {
    this.module = module;
    this.profileInteractorProvider = profileInteractorProvider;
  }

  /**
   * Nothing is cached here: every call fetches an interactor and builds a new presenter through
   * the module. A null presenter throws NullPointerException, and reuse needs a wrapper such as
   * DoubleCheck.
   */
  @Override
  public EditAddressActivityContract.Presenter get() {
    return Preconditions.checkNotNull(
        module.providePresenter(profileInteractorProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Equivalent to calling the constructor, but the result is typed as Factory.
   */
  public static Factory<EditAddressActivityContract.Presenter> create(
      EditAddressActivityModule module,
      Provider<ProfileInteractor> profileInteractorProvider) {
    return new EditAddressActivityModule_ProvidePresenterFactory(module, profileInteractorProvider);
  }
}
