/*
 * Assembles RewardPassportFilterActivity's fields from RewardPassportFilterActivityModule and
 * AppComponent. It mirrors DaggerMyReferralFilterActivityComponent with the inputs swapped: here
 * the wallet-type list and filter item feed the type adapter, and the sort adapter comes from the
 * module alone. Each module-backed binding is wrapped in DoubleCheck, so one component instance
 * creates each value once and returns it on every later request. AppComponent supplies the data
 * repository, the preference manager and, without caching, the ProfileInteractor for the
 * presenter. The Builder needs both the module and AppComponent before build returns.
 */
package com.welmevan.vmore.screen.rewardpassporttransaction;

import com.welmevan.vmore.adapter.FilterAdapter;
import com.welmevan.vmore.app.AppComponent;
import com.welmevan.vmore.base.BaseActivity_MembersInjector;
import com.welmevan.vmore.interactor.ProfileInteractor;
import com.welmevan.vmore.model.response.CategoryResponse;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

public final class DaggerRewardPassportFilterActivityComponent
    implements RewardPassportFilterActivityComponent {
  private AppComponent appComponent;

  /**
   * Only an input to the type adapter; the activity itself never receives this list.
   */
  private Provider<List<CategoryResponse.Data.Category>> provideWalletTypeListProvider;

  /**
   * Cached, so whenever the type adapter factory reads this provider it gets the same object that
   * is injected as filterItem.
   */
  private Provider<RewardPassportFilterActivity.FilterItem> provideFilterItemProvider;

  private Provider<FilterAdapter> provideAdapterProvider;

  private Provider<FilterAdapter> provideSortAdapterProvider;

  private Provider<String> provideTitleProvider;

  private Provider<ProfileInteractor> provideProfileInteractorProvider;

  private Provider<RewardPassportFilterActivityPresenterImpl> providePresenterProvider;

  private DaggerRewardPassportFilterActivityComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.appComponent = builder.appComponent;
    // These two providers are assigned before the adapter provider because create captures their
    // current values; reversing the order would pass null providers.
    this.provideWalletTypeListProvider =
        DoubleCheck.provider(
            RewardPassportFilterActivityModule_ProvideWalletTypeListFactory.create(
                builder.rewardPassportFilterActivityModule));
    this.provideFilterItemProvider =
        DoubleCheck.provider(
            RewardPassportFilterActivityModule_ProvideFilterItemFactory.create(
                builder.rewardPassportFilterActivityModule));
    this.provideAdapterProvider =
        DoubleCheck.provider(
            RewardPassportFilterActivityModule_ProvideAdapterFactory.create(
                builder.rewardPassportFilterActivityModule,
                provideWalletTypeListProvider,
                provideFilterItemProvider));
    this.provideSortAdapterProvider =
        DoubleCheck.provider(
            RewardPassportFilterActivityModule_ProvideSortAdapterFactory.create(
                builder.rewardPassportFilterActivityModule));
    this.provideTitleProvider =
        DoubleCheck.provider(
            RewardPassportFilterActivityModule_ProvideTitleFactory.create(
                builder.rewardPassportFilterActivityModule));
    // A plain delegating provider with no caching; every get calls AppComponent again.
    this.provideProfileInteractorProvider =
        new AppComponentProfileInteractorProvider(builder.appComponent);
    this.providePresenterProvider =
        DoubleCheck.provider(
            RewardPassportFilterActivityModule_ProvidePresenterFactory.create(
                builder.rewardPassportFilterActivityModule, provideProfileInteractorProvider));
  }

  @Override
  public void inject(RewardPassportFilterActivity rewardPassportFilterActivity) {
    injectRewardPassportFilterActivity(rewardPassportFilterActivity);
  }

  private RewardPassportFilterActivity injectRewardPassportFilterActivity(
      RewardPassportFilterActivity instance) {
    // A null data repository or preference manager from AppComponent throws NullPointerException
    // with the message shown, leaving the later fields unset.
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
    // The type adapter field receives the wallet-type adapter built above. The first inject
    // creates it, and later injects with this component reuse it.
    RewardPassportFilterActivity_MembersInjector.injectTypeAdapter(
        instance, provideAdapterProvider.get());
    RewardPassportFilterActivity_MembersInjector.injectSortAdapter(
        instance, provideSortAdapterProvider.get());
    RewardPassportFilterActivity_MembersInjector.injectCategoryName(
        instance, provideTitleProvider.get());
    RewardPassportFilterActivity_MembersInjector.injectPresenter(
        instance, providePresenterProvider.get());
    // The filter item injected here is the cached instance the type adapter factory may already
    // have read.
    RewardPassportFilterActivity_MembersInjector.injectFilterItem(
        instance, provideFilterItemProvider.get());
    return instance;
  }

  public static final class Builder {
    private AppComponent appComponent;

    private RewardPassportFilterActivityModule rewardPassportFilterActivityModule;

    private Builder() {}

    /**
     * Checks the module before AppComponent; either one missing throws IllegalStateException
     * naming its class.
     */
    public RewardPassportFilterActivityComponent build() {
      if (rewardPassportFilterActivityModule == null) {
        throw new IllegalStateException(
            RewardPassportFilterActivityModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerRewardPassportFilterActivityComponent(this);
    }

    public Builder rewardPassportFilterActivityModule(RewardPassportFilterActivityModule rewardPassportFilterActivityModule) {
      // A null module is rejected here with NullPointerException, so build never sees an
      // explicitly set null.
      this.rewardPassportFilterActivityModule = Preconditions.checkNotNull(rewardPassportFilterActivityModule);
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
      return Preconditions.checkNotNull(
          appComponent.provideProfileInteractor(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
