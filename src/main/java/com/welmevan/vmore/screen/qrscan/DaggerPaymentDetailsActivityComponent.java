/*
 * Creates and injects the dependencies of the payment details activity. The Builder must have both
 * the activity module and the app component before build(). initialize makes an uncached provider
 * that fetches the scan QR interactor from the app component. It also makes a DoubleCheck-cached
 * presenter built by the module from that provider. inject sets the data repository and pref
 * manager on the base activity, both taken directly from the app component, and then sets the
 * cached presenter.
 */
package com.welmevan.vmore.screen.qrscan;

import com.welmevan.vmore.app.AppComponent;
import com.welmevan.vmore.base.BaseActivity_MembersInjector;
import com.welmevan.vmore.interactor.ScanQrInteractor;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerPaymentDetailsActivityComponent implements PaymentDetailsActivityComponent {
  private Provider<PaymentDetailsActivityContract.Presenter> providePresenterProvider;

  private Provider<ScanQrInteractor> provideScanQrInteractorProvider;

  private AppComponent appComponent;

  private DaggerPaymentDetailsActivityComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.appComponent = builder.appComponent;
    // Each get() goes back to the app component; whether the interactor is shared depends entirely
    // on that component.
    this.provideScanQrInteractorProvider =
        new com_welmevan_vmore_app_AppComponent_provideScanQrInteractor(builder.appComponent);

    // The first get() builds the presenter, pulling one interactor at that moment. Later
    // injections reuse the same presenter for the life of this component.
    this.providePresenterProvider =
        DoubleCheck.provider(
            PaymentDetailsActivityModule_ProvidePresenterFactory.create(
                builder.paymentDetailsActivityModule, provideScanQrInteractorProvider));
  }

  @Override
  public void inject(PaymentDetailsActivity target) {
    injectPaymentDetailsActivity(target);
  }

  private PaymentDetailsActivity injectPaymentDetailsActivity(PaymentDetailsActivity instance) {
    // The two base-activity fields are set before the presenter is created. A null from either app
    // component method throws NullPointerException and the presenter is never built.
    BaseActivity_MembersInjector.injectDataRepository(
        instance,
        Preconditions.checkNotNull(
            appComponent.provideDataRepository(),
            "Cannot return null from a non-@Nullable component method"));
    BaseActivity_MembersInjector.injectPrefManager(
        instance,
        Preconditions.checkNotNull(
            appComponent.providePrefManager(),
            "Cannot return null from a non-@Nullable component method"));
    PaymentDetailsActivity_MembersInjector.injectPresenter(instance, providePresenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private PaymentDetailsActivityModule paymentDetailsActivityModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * The module is checked first, so with both missing the IllegalStateException names the
     * module. A component is never created from a half-filled builder.
     */
    public PaymentDetailsActivityComponent build() {
      if (paymentDetailsActivityModule == null) {
        throw new IllegalStateException(
            PaymentDetailsActivityModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerPaymentDetailsActivityComponent(this);
    }

    public Builder paymentDetailsActivityModule(
        PaymentDetailsActivityModule paymentDetailsActivityModule) {
      this.paymentDetailsActivityModule = Preconditions.checkNotNull(paymentDetailsActivityModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Adapts the app component's provision method to Provider and rejects a null result on every
   * call.
   */
  private static class com_welmevan_vmore_app_AppComponent_provideScanQrInteractor
      implements Provider<ScanQrInteractor> {
    private final AppComponent appComponent;

    com_welmevan_vmore_app_AppComponent_provideScanQrInteractor(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ScanQrInteractor get() {
      return Preconditions.checkNotNull(
          appComponent.provideScanQrInteractor(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
