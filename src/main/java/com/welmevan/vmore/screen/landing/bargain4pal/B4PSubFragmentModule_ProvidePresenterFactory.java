/*
 * Produces a B4PSubFragmentPresenterImpl by resolving a ProductInteractor and passing it to
 * B4PSubFragmentModule.providePresenter. It has the same shape as the see-more presenter factory
 * but is bound to the sub-fragment module.
 */
package com.welmevan.vmore.screen.landing.bargain4pal;

import com.welmevan.vmore.interactor.ProductInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class B4PSubFragmentModule_ProvidePresenterFactory
    implements Factory<B4PSubFragmentPresenterImpl> {
  private final B4PSubFragmentModule module;

  private final Provider<ProductInteractor> productInteractorProvider;

  public B4PSubFragmentModule_ProvidePresenterFactory(
      B4PSubFragmentModule module, Provider<ProductInteractor> productInteractorProvider) {
    this.module = module;
    this.productInteractorProvider = productInteractorProvider;
  }

  @Override
  public B4PSubFragmentPresenterImpl get() {
    // The interactor is fetched anew on every get; a null presenter from the module throws
    // NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.providePresenter(productInteractorProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<B4PSubFragmentPresenterImpl> create(
      B4PSubFragmentModule module, Provider<ProductInteractor> productInteractorProvider) {
    return new B4PSubFragmentModule_ProvidePresenterFactory(module, productInteractorProvider);
  }
}
