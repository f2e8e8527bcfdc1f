/*
 * Creates a HomeFragmentContract.Presenter by pulling a LandingInteractor and a VmoreProInteractor
 * from their providers and passing both to the module's providePresenter method. The factory
 * caches nothing itself; every get resolves both providers and calls the module again. A single
 * presenter per component comes only from wrapping this factory, as DaggerHomeFragmentComponent
 * does with DoubleCheck.
 */
package com.welmevan.vmore.screen.landing.home;

import com.welmevan.vmore.interactor.LandingInteractor;
import com.welmevan.vmore.interactor.VmoreProInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HomeFragmentModule_ProvidePresenterFactory
    implements Factory<HomeFragmentContract.Presenter> {
  private final HomeFragmentModule module;

  private final Provider<LandingInteractor> landingInteractorProvider;

  private final Provider<VmoreProInteractor> vmoreProInteractorProvider;

  public HomeFragmentModule_ProvidePresenterFactory(
      HomeFragmentModule module,
      Provider<LandingInteractor> landingInteractorProvider,
      Provider<VmoreProInteractor> vmoreProInteractorProvider) {
    this.module = module;
    this.landingInteractorProvider = landingInteractorProvider;
    this.vmoreProInteractorProvider = vmoreProInteractorProvider;
  }

  @Override
  public HomeFragmentContract.Presenter get() {
    // A null presenter from the module raises a NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.providePresenter(
            landingInteractorProvider.get(), vmoreProInteractorProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<HomeFragmentContract.Presenter> create(
      HomeFragmentModule module,
      Provider<LandingInteractor> landingInteractorProvider,
      Provider<VmoreProInteractor> vmoreProInteractorProvider) {
    return new HomeFragmentModule_ProvidePresenterFactory(
        module, landingInteractorProvider, vmoreProInteractorProvider);
  }
}
