/*
 * Injects the payment details activity from three providers. injectMembers fills the base
 * activity's data repository and pref manager first, then the presenter. It calls each provider
 * once per injection. The static injectPresenter is also called directly by the component above,
 * which sets the base fields itself.
 */
package com.welmevan.vmore.screen.qrscan;

import com.welmevan.vmore.app.DataRepository;
import com.welmevan.vmore.app.data.PrefManager;
import com.welmevan.vmore.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PaymentDetailsActivity_MembersInjector
    implements MembersInjector<PaymentDetailsActivity> {
  private final Provider<DataRepository> dataRepositoryProvider;

  private final Provider<PrefManager> prefManagerProvider;

  private final Provider<PaymentDetailsActivityContract.Presenter> presenterProvider;

  public PaymentDetailsActivity_MembersInjector(
      Provider<DataRepository> dataRepositoryProvider,
      Provider<PrefManager> prefManagerProvider,
      Provider<PaymentDetailsActivityContract.Presenter> presenterProvider) {
    this.dataRepositoryProvider = dataRepositoryProvider;
    this.prefManagerProvider = prefManagerProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PaymentDetailsActivity> create(
      Provider<DataRepository> dataRepositoryProvider,
      Provider<PrefManager> prefManagerProvider,
      Provider<PaymentDetailsActivityContract.Presenter> presenterProvider) {
    return new PaymentDetailsActivity_MembersInjector(
        dataRepositoryProvider, prefManagerProvider, presenterProvider);
  }

  @Override
  public void injectMembers(PaymentDetailsActivity instance) {
    // The base-class fields go first, so the presenter is built only after both base providers
    // have returned.
    BaseActivity_MembersInjector.injectDataRepository(instance, dataRepositoryProvider.get());
    BaseActivity_MembersInjector.injectPrefManager(instance, prefManagerProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(
      PaymentDetailsActivity instance, PaymentDetailsActivityContract.Presenter presenter) {
    // Direct field write: the presenter field must be reachable from this package.
    instance.presenter = presenter;
  }
}
