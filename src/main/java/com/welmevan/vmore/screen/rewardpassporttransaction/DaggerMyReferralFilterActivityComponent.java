/*
 * Builds the dependency graph for RewardPassportFilterActivity from MyReferralFilterActivityModule
 * and AppComponent. initialize wraps each module-backed binding in DoubleCheck, so each adapter,
 * list, filter item, title and presenter is created at most once per component instance, on first
 * request. The sort adapter is built from the sort-by list and the filter item, while the type
 * adapter comes from the module alone. inject then sets the base-activity fields from AppComponent
 * and the five screen fields from these cached providers. build must have succeeded first.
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

public final class DaggerMyReferralFilterActivityComponent implements MyReferralFilterActivityComponent {
  private AppComponent appComponent;

  private Provider<FilterAdapter> provideAdapterProvider;

  /**
   * Read only as an input to the sort adapter; the activity never receives the list itself.
   */
  private Provider<List<CategoryResponse.Data.Category>> provideSortByListProvider;

  /**
   * Cached, so whatever the sort adapter factory reads from this provider is the same object later
   * injected as filterItem.
   */
  private Provider<RewardPassportFilterActivity.FilterItem> provideFilterItemProvider;

  private Provider<FilterAdapter> provideSortAdapterProvider;

  private Provider<String> provideTitleProvider;

  private Provider<ProfileInteractor> provideProfileInteractorProvider;

  private Provider<RewardPassportFilterActivityPresenterImpl> providePresenterProvider;

  private DaggerMyReferralFilterActivityComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.appComponent = builder.appComponent;
    this.provideAdapterProvider =
        DoubleCheck.provider(
            MyReferralFilterActivityModule_ProvideAdapterFactory.create(
                builder.myReferralFilterActivityModule));
    this.provideSortByListProvider =
        DoubleCheck.provider(
            MyReferralFilterActivityModule_ProvideSortByListFactory.create(
                builder.myReferralFilterActivityModule));
    // The list and filter-item providers must be assigned above the sort adapter provider, because
    // create captures the field values at that moment; moving them below would hand it null
    // providers.
    this.provideFilterItemProvider =
        DoubleCheck.provider(
            MyReferralFilterActivityModule_ProvideFilterItemFactory.create(
                builder.myReferralFilterActivityModule));
    this.provideSortAdapterProvider =
        DoubleCheck.provider(
            MyReferralFilterActivityModule_ProvideSortAdapterFactory.create(
                builder.myReferralFilterActivityModule,
                provideSortByListProvider,
                provideFilterItemProvider));
    this.provideTitleProvider =
        DoubleCheck.provider(
            MyReferralFilterActivityModule_ProvideTitleFactory.create(
                builder.myReferralFilterActivityModule));
    // Not cached: each time the presenter factory asks, ProfileInteractor is fetched from
    // AppComponent again.
    this.provideProfileInteractorProvider =
        new AppComponentProfileInteractorProvider(builder.appComponent);
    this.providePresenterProvider =
        DoubleCheck.provider(
            MyReferralFilterActivityModule_ProvidePresenterFactory.create(
                builder.myReferralFilterActivityModule, provideProfileInteractorProvider));
  }

  @Override
  public void inject(RewardPassportFilterActivity rewardPassportFilterActivity) {
    injectRewardPassportFilterActivity(rewardPassportFilterActivity);
  }

  private RewardPassportFilterActivity injectRewardPassportFilterActivity(
      RewardPassportFilterActivity instance) {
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
    // The first inject on this component creates the type adapter; a later inject with the same
    // component gets the same adapter object.
    RewardPassportFilterActivity_MembersInjector.injectTypeAdapter(
        instance, provideAdapterProvider.get());
    RewardPassportFilterActivity_MembersInjector.injectSortAdapter(
        instance, provideSortAdapterProvider.get());
    // The title binding lands in the field categoryName.
    RewardPassportFilterActivity_MembersInjector.injectCategoryName(
        instance, provideTitleProvider.get());
    RewardPassportFilterActivity_MembersInjector.injectPresenter(
        instance, providePresenterProvider.get());
    // Injected last; by this point the sort adapter factory may already have pulled this same
    // cached filter item.
    RewardPassportFilterActivity_MembersInjector.injectFilterItem(
        instance, provideFilterItemProvider.get());
    return instance;
  }

  public static final class Builder {
    private AppComponent appComponent;

    private MyReferralFilterActivityModule myReferralFilterActivityModule;

    private Builder() {}

    /**
     * Checks the module before AppComponent; either one missing throws IllegalStateException
     * naming its class.
     */
    public MyReferralFilterActivityComponent build() {
      if (myReferralFilterActivityModule == null) {
        throw new IllegalStateException(
            MyReferralFilterActivityModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMyReferralFilterActivityComponent(this);
    }

    public Builder myReferralFilterActivityModule(MyReferralFilterActivityModule myReferralFilterActivityModule) {
      this.myReferralFilterActivityModule = Preconditions.checkNotNull(myReferralFilterActivityModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  private static class AppComponentProfileInteractorProvider implements Provider<ProfileInteractor> {
    private final AppComponent appComponent;

    AppComponentProfileInteractorProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ProfileInteractor get() {
      // Rejects a null interactor from AppComponent with NullPointerException and the message
      // shown.
      return Preconditions.checkNotNull(
          appComponent.provideProfileInteractor(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
