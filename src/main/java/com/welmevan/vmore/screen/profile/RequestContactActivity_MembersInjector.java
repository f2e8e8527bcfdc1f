/*
 * Injects a RequestContactActivity with four values. The repository and preference manager go
 * through the base-activity injector, then the presenter and the referral item are written
 * directly into the activity's own fields. create and the constructor take the same four providers
 * in the same order, and injectMembers draws one value from each per call.
 */
package com.welmevan.vmore.screen.profile;

import com.welmevan.vmore.app.DataRepository;
import com.welmevan.vmore.app.data.PrefManager;
import com.welmevan.vmore.base.BaseActivity_MembersInjector;
import com.welmevan.vmore.model.response.ReferralListResponse;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RequestContactActivity_MembersInjector
    implements MembersInjector<RequestContactActivity> {
  private final Provider<DataRepository> dataRepositoryProvider;

  private final Provider<PrefManager> prefManagerProvider;

  private final Provider<RequestContactActivityPresenterImpl> presenterProvider;

  /**
   * This is the source of the single referral list entry written into the activity's referralItem
   * field.
   */
  private final Provider<ReferralListResponse.Data.List> referralItemProvider;

  public RequestContactActivity_MembersInjector(
      Provider<DataRepository> dataRepositoryProvider,
      Provider<PrefManager> prefManagerProvider,
      Provider<RequestContactActivityPresenterImpl> presenterProvider,
      Provider<ReferralListResponse.Data.List> referralItemProvider) {
    this.dataRepositoryProvider = dataRepositoryProvider;
    this.prefManagerProvider = prefManagerProvider;
    this.presenterProvider = presenterProvider;
    this.referralItemProvider = referralItemProvider;
  }

  public static MembersInjector<RequestContactActivity> create(
      Provider<DataRepository> dataRepositoryProvider,
      Provider<PrefManager> prefManagerProvider,
      Provider<RequestContactActivityPresenterImpl> presenterProvider,
      Provider<ReferralListResponse.Data.List> referralItemProvider) {
    return new RequestContactActivity_MembersInjector(
        dataRepositoryProvider, prefManagerProvider, presenterProvider, referralItemProvider);
  }

  /**
   * The order is base fields, then presenter, then referral item. If a provider throws, injection
   * stops there and the fields after it stay unset.
   */
  @Override
  public void injectMembers(RequestContactActivity instance) {
    BaseActivity_MembersInjector.injectDataRepository(instance, dataRepositoryProvider.get());
    BaseActivity_MembersInjector.injectPrefManager(instance, prefManagerProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectReferralItem(instance, referralItemProvider.get());
  }

  /**
   * The parameter is typed to the concrete presenter class, matching the activity's field and the
   * presenter factory in this package.
   */
  public static void injectPresenter(
      RequestContactActivity instance,
      RequestContactActivityPresenterImpl presenter) {
    instance.presenter = presenter;
  }

  /**
   * This is a plain field assignment with no null check, so a null item passed here reaches the
   * activity unchanged.
   */
  public static void injectReferralItem(
      RequestContactActivity instance, ReferralListResponse.Data.List referralItem) {
    instance.referralItem = referralItem;
  }
}
