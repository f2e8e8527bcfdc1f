/*
 * Populates a CartListingActivity's fields from four providers. The BaseActivity injector sets the
 * data repository and preference manager, and then the adapter and presenter are set.
 * DaggerCartListingActivityComponent reuses the static injectAdapter and injectPresenter to set
 * the same fields without creating this injector.
 */
package com.welmevan.vmore.screen.cart;

import com.welmevan.vmore.adapter.CartCategoryAdapter;
import com.welmevan.vmore.app.DataRepository;
import com.welmevan.vmore.app.data.PrefManager;
import com.welmevan.vmore.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CartListingActivity_MembersInjector implements MembersInjector<CartListingActivity> {
  private final Provider<DataRepository> dataRepositoryProvider;

  private final Provider<PrefManager> prefManagerProvider;

  private final Provider<CartCategoryAdapter> adapterProvider;

  private final Provider<CartListingActivityContract.Presenter> presenterProvider;

  public CartListingActivity_MembersInjector(Provider<DataRepository> dataRepositoryProvider,
      Provider<PrefManager> prefManagerProvider,
      Provider<CartCategoryAdapter> adapterProvider,
      Provider<CartListingActivityContract.Presenter> presenterProvider) {
    this.dataRepositoryProvider = dataRepositoryProvider;
    this.prefManagerProvider = prefManagerProvider;
    this.adapterProvider = adapterProvider;
    this.presenterProvider = presenterProvider;
  }

  /**
   * Arguments pass straight to the constructor in the order repository, preferences, adapter,
   * presenter. Nothing is checked here, so a null provider fails only when injectMembers calls
   * get() on it.
   */
  public static MembersInjector<CartListingActivity> create(
      Provider<DataRepository> dataRepositoryProvider,
      Provider<PrefManager> prefManagerProvider,
      Provider<CartCategoryAdapter> adapterProvider,
      Provider<CartListingActivityContract.Presenter> presenterProvider) {
    return new CartListingActivity_MembersInjector(dataRepositoryProvider, prefManagerProvider,
        adapterProvider, presenterProvider);
  }

  @Override
  public void injectMembers(CartListingActivity instance) {
    // Base-class fields are set before the activity's own fields, and each provider is read once
    // per injectMembers call. If a get() throws, the fields set before it keep their values and
    // the later ones stay unset.
    BaseActivity_MembersInjector.injectDataRepository(instance, dataRepositoryProvider.get());
    BaseActivity_MembersInjector.injectPrefManager(instance, prefManagerProvider.get());
    injectAdapter(instance, adapterProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectAdapter(CartListingActivity instance, CartCategoryAdapter adapter) {
    // This is a direct field write, so the adapter field must not be private. It stores whatever
    // it is given, including null.
    instance.adapter = adapter;
  }

  public static void injectPresenter(CartListingActivity instance,
      CartListingActivityContract.Presenter presenter) {
    instance.presenter = presenter;
  }
}
