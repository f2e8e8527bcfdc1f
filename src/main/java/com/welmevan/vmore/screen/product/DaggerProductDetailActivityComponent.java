/*
 * Builds the object graph for the product detail screen and fills a ProductDetailActivity's fields
 * from it. The Builder must receive both a ProductDetailActivityModule and an AppComponent before
 * build() hands them to initialize(), which wires every provider once. The layout manager,
 * adapter, presenter and product id are wrapped in DoubleCheck, so each component instance creates
 * each of them at most once and reuses it. The two interactors come from the AppComponent on each
 * request, and inject() writes the base activity's data repository and pref manager before the
 * screen's own fields.
 */
package com.welmevan.vmore.screen.product;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.welmevan.vmore.adapter.ProductDetailAdapter;
import com.welmevan.vmore.app.AppComponent;
import com.welmevan.vmore.base.BaseActivity_MembersInjector;
import com.welmevan.vmore.interactor.CartPaymentInteractor;
import com.welmevan.vmore.interactor.ProductInteractor;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerProductDetailActivityComponent implements ProductDetailActivityComponent {
  /**
   * Memoized by DoubleCheck and also handed to the adapter factory, so the activity's
   * layoutManager field and the adapter's constructor argument are the same LinearLayoutManager.
   */
  private Provider<LinearLayoutManager> provideLayoutManagerProvider;

  private Provider<ProductDetailAdapter> provideAdapterProvider;

  private Provider<CartPaymentInteractor> provideCartPaymentInteractorProvider;

  private Provider<ProductInteractor> provideProductInteractorProvider;

  private Provider<ProductDetailActivityContract.Presenter> providePresenterProvider;

  private Provider<String> provideProductIdProvider;

  /**
   * Kept so that each inject call asks the AppComponent for the data repository and pref manager,
   * instead of caching them in this component.
   */
  private AppComponent appComponent;

  private DaggerProductDetailActivityComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.appComponent = builder.appComponent;
    // The layout manager provider must be assigned before the adapter provider is built, because
    // the adapter factory captures the field's current value; swapping the two would pass null and
    // fail on the first adapter get().
    this.provideLayoutManagerProvider =
        DoubleCheck.provider(
            ProductDetailActivityModule_ProvideLayoutManagerFactory.create(
                builder.productDetailActivityModule));
    this.provideAdapterProvider =
        DoubleCheck.provider(
            ProductDetailActivityModule_ProvideAdapterFactory.create(
                builder.productDetailActivityModule, provideLayoutManagerProvider));
    // Not wrapped in DoubleCheck, so every get() calls the AppComponent again; whether callers
    // share one interactor depends on what the AppComponent returns.
    this.provideCartPaymentInteractorProvider =
        new CartPaymentInteractorProvider(builder.appComponent);
    this.provideProductInteractorProvider = new ProductInteractorProvider(builder.appComponent);
    // Memoized, so both interactors are fetched only once, on the first presenter request, and
    // that presenter is reused by later injections through this component.
    this.providePresenterProvider =
        DoubleCheck.provider(
            ProductDetailActivityModule_ProvidePresenterFactory.create(
                builder.productDetailActivityModule,
                provideCartPaymentInteractorProvider,
                provideProductInteractorProvider));
    this.provideProductIdProvider =
        DoubleCheck.provider(
            ProductDetailActivityModule_ProvideProductIdFactory.create(
                builder.productDetailActivityModule));
  }

  @Override
  public void inject(ProductDetailActivity activity) {
    injectProductDetailActivity(activity);
  }

  private ProductDetailActivity injectProductDetailActivity(ProductDetailActivity instance) {
    // checkNotNull throws a NullPointerException with this message if the AppComponent returns
    // null, rather than leaving the field null.
    BaseActivity_MembersInjector.injectDataRepository(
        instance, Preconditions.checkNotNull(appComponent.provideDataRepository(), "Cannot return null from a non-@Nullable component method"));
    BaseActivity_MembersInjector.injectPrefManager(
        instance, Preconditions.checkNotNull(appComponent.providePrefManager(), "Cannot return null from a non-@Nullable component method"));
    // Getting the adapter first also creates the memoized layout manager, so the next step
    // receives that same instance.
    ProductDetailActivity_MembersInjector.injectProductDetailAdapter(
        instance, provideAdapterProvider.get());
    ProductDetailActivity_MembersInjector.injectLayoutManager(
        instance, provideLayoutManagerProvider.get());
    ProductDetailActivity_MembersInjector.injectPresenter(
        instance, providePresenterProvider.get());
    ProductDetailActivity_MembersInjector.injectProductId(
        instance, provideProductIdProvider.get());
    return instance;
  }

  /**
   * Adapts one AppComponent method to the Provider interface and rejects a null result on each
   * call.
   */
  private static class CartPaymentInteractorProvider
      implements Provider<CartPaymentInteractor> {
    private final AppComponent appComponent;

    CartPaymentInteractorProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public CartPaymentInteractor get() {
      return Preconditions.checkNotNull(appComponent.provideCartPaymentInteractor(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ProductInteractorProvider
      implements Provider<ProductInteractor> {
    private final AppComponent appComponent;

    ProductInteractorProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ProductInteractor get() {
      return Preconditions.checkNotNull(appComponent.provideProductInteractor(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static final class Builder {
    private ProductDetailActivityModule productDetailActivityModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Fails fast with an IllegalStateException that names what is missing; for example, a builder
     * given only appComponent(...) reports the module's canonical name followed by "must be set".
     */
    public ProductDetailActivityComponent build() {
      if (productDetailActivityModule == null) {
        throw new IllegalStateException(
            ProductDetailActivityModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerProductDetailActivityComponent(this);
    }

    public Builder productDetailActivityModule(
        ProductDetailActivityModule productDetailActivityModule) {
      // A null argument throws here, at the setter, so build() only has to detect a setter that
      // was never called.
      this.productDetailActivityModule = Preconditions.checkNotNull(productDetailActivityModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
