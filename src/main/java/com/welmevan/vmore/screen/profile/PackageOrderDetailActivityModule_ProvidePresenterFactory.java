/*
 * Creates the PackageOrderDetailActivityContract.Presenter from a VmoreProInteractor. Each get
 * fetches the interactor and calls PackageOrderDetailActivityModule.providePresenter. It returns
 * the contract interface type, where the history and referral presenter factories return concrete
 * classes.
 */
package com.welmevan.vmore.screen.profile;

import com.welmevan.vmore.interactor.VmoreProInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PackageOrderDetailActivityModule_ProvidePresenterFactory implements Factory<PackageOrderDetailActivityContract.Presenter> {
  private final PackageOrderDetailActivityModule module;

  private final Provider<VmoreProInteractor> vmoreProInteractorProvider;

  public PackageOrderDetailActivityModule_ProvidePresenterFactory(PackageOrderDetailActivityModule module,
      Provider<VmoreProInteractor> vmoreProInteractorProvider) {
    this.module = module;
    this.vmoreProInteractorProvider = vmoreProInteractorProvider;
  }

  @Override
  public PackageOrderDetailActivityContract.Presenter get() {
    // The interactor provider runs before the module. A null presenter stops here with
    // NullPointerException rather than reaching PackageOrderDetailActivity_MembersInjector.
    return Preconditions.checkNotNull(module.providePresenter(vmoreProInteractorProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PackageOrderDetailActivityContract.Presenter> create(
      PackageOrderDetailActivityModule module,
      Provider<VmoreProInteractor> vmoreProInteractorProvider) {
    return new PackageOrderDetailActivityModule_ProvidePresenterFactory(module, vmoreProInteractorProvider);
  }
}
