/*
 * Builds CartPaymentInteractor instances by passing the DataRepository obtained from its provider
 * into the AppModule's provide method. Nothing is stored between calls, so each get() repeats both
 * the lookup and the module call.
 */
package com.welmevan.vmore.app;

import com.welmevan.vmore.interactor.CartPaymentInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideCartPaymentInteractorFactory
    implements Factory<CartPaymentInteractor> {
  private final AppModule module;

  private final Provider<DataRepository> dataRepositoryProvider;

  public AppModule_ProvideCartPaymentInteractorFactory(
      AppModule module, Provider<DataRepository> dataRepositoryProvider) {
    this.module = module;
    this.dataRepositoryProvider = dataRepositoryProvider;
  }

  @Override
  public CartPaymentInteractor get() {
    // The repository is fetched from the provider at this point, not at construction. A null
    // interactor from the module triggers a NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideCartPaymentInteractor(dataRepositoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CartPaymentInteractor> create(
      AppModule module, Provider<DataRepository> dataRepositoryProvider) {
    return new AppModule_ProvideCartPaymentInteractorFactory(module, dataRepositoryProvider);
  }
}
