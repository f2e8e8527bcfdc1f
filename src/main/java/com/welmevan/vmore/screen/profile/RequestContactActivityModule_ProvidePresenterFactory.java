/*
 * Builds the request-contact presenter by passing a ProfileInteractor from its provider to the
 * module's providePresenter. The factory hands out the concrete
 * RequestContactActivityPresenterImpl type rather than an interface, so consumers bind to that
 * class.
 */
package com.welmevan.vmore.screen.profile;

import com.welmevan.vmore.interactor.ProfileInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RequestContactActivityModule_ProvidePresenterFactory
    implements Factory<RequestContactActivityPresenterImpl> {
  private final RequestContactActivityModule module;

  private final Provider<ProfileInteractor> profileInteractorProvider;

  public RequestContactActivityModule_ProvidePresenterFactory(
      RequestContactActivityModule module, Provider<ProfileInteractor> profileInteractorProvider) {
    this.module = module;
    this.profileInteractorProvider = profileInteractorProvider;
  }

  /**
   * An interactor is requested from the provider on every call. A null presenter from the module
   * makes checkNotNull throw instead of being returned.
   */
  @Override
  public RequestContactActivityPresenterImpl get() {
    return Preconditions.checkNotNull(
        module.providePresenter(profileInteractorProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RequestContactActivityPresenterImpl> create(
      RequestContactActivityModule module, Provider<ProfileInteractor> profileInteractorProvider) {
    return new RequestContactActivityModule_ProvidePresenterFactory(
        module, profileInteractorProvider);
  }
}
