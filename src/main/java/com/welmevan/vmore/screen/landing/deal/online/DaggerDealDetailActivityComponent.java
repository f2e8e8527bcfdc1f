/*
 * Fills a DealDetailActivity's injected fields from an AppComponent and a
 * DealDetailActivityModule. The Builder collects both parts, and build() refuses to go on unless
 * each one is set. The constructor then turns them into providers once, and each inject call pulls
 * values from those providers and writes them into the activity. The presenter and deal providers
 * cache their first value, so every activity injected by one component instance shares them. The
 * data repository and preference manager are fetched from the AppComponent on every inject.
 */
package com.welmevan.vmore.screen.landing.deal.online;

import com.welmevan.vmore.app.AppComponent;
import com.welmevan.vmore.base.BaseActivity_MembersInjector;
import com.welmevan.vmore.interactor.PromoteInteractor;
import com.welmevan.vmore.model.response.DealListingResponse;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerDealDetailActivityComponent implements DealDetailActivityComponent {
  private AppComponent appComponent;

  /**
   * Asks the AppComponent on each get. It is read only by the presenter factory, so in practice it
   * is called once, when the cached presenter is first built.
   */
  private Provider<PromoteInteractor> providePromoteInteractorProvider;

  private Provider<DealDetailActivityPresenterImpl> providePresenterProvider;

  private Provider<DealListingResponse.Data.Deal> provideDealProvider;

  private DaggerDealDetailActivityComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.appComponent = builder.appComponent;
    this.providePromoteInteractorProvider =
        new com_welmevan_vmore_app_AppComponent_providePromoteInteractor(builder.appComponent);

    // DoubleCheck keeps the first presenter built. Injecting a second activity through this same
    // component hands it that same presenter object.
    this.providePresenterProvider =
        DoubleCheck.provider(
            DealDetailActivityModule_ProvidePresenterFactory.create(
                builder.dealDetailActivityModule, providePromoteInteractorProvider));

    this.provideDealProvider =
        DoubleCheck.provider(
            DealDetailActivityModule_ProvideDealFactory.create(builder.dealDetailActivityModule));
  }

  @Override
  public void inject(DealDetailActivity dealDetailActivity) {
    injectDealDetailActivity(dealDetailActivity);
  }

  /**
   * The two base-class fields are set first, then the presenter, then the deal. If the
   * AppComponent returns null for the repository or the preference manager, checkNotNull throws
   * NullPointerException before any field specific to this activity is written.
   */
  private DealDetailActivity injectDealDetailActivity(DealDetailActivity instance) {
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
    DealDetailActivity_MembersInjector.injectPresenter(instance, providePresenterProvider.get());
    DealDetailActivity_MembersInjector.injectDeal(instance, provideDealProvider.get());
    return instance;
  }

  /**
   * Adapts the AppComponent method into a Provider so that the presenter factory can take it as a
   * dependency. get() rejects a null result.
   */
  private static class com_welmevan_vmore_app_AppComponent_providePromoteInteractor
      implements Provider<PromoteInteractor> {
    private final AppComponent appComponent;

    com_welmevan_vmore_app_AppComponent_providePromoteInteractor(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public PromoteInteractor get() {
      return Preconditions.checkNotNull(
          appComponent.providePromoteInteractor(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  public static final class Builder {
    private DealDetailActivityModule dealDetailActivityModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Both parts are required. For example, builder().appComponent(c).build() throws
     * IllegalStateException whose message names DealDetailActivityModule.
     */
    public DealDetailActivityComponent build() {
      if (dealDetailActivityModule == null) {
        throw new IllegalStateException(
            DealDetailActivityModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerDealDetailActivityComponent(this);
    }

    public Builder dealDetailActivityModule(DealDetailActivityModule dealDetailActivityModule) {
      // Null is rejected here with NullPointerException, so the checks in build() only catch a
      // setter that was never called.
      this.dealDetailActivityModule = Preconditions.checkNotNull(dealDetailActivityModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
