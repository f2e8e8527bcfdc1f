/*
 * Wires a CartListingActivity using a CartListingActivityModule and a parent AppComponent, both
 * supplied through the Builder. initialize creates the providers once per component. The adapter
 * and presenter are wrapped in DoubleCheck, so every inject call on the same component receives
 * the same adapter and presenter. The repository, preference manager and interactor are requested
 * from AppComponent each time. Because build() refuses a missing module or parent, any component
 * that exists has both.
 */
package com.welmevan.vmore.screen.cart;

import com.welmevan.vmore.adapter.CartCategoryAdapter;
import com.welmevan.vmore.app.AppComponent;
import com.welmevan.vmore.base.BaseActivity_MembersInjector;
import com.welmevan.vmore.interactor.CartPaymentInteractor;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger component that injects CartListingActivity
 **/
public final class DaggerCartListingActivityComponent implements CartListingActivityComponent {
  private AppComponent appComponent;

  private Provider<CartCategoryAdapter> provideAdapterProvider;

  /**
   * This provider is not memoized and calls appComponent.provideCartPaymentInteractor on each
   * get(). Here only the presenter factory reads it, and the DoubleCheck wrapper calls that
   * factory once per component.
   */
  private Provider<CartPaymentInteractor> provideCartPaymentInteractorProvider;

  private Provider<CartListingActivityContract.Presenter> providePresenterProvider;

  private DaggerCartListingActivityComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    this.appComponent = builder.appComponent;
    // DoubleCheck creates the adapter on the first get() and returns that same instance
    // afterwards.
    this.provideAdapterProvider = DoubleCheck.provider(CartListingActivityModule_ProvideAdapterFactory.create(builder.cartListingActivityModule));
    this.provideCartPaymentInteractorProvider = new CartPaymentInteractorProvider(builder.appComponent);
    // This is built after the interactor provider because it takes that provider as an argument.
    // The first get() creates the presenter, and later calls return it.
    this.providePresenterProvider = DoubleCheck.provider(CartListingActivityModule_ProvidePresenterFactory.create(builder.cartListingActivityModule, provideCartPaymentInteractorProvider));
  }

  @Override
  public void inject(CartListingActivity cartListingActivity) {
    injectCartListingActivity(cartListingActivity);
  }

  private CartListingActivity injectCartListingActivity(CartListingActivity instance) {
    // The repository and preferences come straight from AppComponent on every injection. A null
    // from either becomes a NullPointerException before any field is set.
    BaseActivity_MembersInjector.injectDataRepository(instance, Preconditions.checkNotNull(appComponent.provideDataRepository(), "Cannot return null from a non-@Nullable component method"));
    BaseActivity_MembersInjector.injectPrefManager(instance, Preconditions.checkNotNull(appComponent.providePrefManager(), "Cannot return null from a non-@Nullable component method"));
    CartListingActivity_MembersInjector.injectAdapter(instance, provideAdapterProvider.get());
    CartListingActivity_MembersInjector.injectPresenter(instance, providePresenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private CartListingActivityModule cartListingActivityModule;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * Both checks run before construction, so initialize can read the builder fields without null
     * checks. A missing module or parent gives IllegalStateException naming the absent type.
     */
    public CartListingActivityComponent build() {
      if (cartListingActivityModule == null) {
        throw new IllegalStateException(CartListingActivityModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerCartListingActivityComponent(this);
    }

    public Builder cartListingActivityModule(CartListingActivityModule cartListingActivityModule) {
      // A null argument is rejected here at once, so an IllegalStateException from build() means
      // the setter was never called.
      this.cartListingActivityModule = Preconditions.checkNotNull(cartListingActivityModule);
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
      // A null interactor from AppComponent throws here, inside the presenter factory's get(),
      // before providePresenter runs.
      return Preconditions.checkNotNull(appComponent.provideCartPaymentInteractor(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
