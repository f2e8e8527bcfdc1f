/*
 * Creates the HistorySubFragmentPresenterImpl. Each get fetches a ProfileInteractor from its
 * provider and passes it to HistorySubFragmentModule.providePresenter. The result is the concrete
 * presenter class rather than an interface.
 */
package com.welmevan.vmore.screen.profile;

import com.welmevan.vmore.interactor.ProfileInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HistorySubFragmentModule_ProvidePresenterFactory implements Factory<HistorySubFragmentPresenterImpl> {
  private final HistorySubFragmentModule module;

  private final Provider<ProfileInteractor> profileInteractorProvider;

  public HistorySubFragmentModule_ProvidePresenterFactory(HistorySubFragmentModule module,
      Provider<ProfileInteractor> profileInteractorProvider) {
    this.module = module;
    this.profileInteractorProvider = profileInteractorProvider;
  }

  @Override
  public HistorySubFragmentPresenterImpl get() {
    // A null result from the module fails here with a NullPointerException, so this factory never
    // hands a null presenter to HistorySubFragment_MembersInjector.
    return Preconditions.checkNotNull(module.providePresenter(profileInteractorProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<HistorySubFragmentPresenterImpl> create(HistorySubFragmentModule module,
      Provider<ProfileInteractor> profileInteractorProvider) {
    return new HistorySubFragmentModule_ProvidePresenterFactory(module, profileInteractorProvider);
  }
}
