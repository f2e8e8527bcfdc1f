/*
 * Wires a CheckoutActivity from a CheckoutActivityModule and a parent AppComponent given to the
 * Builder. initialize creates DoubleCheck providers for the aid string, presenter and payment
 * adapter, and a pass-through provider for the interactor. Repeated inject calls on one component
 * therefore share those three objects. injectCheckoutActivity fills the base-class fields from
 * AppComponent and then the activity's own fields from those providers, in the same order as
 * CheckoutActivity_MembersInjector.
 */
package com.welmevan.vmore.screen.cart;

import com.welmevan.vmore.adapter.PaymentAdapter;
import com.welmevan.vmore.app.AppComponent;
import com.welmevan.vmore.base.BaseActivity_MembersInjector;
import com.welmevan.vmore.interactor.CartPaymentInteractor;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger component that injects CheckoutActivity
 **/
public final class DaggerCheckoutActivityComponent implements CheckoutActivityComponent {
  private AppComponent appComponent;

  /**
   * DoubleCheck caches this, so provideAid on the module runs on the first get() and later
   * injections reuse the stored value.
   */
  private Provider<String> provideAidProvider;

  private Provider<CartPaymentInteractor> provideCartPaymentInteractorProvider;

  private Provider<CheckoutActivityContract.Presenter> providePresenterProvider;

  /**
   * The activity field is named paymentAdapter, but this provider reads the module's adapter
   * binding through CheckoutActivityModule_ProvideAdapterFactory.
   */
  private Provider<PaymentAdapter> provideAdapterProvider;

  private DaggerCheckoutActivityComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    this.appComponent = builder.appComponent;
    this.provideAidProvider = DoubleCheck.provider(CheckoutActivityModule_ProvideAidFactory.create(builder.checkoutActivityModule));
    this.provideCartPaymentInteractorProvider = new CartPaymentInteractorProvider(builder.appComponent);
    // The presenter provider must come after the interactor provider it wraps. Reordering these
    // lines would pass a null provider into the factory.
    this.providePresenterProvider = DoubleCheck.provider(CheckoutActivityModule_ProvidePresenterFactory.create(builder.checkoutActivityModule, provideCartPaymentInteractorProvider));
    this.provideAdapterProvider = DoubleCheck.provider(CheckoutActivityModule_ProvideAdapterFactory.create(builder.checkoutActivityModule));
  }

  @Override
  public void inject(CheckoutActivity checkoutActivity) {
    injectCheckoutActivity(checkoutActivity);
  }

  private CheckoutActivity injectCheckoutActivity(CheckoutActivity instance) {
    // AppComponent is queried again on each injection, and a null repository or preference manager
    // throws before any activity field is assigned.
    BaseActivity_MembersInjector.injectDataRepository(instance, Preconditions.checkNotNull(appComponent.provideDataRepository(), "Cannot return null from a non-@Nullable component method"));
    BaseActivity_MembersInjector.injectPrefManager(instance, Preconditions.checkNotNull(appComponent.providePrefManager(), "Cannot return null from a non-@Nullable component method"));
    // The aid is set before the presenter and adapter. If one of the later get() calls throws, the
    // aid field keeps its value.
    CheckoutActivity_MembersInjector.injectAid(instance, provideAidProvider.get());
    CheckoutActivity_MembersInjector.injectPresenter(instance, providePresenterProvider.get());
    CheckoutActivity_MembersInjector.injectPaymentAdapter(instance, provideAdapterProvider.get());
    return instance;
  }

  public static final class Builder {
    private CheckoutActivityModule checkoutActivityModule;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * Construction is refused unless both the module and the parent component were set, and the
     * error names whichever type is missing, module first.
     */
    public CheckoutActivityComponent build() {
      if (checkoutActivityModule == null) {
        throw new IllegalStateException(CheckoutActivityModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerCheckoutActivityComponent(this);
    }

    public Builder checkoutActivityModule(CheckoutActivityModule checkoutActivityModule) {
      // The null check happens at the setter, so build() only has to detect a setter that was
      // never called.
      this.checkoutActivityModule = Preconditions.checkNotNull(checkoutActivityModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  private static class CartPaymentInteractorProvider implements Provider<CartPaymentInteractor> {
    private final AppComponent appComponent;

    CartPaymentInteractorProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public CartPaymentInteractor get() {
      // Each get() asks AppComponent anew and throws on null. Only the memoized presenter provider
      // reads it, so in practice it is called once per component.
      return Preconditions.checkNotNull(appComponent.provideCartPaymentInteractor(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
