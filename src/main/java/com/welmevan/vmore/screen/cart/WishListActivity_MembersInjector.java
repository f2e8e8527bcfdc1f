/*
 * Sets WishListActivity's injected fields from four providers, covering the base activity's data
 * repository and pref manager as well as its own adapter and presenter. The static setters let
 * callers that already hold resolved values write the fields without building an injector.
 */
package com.welmevan.vmore.screen.cart;

import com.welmevan.vmore.adapter.CartCategoryAdapter;
import com.welmevan.vmore.app.DataRepository;
import com.welmevan.vmore.app.data.PrefManager;
import com.welmevan.vmore.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WishListActivity_MembersInjector implements MembersInjector<WishListActivity> {
  private final Provider<DataRepository> dataRepositoryProvider;

  private final Provider<PrefManager> prefManagerProvider;

  private final Provider<CartCategoryAdapter> adapterProvider;

  private final Provider<WishListActivityContract.Presenter> presenterProvider;

  public WishListActivity_MembersInjector(
      Provider<DataRepository> dataRepositoryProvider,
      Provider<PrefManager> prefManagerProvider,
      Provider<CartCategoryAdapter> adapterProvider,
      Provider<WishListActivityContract.Presenter> presenterProvider) {
    this.dataRepositoryProvider = dataRepositoryProvider;
    this.prefManagerProvider = prefManagerProvider;
    this.adapterProvider = adapterProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<WishListActivity> create(
      Provider<DataRepository> dataRepositoryProvider,
      Provider<PrefManager> prefManagerProvider,
      Provider<CartCategoryAdapter> adapterProvider,
      Provider<WishListActivityContract.Presenter> presenterProvider) {
    return new WishListActivity_MembersInjector(
        dataRepositoryProvider, prefManagerProvider, adapterProvider, presenterProvider);
  }

  @Override
  public void injectMembers(WishListActivity instance) {
    // Calls get on each provider every time, so repeated injection yields new objects unless the
    // supplied providers cache them. Base fields are set before the activity's own fields.
    BaseActivity_MembersInjector.injectDataRepository(instance, dataRepositoryProvider.get());
    BaseActivity_MembersInjector.injectPrefManager(instance, prefManagerProvider.get());
    injectAdapter(instance, adapterProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Writes the field directly, so the field must be visible from this package. The component calls
   * this with values it has already resolved from its own providers.
   */
  public static void injectAdapter(WishListActivity instance, CartCategoryAdapter adapter) {
    instance.adapter = adapter;
  }

  public static void injectPresenter(
      WishListActivity instance, WishListActivityContract.Presenter presenter) {
    instance.presenter = presenter;
  }
}
