/*
 * Fills a DealThankActivity's injected fields from an AppComponent and a DealThankActivityModule.
 * The Builder must receive both parts before build() succeeds. initialize then wires five
 * providers. Two of them adapt AppComponent methods for the interactors. Three of them are cached
 * with DoubleCheck and give the presenter, the deal and the deal verification data. inject writes
 * the base-class repository and preference manager, which are fetched fresh from the AppComponent
 * each time, and then the three cached values. Every activity injected through one component
 * instance therefore shares one presenter, one deal and one verification object.
 */
package com.welmevan.vmore.screen.landing.deal.online;

import com.welmevan.vmore.app.AppComponent;
import com.welmevan.vmore.base.BaseActivity_MembersInjector;
import com.welmevan.vmore.interactor.GeneralInteractor;
import com.welmevan.vmore.interactor.PromoteInteractor;
import com.welmevan.vmore.model.response.DealListingResponse;
import com.welmevan.vmore.model.response.DealVerificationResponse;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerDealThankActivityComponent implements DealThankActivityComponent {
  private AppComponent appComponent;

  private Provider<PromoteInteractor> providePromoteInteractorProvider;

  /**
   * Like the promote interactor provider, this is consumed only by the presenter factory. Because
   * the presenter is cached, it is queried once per component.
   */
  private Provider<GeneralInteractor> provideGeneralInteractorProvider;

  private Provider<DealThankActivityPresenterImpl> providePresenterProvider;

  private Provider<DealListingResponse.Data.Deal> provideDealProvider;

  private Provider<DealVerificationResponse.Data> provideDealVerificationProvider;

  private DaggerDealThankActivityComponent(Builder builder) {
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

    this.provideGeneralInteractorProvider =
        new com_welmevan_vmore_app_AppComponent_provideGeneralInteractor(builder.appComponent);

    // The presenter needs both interactors. DoubleCheck keeps the first presenter built, so the
    // interactors are fetched only on that first get.
    this.providePresenterProvider =
        DoubleCheck.provider(
            DealThankActivityModule_ProvidePresenterFactory.create(
                builder.dealThankActivityModule,
                providePromoteInteractorProvider,
                provideGeneralInteractorProvider));

    this.provideDealProvider =
        DoubleCheck.provider(
            DealThankActivityModule_ProvideDealFactory.create(builder.dealThankActivityModule));

    // Cached like the deal provider. Repeated injects through this component get the same
    // verification data object the module first returned.
    this.provideDealVerificationProvider =
        DoubleCheck.provider(
            DealThankActivityModule_ProvideDealVerificationFactory.create(
                builder.dealThankActivityModule));
  }

  @Override
  public void inject(DealThankActivity dealThankActivity) {
    injectDealThankActivity(dealThankActivity);
  }

  /**
   * Order matters only for failure. A null repository or preference manager from the AppComponent
   * throws NullPointerException before the presenter, deal or verification data are assigned,
   * which leaves those fields untouched.
   */
  private DealThankActivity injectDealThankActivity(DealThankActivity instance) {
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
    DealThankActivity_MembersInjector.injectPresenter(instance, providePresenterProvider.get());
    DealThankActivity_MembersInjector.injectDeal(instance, provideDealProvider.get());
    DealThankActivity_MembersInjector.injectDealVerificationData(
        instance, provideDealVerificationProvider.get());
    return instance;
  }

  /**
   * Turns the AppComponent's general interactor method into a Provider for the presenter factory,
   * and throws NullPointerException if that method returns null.
   */
  private static class com_welmevan_vmore_app_AppComponent_provideGeneralInteractor
      implements Provider<GeneralInteractor> {
    private final AppComponent appComponent;

    com_welmevan_vmore_app_AppComponent_provideGeneralInteractor(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public GeneralInteractor get() {
      return Preconditions.checkNotNull(
          appComponent.provideGeneralInteractor(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Has the same shape as the general interactor adapter, but for the promote interactor.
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
    private DealThankActivityModule dealThankActivityModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Throws IllegalStateException naming whichever required part is missing. The module is
     * checked first, so when both are missing the message names DealThankActivityModule.
     */
    public DealThankActivityComponent build() {
      if (dealThankActivityModule == null) {
        throw new IllegalStateException(
            DealThankActivityModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerDealThankActivityComponent(this);
    }

    public Builder dealThankActivityModule(DealThankActivityModule dealThankActivityModule) {
      // A null argument fails here at once with NullPointerException, rather than later in
      // build().
      this.dealThankActivityModule = Preconditions.checkNotNull(dealThankActivityModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
