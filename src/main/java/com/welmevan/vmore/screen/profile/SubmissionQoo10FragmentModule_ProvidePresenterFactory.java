/*
 * Creates the presenter for SubmissionQoo10Fragment by taking a ProfileInteractor from its
 * provider and passing it to the module's providePresenter. Only the contract interface is
 * exposed, so callers never depend on the module's concrete presenter class.
 */
package com.welmevan.vmore.screen.profile;

import com.welmevan.vmore.interactor.ProfileInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SubmissionQoo10FragmentModule_ProvidePresenterFactory
    implements Factory<SubmissionQoo10FragmentContract.Presenter> {
  private final SubmissionQoo10FragmentModule module;

  private final Provider<ProfileInteractor> profileInteractorProvider;

  public SubmissionQoo10FragmentModule_ProvidePresenterFactory(
      SubmissionQoo10FragmentModule module,
      Provider<ProfileInteractor> profileInteractorProvider) {
    this.module = module;
    this.profileInteractorProvider = profileInteractorProvider;
  }

  /**
   * Each call requests an interactor from the provider and a presenter from the module. A null
   * presenter causes checkNotNull to throw rather than reach the fragment.
   */
  @Override
  public SubmissionQoo10FragmentContract.Presenter get() {
    return Preconditions.checkNotNull(
        module.providePresenter(profileInteractorProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SubmissionQoo10FragmentContract.Presenter> create(
      SubmissionQoo10FragmentModule module,
      Provider<ProfileInteractor> profileInteractorProvider) {
    return new SubmissionQoo10FragmentModule_ProvidePresenterFactory(
        module, profileInteractorProvider);
  }
}
