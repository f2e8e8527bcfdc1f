/*
 * Injects a B4PSubFragment. It sets the PrefManager on the base fragment through
 * BaseFragment_MembersInjector, then the fragment's paging adapter and presenter. The providers
 * are fixed at construction and each is asked for a value once per injectMembers call. Injecting
 * two fragments with the same injector therefore shares instances only if the providers themselves
 * cache.
 */
package com.welmevan.vmore.screen.landing.bargain4pal;

import com.welmevan.vmore.adapter.BargainShoppingTravelItemPagingAdapter;
import com.welmevan.vmore.app.data.PrefManager;
import com.welmevan.vmore.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class B4PSubFragment_MembersInjector implements MembersInjector<B4PSubFragment> {
  private final Provider<PrefManager> prefManagerProvider;

  private final Provider<BargainShoppingTravelItemPagingAdapter> shoppingTravelPagingAdapterProvider;

  private final Provider<B4PSubFragmentPresenterImpl> presenterProvider;

  public B4PSubFragment_MembersInjector(
      Provider<PrefManager> prefManagerProvider,
      Provider<BargainShoppingTravelItemPagingAdapter> shoppingTravelPagingAdapterProvider,
      Provider<B4PSubFragmentPresenterImpl> presenterProvider) {
    this.prefManagerProvider = prefManagerProvider;
    this.shoppingTravelPagingAdapterProvider = shoppingTravelPagingAdapterProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<B4PSubFragment> create(
      Provider<PrefManager> prefManagerProvider,
      Provider<BargainShoppingTravelItemPagingAdapter> shoppingTravelPagingAdapterProvider,
      Provider<B4PSubFragmentPresenterImpl> presenterProvider) {
    return new B4PSubFragment_MembersInjector(
        prefManagerProvider, shoppingTravelPagingAdapterProvider, presenterProvider);
  }

  @Override
  public void injectMembers(B4PSubFragment instance) {
    // Assignment order is base field, then adapter, then presenter; an exception from any provider
    // leaves the fields after it unassigned.
    BaseFragment_MembersInjector.injectPrefManager(instance, prefManagerProvider.get());
    injectShoppingTravelPagingAdapter(instance, shoppingTravelPagingAdapterProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Static single-field setter usable without an injector instance; it assigns directly, so the
   * target field must stay package-visible.
   */
  public static void injectShoppingTravelPagingAdapter(
      B4PSubFragment instance,
      BargainShoppingTravelItemPagingAdapter shoppingTravelPagingAdapter) {
    instance.shoppingTravelPagingAdapter = shoppingTravelPagingAdapter;
  }

  public static void injectPresenter(
      B4PSubFragment instance, B4PSubFragmentPresenterImpl presenter) {
    instance.presenter = presenter;
  }
}
