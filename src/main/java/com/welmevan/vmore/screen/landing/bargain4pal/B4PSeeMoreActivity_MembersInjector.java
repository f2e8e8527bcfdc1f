/*
 * Populates a B4PSeeMoreActivity with five dependencies. DataRepository and PrefManager go on the
 * base activity through BaseActivity_MembersInjector, then a paging adapter, a plain list adapter
 * and the presenter go on the activity itself. All five providers are captured in the constructor,
 * and each is queried once per injectMembers call in a fixed order. The static inject methods each
 * write one field, so a component can set fields without building this injector.
 */
package com.welmevan.vmore.screen.landing.bargain4pal;

import com.welmevan.vmore.adapter.BargainShoppingTravelItemAdapter;
import com.welmevan.vmore.adapter.BargainShoppingTravelItemPagingAdapter;
import com.welmevan.vmore.app.DataRepository;
import com.welmevan.vmore.app.data.PrefManager;
import com.welmevan.vmore.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class B4PSeeMoreActivity_MembersInjector implements MembersInjector<B4PSeeMoreActivity> {
  private final Provider<DataRepository> dataRepositoryProvider;

  private final Provider<PrefManager> prefManagerProvider;

  /**
   * Paging adapter type, kept apart from adapterProvider below, which supplies the non-paging
   * BargainShoppingTravelItemAdapter into a different field.
   */
  private final Provider<BargainShoppingTravelItemPagingAdapter> shoppingTravelPagingAdapterProvider;

  private final Provider<BargainShoppingTravelItemAdapter> adapterProvider;

  private final Provider<B4PSeeMoreActivityPresenterImpl> presenterProvider;

  public B4PSeeMoreActivity_MembersInjector(
      Provider<DataRepository> dataRepositoryProvider,
      Provider<PrefManager> prefManagerProvider,
      Provider<BargainShoppingTravelItemPagingAdapter> shoppingTravelPagingAdapterProvider,
      Provider<BargainShoppingTravelItemAdapter> adapterProvider,
      Provider<B4PSeeMoreActivityPresenterImpl> presenterProvider) {
    this.dataRepositoryProvider = dataRepositoryProvider;
    this.prefManagerProvider = prefManagerProvider;
    this.shoppingTravelPagingAdapterProvider = shoppingTravelPagingAdapterProvider;
    this.adapterProvider = adapterProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<B4PSeeMoreActivity> create(
      Provider<DataRepository> dataRepositoryProvider,
      Provider<PrefManager> prefManagerProvider,
      Provider<BargainShoppingTravelItemPagingAdapter> shoppingTravelPagingAdapterProvider,
      Provider<BargainShoppingTravelItemAdapter> adapterProvider,
      Provider<B4PSeeMoreActivityPresenterImpl> presenterProvider) {
    return new B4PSeeMoreActivity_MembersInjector(
        dataRepositoryProvider,
        prefManagerProvider,
        shoppingTravelPagingAdapterProvider,
        adapterProvider,
        presenterProvider);
  }

  @Override
  public void injectMembers(B4PSeeMoreActivity instance) {
    // Base members are assigned before subclass members. A provider that throws stops injection at
    // that point and leaves the remaining fields at their prior values.
    BaseActivity_MembersInjector.injectDataRepository(instance, dataRepositoryProvider.get());
    BaseActivity_MembersInjector.injectPrefManager(instance, prefManagerProvider.get());
    injectShoppingTravelPagingAdapter(instance, shoppingTravelPagingAdapterProvider.get());
    injectAdapter(instance, adapterProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Assigns straight to the activity's field, so renaming that field or making it private breaks
   * this method and the two below it.
   */
  public static void injectShoppingTravelPagingAdapter(
      B4PSeeMoreActivity instance,
      BargainShoppingTravelItemPagingAdapter shoppingTravelPagingAdapter) {
    instance.shoppingTravelPagingAdapter = shoppingTravelPagingAdapter;
  }

  public static void injectAdapter(
      B4PSeeMoreActivity instance, BargainShoppingTravelItemAdapter adapter) {
    instance.adapter = adapter;
  }

  public static void injectPresenter(
      B4PSeeMoreActivity instance, B4PSeeMoreActivityPresenterImpl presenter) {
    instance.presenter = presenter;
  }
}
