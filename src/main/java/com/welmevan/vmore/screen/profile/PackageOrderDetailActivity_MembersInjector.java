/*
 * Injects a PackageOrderDetailActivity with the base data repository and preference manager, a
 * PackageOrderDetailActivityContract.Presenter and a product master id String. The constructor or
 * create stores four providers. injectMembers reads each provider once and assigns the results,
 * first through BaseActivity_MembersInjector, then through injectPresenter and
 * injectProductMasterId.
 */
package com.welmevan.vmore.screen.profile;

import com.welmevan.vmore.app.DataRepository;
import com.welmevan.vmore.app.data.PrefManager;
import com.welmevan.vmore.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PackageOrderDetailActivity_MembersInjector implements MembersInjector<PackageOrderDetailActivity> {
  private final Provider<DataRepository> dataRepositoryProvider;

  private final Provider<PrefManager> prefManagerProvider;

  private final Provider<PackageOrderDetailActivityContract.Presenter> presenterProvider;

  /**
   * Unlike the other providers here, this one yields a bare String rather than a screen-specific
   * type. Its value comes from PackageOrderDetailActivityModule_ProvideProductMasterIdFactory,
   * which rejects null.
   */
  private final Provider<String> productMasterIdProvider;

  public PackageOrderDetailActivity_MembersInjector(
      Provider<DataRepository> dataRepositoryProvider,
      Provider<PrefManager> prefManagerProvider,
      Provider<PackageOrderDetailActivityContract.Presenter> presenterProvider,
      Provider<String> productMasterIdProvider) {
    this.dataRepositoryProvider = dataRepositoryProvider;
    this.prefManagerProvider = prefManagerProvider;
    this.presenterProvider = presenterProvider;
    this.productMasterIdProvider = productMasterIdProvider;
  }

  public static MembersInjector<PackageOrderDetailActivity> create(
      Provider<DataRepository> dataRepositoryProvider,
      Provider<PrefManager> prefManagerProvider,
      Provider<PackageOrderDetailActivityContract.Presenter> presenterProvider,
      Provider<String> productMasterIdProvider) {
    return new PackageOrderDetailActivity_MembersInjector(dataRepositoryProvider, prefManagerProvider,
        presenterProvider, productMasterIdProvider);
  }

  /**
   * Each provider is read once per call. An exception from the presenter provider leaves
   * productMasterId unassigned on this instance.
   */
  @Override
  public void injectMembers(PackageOrderDetailActivity instance) {
    BaseActivity_MembersInjector.injectDataRepository(instance, dataRepositoryProvider.get());
    BaseActivity_MembersInjector.injectPrefManager(instance, prefManagerProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectProductMasterId(instance, productMasterIdProvider.get());
  }

  public static void injectPresenter(PackageOrderDetailActivity instance,
      PackageOrderDetailActivityContract.Presenter presenter) {
    instance.presenter = presenter;
  }

  /**
   * Stores the id without validation, exactly as productMasterIdProvider returned it.
   */
  public static void injectProductMasterId(PackageOrderDetailActivity instance,
      String productMasterId) {
    instance.productMasterId = productMasterId;
  }
}
