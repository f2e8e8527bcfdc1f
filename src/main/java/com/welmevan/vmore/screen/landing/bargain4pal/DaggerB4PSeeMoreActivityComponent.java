/*
 * Builds the dependency graph for B4PSeeMoreActivity and fills that activity's fields. The builder
 * collects a B4PSeeMoreActivityModule and an AppComponent. initialize wraps the module's adapter
 * and presenter factories in caching providers, and inject then copies values from the graph into
 * the activity. The presenter provider is fed a provider that pulls the ProductInteractor from the
 * AppComponent, while the data repository and PrefManager are fetched from the AppComponent at
 * injection time.
 */
package com.welmevan.vmore.screen.landing.bargain4pal;

import com.welmevan.vmore.adapter.BargainShoppingTravelItemAdapter;
import com.welmevan.vmore.adapter.BargainShoppingTravelItemPagingAdapter;
import com.welmevan.vmore.app.AppComponent;
import com.welmevan.vmore.base.BaseActivity_MembersInjector;
import com.welmevan.vmore.interactor.ProductInteractor;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerB4PSeeMoreActivityComponent implements B4PSeeMoreActivityComponent {
  private AppComponent appComponent;

  private Provider<BargainShoppingTravelItemPagingAdapter> provideSpecialOfferAdapterProvider;

  private Provider<BargainShoppingTravelItemAdapter> provideAdapterProvider;

  private Provider<B4PSeeMoreActivityPresenterImpl> providePresenterProvider;

  private Provider<ProductInteractor> provideProductInteractorProvider;

  private DaggerB4PSeeMoreActivityComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    this.appComponent = builder.appComponent;
    // DoubleCheck caches the first adapter it builds, so every activity injected through this
    // component instance receives the same paging adapter object.
    this.provideSpecialOfferAdapterProvider =
        DoubleCheck.provider(
            B4PSeeMoreActivityModule_ProvideSpecialOfferAdapterFactory.create(
                builder.b4PSeeMoreActivityModule));
    this.provideAdapterProvider =
        DoubleCheck.provider(
            B4PSeeMoreActivityModule_ProvideAdapterFactory.create(
                builder.b4PSeeMoreActivityModule));
    // Must be assigned before the presenter provider below, because the presenter factory is
    // handed this field; reordering the two would pass null.
    this.provideProductInteractorProvider =
        new AppComponentProductInteractorProvider(builder.appComponent);
    this.providePresenterProvider =
        DoubleCheck.provider(
            B4PSeeMoreActivityModule_ProvidePresenterFactory.create(
                builder.b4PSeeMoreActivityModule, provideProductInteractorProvider));
  }

  @Override
  public void inject(B4PSeeMoreActivity b4PSeeMoreActivity) {
    injectB4PSeeMoreActivity(b4PSeeMoreActivity);
  }

  private B4PSeeMoreActivity injectB4PSeeMoreActivity(B4PSeeMoreActivity instance) {
    // Base-class fields are set first, each looked up on the AppComponent on every injection
    // without caching; a null return fails with a NullPointerException carrying this message.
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
    // The adapters and presenter come from the cached providers, so injecting a second activity
    // with the same component reuses the objects from the first.
    B4PSeeMoreActivity_MembersInjector.injectShoppingTravelPagingAdapter(
        instance, provideSpecialOfferAdapterProvider.get());
    B4PSeeMoreActivity_MembersInjector.injectAdapter(instance, provideAdapterProvider.get());
    B4PSeeMoreActivity_MembersInjector.injectPresenter(instance, providePresenterProvider.get());
    return instance;
  }

  private static class AppComponentProductInteractorProvider
      implements Provider<ProductInteractor> {
    private final AppComponent appComponent;

    AppComponentProductInteractorProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ProductInteractor get() {
      // Not cached: each get() asks the AppComponent again, and a null answer throws here instead
      // of flowing into the presenter.
      return Preconditions.checkNotNull(
          appComponent.provideProductInteractor(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  public static final class Builder {
    private B4PSeeMoreActivityModule b4PSeeMoreActivityModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Both parts are required; for example builder().appComponent(c).build() without a module
     * throws IllegalStateException naming B4PSeeMoreActivityModule. Null arguments are rejected
     * earlier, by the setters.
     */
    public B4PSeeMoreActivityComponent build() {
      if (b4PSeeMoreActivityModule == null) {
        throw new IllegalStateException(
            B4PSeeMoreActivityModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerB4PSeeMoreActivityComponent(this);
    }

    public Builder b4PSeeMoreActivityModule(B4PSeeMoreActivityModule b4PSeeMoreActivityModule) {
      this.b4PSeeMoreActivityModule = Preconditions.checkNotNull(b4PSeeMoreActivityModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
