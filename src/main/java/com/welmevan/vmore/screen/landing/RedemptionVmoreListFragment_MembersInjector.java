/*
 * Fills the dependency fields of an already created RedemptionVmoreListFragment. injectMembers
 * sets the base-fragment preference manager through BaseFragment_MembersInjector, then the product
 * adapter, then the presenter, each from its own provider. Providers are stored at construction
 * and queried on every injectMembers call, so repeated injection replaces all three fields. The
 * static setters are bare field assignments, so those fields must be non-private and visible from
 * this package.
 */
package com.welmevan.vmore.screen.landing;

import com.welmevan.vmore.adapter.RedemptionVmoreProductAdapter;
import com.welmevan.vmore.app.data.PrefManager;
import com.welmevan.vmore.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RedemptionVmoreListFragment_MembersInjector
    implements MembersInjector<RedemptionVmoreListFragment> {
  private final Provider<PrefManager> prefManagerProvider;

  private final Provider<RedemptionVmoreProductAdapter> redemptionVmoreProductAdapterProvider;

  private final Provider<RedemptionVmoreListFragmentPresenterImpl> presenterProvider;

  public RedemptionVmoreListFragment_MembersInjector(
      Provider<PrefManager> prefManagerProvider,
      Provider<RedemptionVmoreProductAdapter> redemptionVmoreProductAdapterProvider,
      Provider<RedemptionVmoreListFragmentPresenterImpl> presenterProvider) {
    this.prefManagerProvider = prefManagerProvider;
    this.redemptionVmoreProductAdapterProvider = redemptionVmoreProductAdapterProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<RedemptionVmoreListFragment> create(
      Provider<PrefManager> prefManagerProvider,
      Provider<RedemptionVmoreProductAdapter> redemptionVmoreProductAdapterProvider,
      Provider<RedemptionVmoreListFragmentPresenterImpl> presenterProvider) {
    return new RedemptionVmoreListFragment_MembersInjector(
        prefManagerProvider, redemptionVmoreProductAdapterProvider, presenterProvider);
  }

  @Override
  public void injectMembers(RedemptionVmoreListFragment instance) {
    // The base-fragment member is written first. If any provider throws, the fields after it keep
    // their previous values.
    BaseFragment_MembersInjector.injectPrefManager(instance, prefManagerProvider.get());
    injectRedemptionVmoreProductAdapter(
        instance, redemptionVmoreProductAdapterProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectRedemptionVmoreProductAdapter(
      RedemptionVmoreListFragment instance,
      RedemptionVmoreProductAdapter redemptionVmoreProductAdapter) {
    instance.redemptionVmoreProductAdapter = redemptionVmoreProductAdapter;
  }

  /**
   * No null check: whatever the provider returns, including null, is stored in the fragment.
   */
  public static void injectPresenter(
      RedemptionVmoreListFragment instance,
      RedemptionVmoreListFragmentPresenterImpl presenter) {
    instance.presenter = presenter;
  }
}
