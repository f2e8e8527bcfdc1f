/*
 * Fills a ProductDetailActivity's injectable fields from six providers. injectMembers sets the
 * inherited data repository and pref manager through BaseActivity_MembersInjector, then the
 * adapter, layout manager, presenter and product id. The static inject methods each assign one
 * field directly, so a component can call them with values it already holds. Nothing here checks
 * for null, and each call to injectMembers asks every provider again.
 */
package com.welmevan.vmore.screen.product;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.welmevan.vmore.adapter.ProductDetailAdapter;
import com.welmevan.vmore.app.DataRepository;
import com.welmevan.vmore.app.data.PrefManager;
import com.welmevan.vmore.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProductDetailActivity_MembersInjector implements MembersInjector<ProductDetailActivity> {
  private final Provider<DataRepository> dataRepositoryProvider;

  private final Provider<PrefManager> prefManagerProvider;

  private final Provider<ProductDetailAdapter> productDetailAdapterProvider;

  private final Provider<LinearLayoutManager> layoutManagerProvider;

  private final Provider<ProductDetailActivityContract.Presenter> presenterProvider;

  private final Provider<String> productIdProvider;

  /**
   * Stores the providers without using them; nothing is requested until injectMembers runs.
   */
  public ProductDetailActivity_MembersInjector(Provider<DataRepository> dataRepositoryProvider,
      Provider<PrefManager> prefManagerProvider,
      Provider<ProductDetailAdapter> productDetailAdapterProvider,
      Provider<LinearLayoutManager> layoutManagerProvider,
      Provider<ProductDetailActivityContract.Presenter> presenterProvider,
      Provider<String> productIdProvider) {
    this.dataRepositoryProvider = dataRepositoryProvider;
    this.prefManagerProvider = prefManagerProvider;
    this.productDetailAdapterProvider = productDetailAdapterProvider;
    this.layoutManagerProvider = layoutManagerProvider;
    this.presenterProvider = presenterProvider;
    this.productIdProvider = productIdProvider;
  }

  public static MembersInjector<ProductDetailActivity> create(
      Provider<DataRepository> dataRepositoryProvider, Provider<PrefManager> prefManagerProvider,
      Provider<ProductDetailAdapter> productDetailAdapterProvider,
      Provider<LinearLayoutManager> layoutManagerProvider,
      Provider<ProductDetailActivityContract.Presenter> presenterProvider,
      Provider<String> productIdProvider) {
    return new ProductDetailActivity_MembersInjector(dataRepositoryProvider, prefManagerProvider, productDetailAdapterProvider, layoutManagerProvider, presenterProvider, productIdProvider);
  }

  @Override
  public void injectMembers(ProductDetailActivity instance) {
    // Base activity fields are set before the screen's own fields, and each provider is called
    // once per injection.
    BaseActivity_MembersInjector.injectDataRepository(instance, dataRepositoryProvider.get());
    BaseActivity_MembersInjector.injectPrefManager(instance, prefManagerProvider.get());
    // Read before the layout manager, so if both share one memoized layout manager, creating the
    // adapter creates it first.
    injectProductDetailAdapter(instance, productDetailAdapterProvider.get());
    injectLayoutManager(instance, layoutManagerProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectProductId(instance, productIdProvider.get());
  }

  /**
   * Assigns the field directly, so it must be visible from this package; a null value is stored as
   * is.
   */
  public static void injectProductDetailAdapter(ProductDetailActivity instance,
      ProductDetailAdapter productDetailAdapter) {
    instance.productDetailAdapter = productDetailAdapter;
  }

  public static void injectLayoutManager(ProductDetailActivity instance,
      LinearLayoutManager layoutManager) {
    instance.layoutManager = layoutManager;
  }

  public static void injectPresenter(ProductDetailActivity instance,
      ProductDetailActivityContract.Presenter presenter) {
    instance.presenter = presenter;
  }

  /**
   * The id comes straight from its provider, so this assigns null as well as any string.
   */
  public static void injectProductId(ProductDetailActivity instance, String productId) {
    instance.productId = productId;
  }
}
