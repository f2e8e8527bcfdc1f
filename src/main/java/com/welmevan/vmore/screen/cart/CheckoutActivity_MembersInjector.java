/*
 * Sets five fields on a CheckoutActivity. The BaseActivity injector sets the repository and
 * preference manager, and then the aid string, presenter and payment adapter follow. The providers
 * are stored at construction and read only inside injectMembers, with one get() per field on each
 * call. DaggerCheckoutActivityComponent calls the same static inject methods directly.
 */
package com.welmevan.vmore.screen.cart;

import com.welmevan.vmore.adapter.PaymentAdapter;
import com.welmevan.vmore.app.DataRepository;
import com.welmevan.vmore.app.data.PrefManager;
import com.welmevan.vmore.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CheckoutActivity_MembersInjector implements MembersInjector<CheckoutActivity> {
  private final Provider<DataRepository> dataRepositoryProvider;

  private final Provider<PrefManager> prefManagerProvider;

  /**
   * This is a plain String provider, so the value depends entirely on what is bound for it. In
   * DaggerCheckoutActivityComponent that is the module's provideAid.
   */
  private final Provider<String> aidProvider;

  private final Provider<CheckoutActivityContract.Presenter> presenterProvider;

  private final Provider<PaymentAdapter> paymentAdapterProvider;

  public CheckoutActivity_MembersInjector(Provider<DataRepository> dataRepositoryProvider,
      Provider<PrefManager> prefManagerProvider, Provider<String> aidProvider,
      Provider<CheckoutActivityContract.Presenter> presenterProvider,
      Provider<PaymentAdapter> paymentAdapterProvider) {
    this.dataRepositoryProvider = dataRepositoryProvider;
    this.prefManagerProvider = prefManagerProvider;
    this.aidProvider = aidProvider;
    this.presenterProvider = presenterProvider;
    this.paymentAdapterProvider = paymentAdapterProvider;
  }

  public static MembersInjector<CheckoutActivity> create(
      Provider<DataRepository> dataRepositoryProvider,
      Provider<PrefManager> prefManagerProvider, Provider<String> aidProvider,
      Provider<CheckoutActivityContract.Presenter> presenterProvider,
      Provider<PaymentAdapter> paymentAdapterProvider) {
    return new CheckoutActivity_MembersInjector(dataRepositoryProvider, prefManagerProvider,
        aidProvider, presenterProvider, paymentAdapterProvider);
  }

  @Override
  public void injectMembers(CheckoutActivity instance) {
    // Fields are assigned one after another. If any get() throws, the fields set before it keep
    // their values and the later ones stay unset.
    BaseActivity_MembersInjector.injectDataRepository(instance, dataRepositoryProvider.get());
    BaseActivity_MembersInjector.injectPrefManager(instance, prefManagerProvider.get());
    injectAid(instance, aidProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectPaymentAdapter(instance, paymentAdapterProvider.get());
  }

  public static void injectAid(CheckoutActivity instance, String aid) {
    // Stores whatever the provider returned, including null, because nothing on this path checks
    // the aid.
    instance.aid = aid;
  }

  public static void injectPresenter(CheckoutActivity instance,
      CheckoutActivityContract.Presenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectPaymentAdapter(CheckoutActivity instance,
      PaymentAdapter paymentAdapter) {
    instance.paymentAdapter = paymentAdapter;
  }
}
