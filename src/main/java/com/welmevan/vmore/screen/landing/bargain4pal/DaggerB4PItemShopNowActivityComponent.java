/*
 * Builds the injector for B4PItemShopNowActivity from a B4PItemShopNowActivityModule and the
 * application-wide AppComponent, both required by the Builder. The module's affiliate factory is
 * wrapped in DoubleCheck, so the affiliate is resolved once per component and then reused.
 * DataRepository and PrefManager are requested from AppComponent anew on each inject call and
 * written into the base activity fields before the affiliate.
 */
package com.welmevan.vmore.screen.landing.bargain4pal;

import com.welmevan.vmore.app.AppComponent;
import com.welmevan.vmore.base.BaseActivity_MembersInjector;
import com.welmevan.vmore.model.response.B4PItemResponse;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerB4PItemShopNowActivityComponent implements B4PItemShopNowActivityComponent {
  private AppComponent appComponent;

  private Provider<B4PItemResponse.Data.AffiliateCategoryShop.Affiliate> provideAffiliateProvider;

  private DaggerB4PItemShopNowActivityComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.appComponent = builder.appComponent;
    // After the first get, DoubleCheck keeps returning the stored Affiliate, so a new component
    // must be built to pick up a different module value.
    this.provideAffiliateProvider =
        DoubleCheck.provider(
            B4PItemShopNowActivityModule_ProvideAffiliateFactory.create(
                builder.b4PItemShopNowActivityModule));
  }

  @Override
  public void inject(B4PItemShopNowActivity activity) {
    injectB4PItemShopNowActivity(activity);
  }

  private B4PItemShopNowActivity injectB4PItemShopNowActivity(B4PItemShopNowActivity instance) {
    // A null from the app component throws NullPointerException here, before PrefManager or the
    // affiliate is set.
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
    B4PItemShopNowActivity_MembersInjector.injectAffiliate(
        instance, provideAffiliateProvider.get());
    return instance;
  }

  public static final class Builder {
    private B4PItemShopNowActivityModule b4PItemShopNowActivityModule;

    private AppComponent appComponent;

    private Builder() {}

    public B4PItemShopNowActivityComponent build() {
      // The module is checked before the app component, so when both are missing the error names
      // the module.
      if (b4PItemShopNowActivityModule == null) {
        throw new IllegalStateException(B4PItemShopNowActivityModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerB4PItemShopNowActivityComponent(this);
    }

    public Builder b4PItemShopNowActivityModule(B4PItemShopNowActivityModule b4PItemShopNowActivityModule) {
      // Null is refused at the setter, so the null checks in build only catch setters that were
      // never called.
      this.b4PItemShopNowActivityModule = Preconditions.checkNotNull(b4PItemShopNowActivityModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
