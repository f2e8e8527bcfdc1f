/*
 * Fills the promo code list fragment's injected fields from three providers. injectMembers calls
 * each provider's get() once and sets the pref manager on the base fragment first, then the
 * adapter, then the presenter. The static setters let a component assign single fields without
 * building this injector, which is how the component class above uses them.
 */
package com.welmevan.vmore.screen.profile.promocode;

import com.welmevan.vmore.adapter.PromoCodeListAdapter;
import com.welmevan.vmore.app.data.PrefManager;
import com.welmevan.vmore.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PromoCodeListFragment_MembersInjector
    implements MembersInjector<PromoCodeListFragment> {
  private final Provider<PrefManager> prefManagerProvider;

  private final Provider<PromoCodeListAdapter> promoCodeListAdapterProvider;

  private final Provider<PromoCodeListFragmentPresenterImpl> presenterProvider;

  public PromoCodeListFragment_MembersInjector(
      Provider<PrefManager> prefManagerProvider,
      Provider<PromoCodeListAdapter> promoCodeListAdapterProvider,
      Provider<PromoCodeListFragmentPresenterImpl> presenterProvider) {
    this.prefManagerProvider = prefManagerProvider;
    this.promoCodeListAdapterProvider = promoCodeListAdapterProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PromoCodeListFragment> create(
      Provider<PrefManager> prefManagerProvider,
      Provider<PromoCodeListAdapter> promoCodeListAdapterProvider,
      Provider<PromoCodeListFragmentPresenterImpl> presenterProvider) {
    return new PromoCodeListFragment_MembersInjector(
        prefManagerProvider, promoCodeListAdapterProvider, presenterProvider);
  }

  @Override
  public void injectMembers(PromoCodeListFragment instance) {
    // Whether repeated injections share objects depends on each provider: uncached providers give
    // a fresh instance per get().
    BaseFragment_MembersInjector.injectPrefManager(instance, prefManagerProvider.get());
    injectPromoCodeListAdapter(instance, promoCodeListAdapterProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Assigns the field directly. The field must therefore be visible from this package, not
   * private.
   */
  public static void injectPromoCodeListAdapter(
      PromoCodeListFragment instance, PromoCodeListAdapter promoCodeListAdapter) {
    instance.promoCodeListAdapter = promoCodeListAdapter;
  }

  public static void injectPresenter(
      PromoCodeListFragment instance, PromoCodeListFragmentPresenterImpl presenter) {
    instance.presenter = presenter;
  }
}
