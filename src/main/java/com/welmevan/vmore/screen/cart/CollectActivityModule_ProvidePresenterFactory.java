/*
 * Produces the collect-screen presenter from a ProfileInteractor, which is fetched from its
 * provider on every get() and handed to CollectActivityModule.providePresenter. Unlike the two
 * cart presenter factories, it depends on the profile interactor rather than the cart payment one.
 */
package com.welmevan.vmore.screen.cart;

import com.welmevan.vmore.interactor.ProfileInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Factory that supplies the presenter from CollectActivityModule
 **/
public final class CollectActivityModule_ProvidePresenterFactory implements Factory<CollectActivityContract.Presenter> {
  private final CollectActivityModule module;

  private final Provider<ProfileInteractor> profileInteractorProvider;

  public CollectActivityModule_ProvidePresenterFactory(CollectActivityModule module,
      Provider<ProfileInteractor> profileInteractorProvider) {
    this.module = module;
    this.profileInteractorProvider = profileInteractorProvider;
  }

  @Override
  public CollectActivityContract.Presenter get() {
    // Rejects a null presenter with NullPointerException carrying this message, so a caller of
    // get() can rely on a non-null value.
    return Preconditions.checkNotNull(
        module.providePresenter(profileInteractorProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CollectActivityContract.Presenter> create(CollectActivityModule module,
      Provider<ProfileInteractor> profileInteractorProvider) {
    return new CollectActivityModule_ProvidePresenterFactory(module, profileInteractorProvider);
  }
}
