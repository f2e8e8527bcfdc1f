/*
 * Builds the address screen's presenter. It fetches a ProfileInteractor from its provider and
 * hands it to the module's providePresenter. A null presenter becomes a NullPointerException
 * instead of a null injection.
 */
package com.welmevan.vmore.screen.profile;

import com.welmevan.vmore.interactor.ProfileInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AddressInfoActivityModule_ProvidePresenterFactory implements Factory<AddressInfoActivityContract.Presenter> {
  private final AddressInfoActivityModule module;

  private final Provider<ProfileInteractor> profileInteractorProvider;

  public AddressInfoActivityModule_ProvidePresenterFactory(
      AddressInfoActivityModule module, Provider<ProfileInteractor> profileInteractorProvider) {
    this.module = module;
    this.profileInteractorProvider = profileInteractorProvider;
  }

  @Override
  public AddressInfoActivityContract.Presenter get() {
    // There is no caching at this level. Each get() asks the interactor provider and the module
    // again, so repeated calls can yield distinct presenters unless the caller wraps this factory.
    return Preconditions.checkNotNull(
        module.providePresenter(profileInteractorProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AddressInfoActivityContract.Presenter> create(
      AddressInfoActivityModule module, Provider<ProfileInteractor> profileInteractorProvider) {
    return new AddressInfoActivityModule_ProvidePresenterFactory(module, profileInteractorProvider);
  }
}
