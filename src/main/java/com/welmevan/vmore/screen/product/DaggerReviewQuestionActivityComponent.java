/*
 * Builds the object graph for the review question screen and fills a ReviewQuestionActivity's
 * fields from it. build() requires both a ReviewQuestionActivityModule and an AppComponent, and
 * initialize() then wires the providers once. The presenter, adapter, type and product id are
 * memoized by DoubleCheck per component instance, while the product interactor is fetched from the
 * AppComponent whenever it is asked for. inject() writes the base activity's data repository and
 * pref manager first, then the presenter, adapter, type and product id.
 */
package com.welmevan.vmore.screen.product;

import com.welmevan.vmore.adapter.ReviewQuestionAdapter;
import com.welmevan.vmore.app.AppComponent;
import com.welmevan.vmore.base.BaseActivity_MembersInjector;
import com.welmevan.vmore.enum_.ReviewQuestionType;
import com.welmevan.vmore.interactor.ProductInteractor;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerReviewQuestionActivityComponent implements ReviewQuestionActivityComponent {
  /**
   * Not memoized; each get() goes back to the AppComponent, although in practice it is read only
   * when the memoized presenter is first built.
   */
  private Provider<ProductInteractor> provideProductInteractorProvider;

  private Provider<ReviewQuestionActivityContract.Presenter> providePresenterProvider;

  private Provider<ReviewQuestionAdapter> provideAdapterProvider;

  private Provider<ReviewQuestionType> provideTypeProvider;

  private Provider<String> provideProductIdProvider;

  private AppComponent appComponent;

  private DaggerReviewQuestionActivityComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.appComponent = builder.appComponent;
    this.provideProductInteractorProvider = new ProductInteractorProvider(builder.appComponent);
    // The product interactor provider is assigned on the line above because this factory captures
    // it now; reversing the order would pass null into the presenter factory.
    this.providePresenterProvider =
        DoubleCheck.provider(
            ReviewQuestionActivityModule_ProvidePresenterFactory.create(
                builder.reviewQuestionActivityModule, provideProductInteractorProvider));
    this.provideAdapterProvider =
        DoubleCheck.provider(
            ReviewQuestionActivityModule_ProvideAdapterFactory.create(
                builder.reviewQuestionActivityModule));
    this.provideTypeProvider =
        DoubleCheck.provider(
            ReviewQuestionActivityModule_ProvideTypeFactory.create(
                builder.reviewQuestionActivityModule));
    this.provideProductIdProvider =
        DoubleCheck.provider(
            ReviewQuestionActivityModule_ProvideProductIdFactory.create(
                builder.reviewQuestionActivityModule));
  }

  @Override
  public void inject(ReviewQuestionActivity activity) {
    injectReviewQuestionActivity(activity);
  }

  /**
   * Uses the component's own memoized providers, so injecting a second activity through the same
   * component instance gives it the same presenter, adapter, type and product id.
   */
  private ReviewQuestionActivity injectReviewQuestionActivity(ReviewQuestionActivity instance) {
    BaseActivity_MembersInjector.injectDataRepository(
        instance, Preconditions.checkNotNull(appComponent.provideDataRepository(), "Cannot return null from a non-@Nullable component method"));
    BaseActivity_MembersInjector.injectPrefManager(
        instance, Preconditions.checkNotNull(appComponent.providePrefManager(), "Cannot return null from a non-@Nullable component method"));
    ReviewQuestionActivity_MembersInjector.injectPresenter(
        instance, providePresenterProvider.get());
    ReviewQuestionActivity_MembersInjector.injectAdapter(
        instance, provideAdapterProvider.get());
    ReviewQuestionActivity_MembersInjector.injectType(instance, provideTypeProvider.get());
    ReviewQuestionActivity_MembersInjector.injectProductId(
        instance, provideProductIdProvider.get());
    return instance;
  }

  /**
   * Wraps the AppComponent's product interactor method as a Provider and rejects a null result
   * each time.
   */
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
    private ReviewQuestionActivityModule reviewQuestionActivityModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Both checks run before construction, so initialize() never sees a missing module or
     * AppComponent.
     */
    public ReviewQuestionActivityComponent build() {
      if (reviewQuestionActivityModule == null) {
        throw new IllegalStateException(
            ReviewQuestionActivityModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerReviewQuestionActivityComponent(this);
    }

    public Builder reviewQuestionActivityModule(
        ReviewQuestionActivityModule reviewQuestionActivityModule) {
      // Rejects null immediately; calling the setter again replaces the earlier module.
      this.reviewQuestionActivityModule = Preconditions.checkNotNull(reviewQuestionActivityModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
