/*
 * Prepares the reward-passport transaction screen. The Builder takes the module and AppComponent,
 * initialize wraps the presenter, adapter and filter item bindings in DoubleCheck, and inject sets
 * the base-activity fields from AppComponent before the three screen fields. Among these, only the
 * presenter depends on another binding, drawing a ProfileInteractor from AppComponent on each
 * request. Each component instance owns its own DoubleCheck caches, so the filter item here is
 * separate from any created by a filter-screen component.
 */
package com.welmevan.vmore.screen.rewardpassporttransaction;

import com.welmevan.vmore.adapter.RewardPassportTransactionAdapter;
import com.welmevan.vmore.app.AppComponent;
import com.welmevan.vmore.base.BaseActivity_MembersInjector;
import com.welmevan.vmore.interactor.ProfileInteractor;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerRewardPassportTransactionActivityComponent
    implements RewardPassportTransactionActivityComponent {
  /**
   * Used directly in inject for the repository and preference manager, which are not wrapped in
   * providers here.
   */
  private AppComponent appComponent;

  private Provider<ProfileInteractor> provideProfileInteractorProvider;

  private Provider<RewardPassportTransactionActivityPresenterImpl> providePresenterProvider;

  private Provider<RewardPassportTransactionAdapter> provideAdapterProvider;

  private Provider<RewardPassportFilterActivity.FilterItem> provideFilterItemProvider;

  private DaggerRewardPassportTransactionActivityComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.appComponent = builder.appComponent;
    // Assigned before the presenter provider, which captures this field's value when created;
    // assigning it later would pass null.
    this.provideProfileInteractorProvider =
        new AppComponentProfileInteractorProvider(builder.appComponent);
    this.providePresenterProvider =
        DoubleCheck.provider(
            RewardPassportTransactionActivityModule_ProvidePresenterFactory.create(
                builder.rewardPassportTransactionActivityModule, provideProfileInteractorProvider));
    // The adapter and filter item take only the module, so their order relative to each other does
    // not matter.
    this.provideAdapterProvider =
        DoubleCheck.provider(
            RewardPassportTransactionActivityModule_ProvideAdapterFactory.create(
                builder.rewardPassportTransactionActivityModule));
    this.provideFilterItemProvider =
        DoubleCheck.provider(
            RewardPassportTransactionActivityModule_ProvideFilterItemFactory.create(
                builder.rewardPassportTransactionActivityModule));
  }

  @Override
  public void inject(RewardPassportTransactionActivity rewardPassportTransactionActivity) {
    injectRewardPassportTransactionActivity(rewardPassportTransactionActivity);
  }

  private RewardPassportTransactionActivity injectRewardPassportTransactionActivity(
      RewardPassportTransactionActivity instance) {
    // A null from either AppComponent method throws NullPointerException before the presenter is
    // created.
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
    // The first inject creates the presenter, and that is when the ProfileInteractor is first
    // requested.
    RewardPassportTransactionActivity_MembersInjector.injectPresenter(
        instance, providePresenterProvider.get());
    RewardPassportTransactionActivity_MembersInjector.injectAdapter(
        instance, provideAdapterProvider.get());
    // Reinjecting from the same component returns the same filter item object, since its provider
    // is cached.
    RewardPassportTransactionActivity_MembersInjector.injectFilterItem(
        instance, provideFilterItemProvider.get());
    return instance;
  }

  public static final class Builder {
    private AppComponent appComponent;

    private RewardPassportTransactionActivityModule rewardPassportTransactionActivityModule;

    private Builder() {}

    /**
     * Checks the module first, then AppComponent, and throws IllegalStateException if either
     * setter was not called.
     */
    public RewardPassportTransactionActivityComponent build() {
      if (rewardPassportTransactionActivityModule == null) {
        throw new IllegalStateException(
            RewardPassportTransactionActivityModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerRewardPassportTransactionActivityComponent(this);
    }

    public Builder rewardPassportTransactionActivityModule(RewardPassportTransactionActivityModule rewardPassportTransactionActivityModule) {
      this.rewardPassportTransactionActivityModule = Preconditions.checkNotNull(rewardPassportTransactionActivityModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  private static class AppComponentProfileInteractorProvider
      implements Provider<ProfileInteractor> {
    private final AppComponent appComponent;

    AppComponentProfileInteractorProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ProfileInteractor get() {
      // Not cached: each call asks AppComponent afresh and rejects null.
      return Preconditions.checkNotNull(
          appComponent.provideProfileInteractor(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
