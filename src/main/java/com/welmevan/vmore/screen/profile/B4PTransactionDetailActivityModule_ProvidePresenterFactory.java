/*
 * Builds the transaction detail presenter. It fetches a ProfileInteractor from its provider and
 * passes it to the module's providePresenter. A null result raises a NullPointerException with a
 * fixed message.
 */
package com.welmevan.vmore.screen.profile;

import com.welmevan.vmore.interactor.ProfileInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class B4PTransactionDetailActivityModule_ProvidePresenterFactory implements Factory<B4PTransactionDetailActivityContract.Presenter> {
  private final B4PTransactionDetailActivityModule module;

  private final Provider<ProfileInteractor> profileInteractorProvider;

  public B4PTransactionDetailActivityModule_ProvidePresenterFactory(
      B4PTransactionDetailActivityModule module, Provider<ProfileInteractor> profileInteractorProvider) {
    this.module = module;
    this.profileInteractorProvider = profileInteractorProvider;
  }

  @Override
  public B4PTransactionDetailActivityContract.Presenter get() {
    // Each call reaches both the interactor provider and the module, so reuse of one presenter
    // depends on a caching wrapper outside this class.
    return Preconditions.checkNotNull(
        module.providePresenter(profileInteractorProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<B4PTransactionDetailActivityContract.Presenter> create(
      B4PTransactionDetailActivityModule module, Provider<ProfileInteractor> profileInteractorProvider) {
    return new B4PTransactionDetailActivityModule_ProvidePresenterFactory(module, profileInteractorProvider);
  }
}
