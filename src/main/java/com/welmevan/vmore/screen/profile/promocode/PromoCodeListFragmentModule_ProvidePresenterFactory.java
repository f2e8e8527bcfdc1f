/*
 * Turns the module's presenter method into a Factory. Each get() pulls a profile interactor from
 * the stored provider, passes it to the module and returns the module's result. It keeps nothing
 * between calls; the component adds caching by wrapping this factory in DoubleCheck.
 */
package com.welmevan.vmore.screen.profile.promocode;

import com.welmevan.vmore.interactor.ProfileInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PromoCodeListFragmentModule_ProvidePresenterFactory
    implements Factory<PromoCodeListFragmentPresenterImpl> {
  private final PromoCodeListFragmentModule module;

  private final Provider<ProfileInteractor> profileInteractorProvider;

  public PromoCodeListFragmentModule_ProvidePresenterFactory(
      PromoCodeListFragmentModule module,
      Provider<ProfileInteractor> profileInteractorProvider) {
    this.module = module;
    this.profileInteractorProvider = profileInteractorProvider;
  }

  @Override
  public PromoCodeListFragmentPresenterImpl get() {
    // If the module method returns null, this throws NullPointerException with the message instead
    // of handing null to the fragment.
    return Preconditions.checkNotNull(
        module.providePresenter(profileInteractorProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PromoCodeListFragmentPresenterImpl> create(
      PromoCodeListFragmentModule module,
      Provider<ProfileInteractor> profileInteractorProvider) {
    return new PromoCodeListFragmentModule_ProvidePresenterFactory(
        module, profileInteractorProvider);
  }
}
