/*
 * Wires dependencies into the review-submission screen. A Builder collects the module and the
 * application-wide AppComponent, initialize turns them into providers, and inject fills the
 * activity's fields from those providers. The presenter provider memoizes through DoubleCheck, so
 * one component instance hands out a single presenter. The product interactor is fetched from
 * AppComponent each time the presenter factory asks for it. build must succeed before inject can
 * run.
 */
package com.welmevan.vmore.screen.review;

import com.welmevan.vmore.app.AppComponent;
import com.welmevan.vmore.base.BaseActivity_MembersInjector;
import com.welmevan.vmore.interactor.ProductInteractor;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerSubmitReviewActivityComponent implements SubmitReviewActivityComponent {
  /**
   * Kept so inject can fetch the data repository and preference manager directly, outside any
   * provider.
   */
  private AppComponent appComponent;

  private Provider<ProductInteractor> provideProductInteractorProvider;

  private Provider<SubmitReviewActivityContract.Presenter> providePresenterProvider;

  private DaggerSubmitReviewActivityComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.appComponent = builder.appComponent;
    // Must be assigned before the presenter provider below, because the factory captures this
    // field's value at creation; reversing the two steps would pass it null.
    this.provideProductInteractorProvider =
        new AppComponentProductInteractorProvider(builder.appComponent);
    // DoubleCheck caches the first presenter created, so every activity injected by this component
    // instance shares that one presenter.
    this.providePresenterProvider =
        DoubleCheck.provider(
            SubmitReviewActivityModule_ProvidePresenterFactory.create(
                builder.submitReviewActivityModule, provideProductInteractorProvider));
  }

  @Override
  public void inject(SubmitReviewActivity activity) {
    injectSubmitReviewActivity(activity);
  }

  private SubmitReviewActivity injectSubmitReviewActivity(SubmitReviewActivity instance) {
    // Base-activity fields are set before the presenter. A null from AppComponent throws
    // NullPointerException with the message shown and stops injection there.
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
    // The first call creates the presenter, and that is when the product interactor is first
    // requested.
    SubmitReviewActivity_MembersInjector.injectPresenter(
        instance, providePresenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private AppComponent appComponent;

    private SubmitReviewActivityModule submitReviewActivityModule;

    private Builder() {}

    /**
     * Checks the module before AppComponent and throws IllegalStateException naming whichever one
     * is unset.
     */
    public SubmitReviewActivityComponent build() {
      if (submitReviewActivityModule == null) {
        throw new IllegalStateException(
            SubmitReviewActivityModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerSubmitReviewActivityComponent(this);
    }

    public Builder submitReviewActivityModule(SubmitReviewActivityModule submitReviewActivityModule) {
      // A null module is rejected here with NullPointerException, not later at build.
      this.submitReviewActivityModule = Preconditions.checkNotNull(submitReviewActivityModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  private static class AppComponentProductInteractorProvider implements Provider<ProductInteractor> {
    private final AppComponent appComponent;

    AppComponentProductInteractorProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ProductInteractor get() {
      // Not cached: each call asks AppComponent again and rejects a null result.
      return Preconditions.checkNotNull(
          appComponent.provideProductInteractor(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
