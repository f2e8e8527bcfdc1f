/*
 * Supplies the personal-info screen's presenter to Dagger. Each get() call pulls a
 * GeneralInteractor and a ProfileInteractor from their providers, passes both to the module's
 * providePresenter, and rejects a null result. The factory keeps no state beyond the module and
 * the two providers given at construction, so any reuse of presenters depends on how it is
 * wrapped.
 */
package com.welmevan.vmore.screen.profile;

import com.welmevan.vmore.interactor.GeneralInteractor;
import com.welmevan.vmore.interactor.ProfileInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PersonalInfoActivityModule_ProvidePresenterFactory
    implements Factory<PersonalInfoActivityContract.Presenter> {
  private final PersonalInfoActivityModule module;

  private final Provider<GeneralInteractor> generalInteractorProvider;

  private final Provider<ProfileInteractor> profileInteractorProvider;

  public PersonalInfoActivityModule_ProvidePresenterFactory(
      PersonalInfoActivityModule module,
      Provider<GeneralInteractor> generalInteractorProvider,
      Provider<ProfileInteractor> profileInteractorProvider) {
    this.module = module;
    this.generalInteractorProvider = generalInteractorProvider;
    this.profileInteractorProvider = profileInteractorProvider;
  }

  /**
   * The general interactor is fetched before the profile one. If the module returns null,
   * checkNotNull throws a NullPointerException with the message below instead of letting null
   * reach the activity.
   */
  @Override
  public PersonalInfoActivityContract.Presenter get() {
    return Preconditions.checkNotNull(
        module.providePresenter(
            generalInteractorProvider.get(),
            profileInteractorProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PersonalInfoActivityContract.Presenter> create(
      PersonalInfoActivityModule module,
      Provider<GeneralInteractor> generalInteractorProvider,
      Provider<ProfileInteractor> profileInteractorProvider) {
    return new PersonalInfoActivityModule_ProvidePresenterFactory(
        module, generalInteractorProvider, profileInteractorProvider);
  }
}
