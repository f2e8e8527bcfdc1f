/*
 * Produces a ProfileFragmentContract.Presenter by resolving a VmoreProInteractor and a
 * ProfileInteractor from their providers and handing them, in that order, to the module's
 * providePresenter. Nothing is cached here; each get repeats the lookups and the module call.
 * DaggerProfileFragmentComponent wraps this factory in DoubleCheck to get a single presenter.
 */
package com.welmevan.vmore.screen.landing.profile;

import com.welmevan.vmore.interactor.ProfileInteractor;
import com.welmevan.vmore.interactor.VmoreProInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProfileFragmentModule_ProvidePresenterFactory
    implements Factory<ProfileFragmentContract.Presenter> {
  private final ProfileFragmentModule module;

  private final Provider<VmoreProInteractor> vmoreProInteractorProvider;

  private final Provider<ProfileInteractor> profileInteractorProvider;

  public ProfileFragmentModule_ProvidePresenterFactory(
      ProfileFragmentModule module,
      Provider<VmoreProInteractor> vmoreProInteractorProvider,
      Provider<ProfileInteractor> profileInteractorProvider) {
    this.module = module;
    this.vmoreProInteractorProvider = vmoreProInteractorProvider;
    this.profileInteractorProvider = profileInteractorProvider;
  }

  @Override
  public ProfileFragmentContract.Presenter get() {
    // Java evaluates arguments left to right, so the VmoreProInteractor provider is resolved
    // before the ProfileInteractor provider, and a failure in the first stops the second from
    // being asked. A null presenter causes a NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.providePresenter(
            vmoreProInteractorProvider.get(), profileInteractorProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ProfileFragmentContract.Presenter> create(
      ProfileFragmentModule module,
      Provider<VmoreProInteractor> vmoreProInteractorProvider,
      Provider<ProfileInteractor> profileInteractorProvider) {
    return new ProfileFragmentModule_ProvidePresenterFactory(
        module, vmoreProInteractorProvider, profileInteractorProvider);
  }
}
