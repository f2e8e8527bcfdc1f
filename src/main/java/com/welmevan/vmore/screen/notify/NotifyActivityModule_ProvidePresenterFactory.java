/*
 * Builds the notify screen's presenter. get() first obtains a NotifyInteractor from the supplied
 * provider, then passes it to the module's providePresenter, and throws NullPointerException on a
 * null result.
 */
package com.welmevan.vmore.screen.notify;

import com.welmevan.vmore.interactor.NotifyInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NotifyActivityModule_ProvidePresenterFactory
    implements Factory<NotifyActivityContract.Presenter> {
  private final NotifyActivityModule module;

  private final Provider<NotifyInteractor> interactorProvider;

  public NotifyActivityModule_ProvidePresenterFactory(
      NotifyActivityModule module, Provider<NotifyInteractor> interactorProvider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public NotifyActivityContract.Presenter get() {
    // The interactor provider is called before the module, so a failure inside it surfaces before
    // any presenter code runs. Each get() repeats both calls, since nothing is stored between
    // them.
    return Preconditions.checkNotNull(
        module.providePresenter(interactorProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<NotifyActivityContract.Presenter> create(
      NotifyActivityModule module, Provider<NotifyInteractor> interactorProvider) {
    return new NotifyActivityModule_ProvidePresenterFactory(module, interactorProvider);
  }
}
