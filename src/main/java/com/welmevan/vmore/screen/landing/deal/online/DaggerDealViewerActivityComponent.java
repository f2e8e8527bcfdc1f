/*
 * Fills a DealViewerActivity's injected fields from an AppComponent and a
 * DealViewerActivityModule. The Builder requires both parts. initialize builds cached providers
 * for the deal, the check-deal data and the presenter, and the presenter draws its promote
 * interactor from the AppComponent through a small adapter. inject writes the base-class
 * repository and preference manager, fetched fresh each time, and then the deal, the check-deal
 * data and the presenter in that order. All activities injected through one component instance
 * share the same three cached objects.
 */
package com.welmevan.vmore.screen.landing.deal.online;

import com.welmevan.vmore.app.AppComponent;
import com.welmevan.vmore.base.BaseActivity_MembersInjector;
import com.welmevan.vmore.interactor.PromoteInteractor;
import com.welmevan.vmore.model.response.CheckDealResponse;
import com.welmevan.vmore.model.response.DealListingResponse;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerDealViewerActivityComponent implements DealViewerActivityComponent {
  private AppComponent appComponent;

  private Provider<DealListingResponse.Data.Deal> provideDealProvider;

  /**
   * Cached with DoubleCheck in initialize. The module is asked once, and later injects reuse that
   * result.
   */
  private Provider<CheckDealResponse> provideCheckDealDataProvider;

  private Provider<PromoteInteractor> providePromoteInteractorProvider;

  private Provider<DealViewerActivityPresenterImpl> providePresenterProvider;

  private DaggerDealViewerActivityComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.appComponent = builder.appComponent;
    this.provideDealProvider =
        DoubleCheck.provider(
            DealViewerActivityModule_ProvideDealFactory.create(builder.dealViewerActivityModule));

    this.provideCheckDealDataProvider =
        DoubleCheck.provider(
            DealViewerActivityModule_ProvideCheckDealDataFactory.create(
                builder.dealViewerActivityModule));

    // This adapter is built after the two module providers and before the presenter provider,
    // because the presenter factory needs it as an argument.
    this.providePromoteInteractorProvider =
        new com_welmevan_vmore_app_AppComponent_providePromoteInteractor(builder.appComponent);

    // The presenter is created on its first get and then kept. The promote interactor is requested
    // only then.
    this.providePresenterProvider =
        DoubleCheck.provider(
            DealViewerActivityModule_ProvidePresenterFactory.create(
                builder.dealViewerActivityModule, providePromoteInteractorProvider));
  }

  @Override
  public void inject(DealViewerActivity dealViewerActivity) {
    injectDealViewerActivity(dealViewerActivity);
  }

  /**
   * Here the presenter is assigned after the deal and the check-deal data. A NullPointerException
   * from the presenter factory therefore leaves the two data fields already set.
   */
  private DealViewerActivity injectDealViewerActivity(DealViewerActivity instance) {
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
    DealViewerActivity_MembersInjector.injectDeal(instance, provideDealProvider.get());
    DealViewerActivity_MembersInjector.injectCheckDealData(
        instance, provideCheckDealDataProvider.get());
    DealViewerActivity_MembersInjector.injectPresenter(instance, providePresenterProvider.get());
    return instance;
  }

  /**
   * Wraps the AppComponent's promote interactor method as a Provider and rejects a null result
   * with NullPointerException.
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
    private DealViewerActivityModule dealViewerActivityModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Both the module and the AppComponent must have been set. Otherwise IllegalStateException is
     * thrown with the missing type's canonical name.
     */
    public DealViewerActivityComponent build() {
      if (dealViewerActivityModule == null) {
        throw new IllegalStateException(
            DealViewerActivityModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerDealViewerActivityComponent(this);
    }

    public Builder dealViewerActivityModule(DealViewerActivityModule dealViewerActivityModule) {
      // Null is refused here with NullPointerException. Calling this setter again replaces the
      // earlier module.
      this.dealViewerActivityModule = Preconditions.checkNotNull(dealViewerActivityModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
