/*
 * Fills a CollectActivity through the BaseActivity injector with the repository and preference
 * manager, and then sets its presenter and the purchase-history product item. Every provider is
 * stored at construction and queried once per field on each injectMembers call, so two injections
 * may yield different objects unless the providers cache.
 */
package com.welmevan.vmore.screen.cart;

import com.welmevan.vmore.app.DataRepository;
import com.welmevan.vmore.app.data.PrefManager;
import com.welmevan.vmore.base.BaseActivity_MembersInjector;
import com.welmevan.vmore.model.response.PurchaseHistoryResponse;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CollectActivity_MembersInjector implements MembersInjector<CollectActivity> {
  private final Provider<DataRepository> dataRepositoryProvider;

  private final Provider<PrefManager> prefManagerProvider;

  private final Provider<CollectActivityContract.Presenter> presenterProvider;

  /**
   * Supplies one PurchaseHistoryResponse.Data.List.ProductList value, which ends up in the
   * activity's productList field.
   */
  private final Provider<PurchaseHistoryResponse.Data.List.ProductList> productListProvider;

  public CollectActivity_MembersInjector(Provider<DataRepository> dataRepositoryProvider,
      Provider<PrefManager> prefManagerProvider,
      Provider<CollectActivityContract.Presenter> presenterProvider,
      Provider<PurchaseHistoryResponse.Data.List.ProductList> productListProvider) {
    this.dataRepositoryProvider = dataRepositoryProvider;
    this.prefManagerProvider = prefManagerProvider;
    this.presenterProvider = presenterProvider;
    this.productListProvider = productListProvider;
  }

  public static MembersInjector<CollectActivity> create(
      Provider<DataRepository> dataRepositoryProvider,
      Provider<PrefManager> prefManagerProvider,
      Provider<CollectActivityContract.Presenter> presenterProvider,
      Provider<PurchaseHistoryResponse.Data.List.ProductList> productListProvider) {
    return new CollectActivity_MembersInjector(dataRepositoryProvider, prefManagerProvider,
        presenterProvider, productListProvider);
  }

  @Override
  public void injectMembers(CollectActivity instance) {
    // Base-class fields come first. If a get() throws, the fields set earlier keep their values
    // and the ones after it stay unset.
    BaseActivity_MembersInjector.injectDataRepository(instance, dataRepositoryProvider.get());
    BaseActivity_MembersInjector.injectPrefManager(instance, prefManagerProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectProductList(instance, productListProvider.get());
  }

  public static void injectPresenter(CollectActivity instance,
      CollectActivityContract.Presenter presenter) {
    // This is a direct field write, so the presenter field must be visible within this package.
    instance.presenter = presenter;
  }

  public static void injectProductList(CollectActivity instance,
      PurchaseHistoryResponse.Data.List.ProductList productList) {
    // The value is assigned as-is with no null check, so the activity sees exactly what the
    // provider produced.
    instance.productList = productList;
  }
}
