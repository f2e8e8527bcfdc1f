/*
 * Wires WishListActivity's dependencies with Dagger. A Builder takes a WishListActivityModule and
 * the AppComponent, and initialize builds the providers once for each component. inject fills the
 * base activity's data repository and pref manager from AppComponent, then the activity's adapter
 * and presenter from memoized providers. Every activity injected through the same component
 * therefore receives the same adapter and presenter instances.
 */
package com.welmevan.vmore.screen.cart;

import com.welmevan.vmore.adapter.CartCategoryAdapter;
import com.welmevan.vmore.app.AppComponent;
import com.welmevan.vmore.base.BaseActivity_MembersInjector;
import com.welmevan.vmore.interactor.CartPaymentInteractor;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerWishListActivityComponent implements WishListActivityComponent {
  private AppComponent appComponent;

  /**
   * Memoized. The module's adapter method runs only on the first get for this component.
   */
  private Provider<CartCategoryAdapter> provideAdapterProvider;

  private Provider<CartPaymentInteractor> provideCartPaymentInteractorProvider;

  private Provider<WishListActivityContract.Presenter> providePresenterProvider;

  private DaggerWishListActivityComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    this.appComponent = builder.appComponent;
    this.provideAdapterProvider =
        DoubleCheck.provider(
            WishListActivityModule_ProvideAdapterFactory.create(
                builder.wishListActivityModule));
    // Not memoized: each get calls AppComponent again. In the code shown it is consumed only by
    // the presenter factory below, which is itself cached.
    this.provideCartPaymentInteractorProvider =
        new CartPaymentInteractorProvider(builder.appComponent);
    // The presenter is created on first use with one CartPaymentInteractor and then reused. That
    // interactor is fetched when the presenter is first requested, not when the component is
    // built.
    this.providePresenterProvider =
        DoubleCheck.provider(
            WishListActivityModule_ProvidePresenterFactory.create(
                builder.wishListActivityModule, provideCartPaymentInteractorProvider));
  }

  @Override
  public void inject(WishListActivity activity) {
    injectWishListActivity(activity);
  }

  /**
   * The order is the data repository, the pref manager, the adapter, then the presenter. A null
   * from either AppComponent method throws NullPointerException with the message shown. Injecting
   * the same activity twice replaces its fields with the same cached adapter and presenter.
   */
  private WishListActivity injectWishListActivity(WishListActivity instance) {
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
    WishListActivity_MembersInjector.injectAdapter(instance, provideAdapterProvider.get());
    WishListActivity_MembersInjector.injectPresenter(instance, providePresenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private WishListActivityModule wishListActivityModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Fails with IllegalStateException if either the module or the AppComponent was never
     * supplied. Null arguments are rejected earlier, by the setters.
     */
    public WishListActivityComponent build() {
      if (wishListActivityModule == null) {
        throw new IllegalStateException(
            WishListActivityModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerWishListActivityComponent(this);
    }

    public Builder wishListActivityModule(WishListActivityModule wishListActivityModule) {
      this.wishListActivityModule = Preconditions.checkNotNull(wishListActivityModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Delegates to AppComponent on every call and rejects a null interactor with
   * NullPointerException.
   */
  private static class CartPaymentInteractorProvider implements Provider<CartPaymentInteractor> {
    private final AppComponent appComponent;

    CartPaymentInteractorProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public CartPaymentInteractor get() {
      return Preconditions.checkNotNull(
          appComponent.provideCartPaymentInteractor(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
