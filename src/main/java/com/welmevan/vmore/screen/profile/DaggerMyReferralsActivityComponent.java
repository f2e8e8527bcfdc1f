/*
 * Builds the dependency graph for MyReferralsActivity from a MyReferralsActivityModule and an
 * AppComponent. It then fills the activity's fields when inject is called. The Builder checks that
 * both inputs are present, and the constructor runs initialize once to wire the providers.
 * DoubleCheck wraps the adapter, presenter and filter item, so each is made once per component and
 * then reused. The data repository, preference manager and profile interactor come from the
 * AppComponent on every request.
 */
package com.welmevan.vmore.screen.profile;

import com.welmevan.vmore.adapter.MyReferralsAdapter;
import com.welmevan.vmore.app.AppComponent;
import com.welmevan.vmore.base.BaseActivity_MembersInjector;
import com.welmevan.vmore.interactor.ProfileInteractor;
import com.welmevan.vmore.screen.rewardpassporttransaction.RewardPassportFilterActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerMyReferralsActivityComponent implements MyReferralsActivityComponent {
  private Provider<MyReferralsAdapter> provideAdapterProvider;

  private Provider<ProfileInteractor> provideProfileInteractorProvider;

  private Provider<MyReferralsActivityPresenterImpl> providePresenterProvider;

  private Provider<RewardPassportFilterActivity.FilterItem> provideFilterItemProvider;

  private AppComponent appComponent;

  private DaggerMyReferralsActivityComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    this.appComponent = builder.appComponent;
    this.provideAdapterProvider =
        DoubleCheck.provider(
            MyReferralsActivityModule_ProvideAdapterFactory.create(builder.myReferralsActivityModule));
    // This is assigned before the presenter provider because the presenter factory receives this
    // field as an argument. Swapping the two assignments would hand that factory null.
    this.provideProfileInteractorProvider =
        new ProfileInteractorProvider(builder.appComponent);
    // With the DoubleCheck wrap, the presenter is reused for every later injection through this
    // component. So is whatever interactor it was built with.
    this.providePresenterProvider =
        DoubleCheck.provider(
            MyReferralsActivityModule_ProvidePresenterFactory.create(
                builder.myReferralsActivityModule, provideProfileInteractorProvider));
    this.provideFilterItemProvider =
        DoubleCheck.provider(
            MyReferralsActivityModule_ProvideFilterItemFactory.create(
                builder.myReferralsActivityModule));
  }

  @Override
  public void inject(MyReferralsActivity myReferralsActivity) {
    injectMyReferralsActivity(myReferralsActivity);
  }

  /**
   * Sets the base-class fields first, then the screen's own. The AppComponent values are fetched
   * anew on each call, and a null from them throws NullPointerException with the given message.
   * The three module values come from their caches, so injecting two activities with one component
   * gives both the same adapter, presenter and filter item.
   */
  private MyReferralsActivity injectMyReferralsActivity(MyReferralsActivity instance) {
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
    MyReferralsActivity_MembersInjector.injectAdapter(instance, provideAdapterProvider.get());
    MyReferralsActivity_MembersInjector.injectPresenter(instance, providePresenterProvider.get());
    MyReferralsActivity_MembersInjector.injectFilterItem(instance, provideFilterItemProvider.get());
    return instance;
  }

  public static final class Builder {
    private MyReferralsActivityModule myReferralsActivityModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Both inputs are required. A missing module or AppComponent throws IllegalStateException
     * naming the missing type, so a half-configured builder never reaches initialize.
     */
    public MyReferralsActivityComponent build() {
      if (myReferralsActivityModule == null) {
        throw new IllegalStateException(
            MyReferralsActivityModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMyReferralsActivityComponent(this);
    }

    /**
     * Rejects null at once with NullPointerException. Calling it again replaces the earlier
     * module.
     */
    public Builder myReferralsActivityModule(MyReferralsActivityModule myReferralsActivityModule) {
      this.myReferralsActivityModule = Preconditions.checkNotNull(myReferralsActivityModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Adapts the AppComponent method to a Provider without caching. Each get() asks the AppComponent
   * again and fails with NullPointerException if the answer is null.
   */
  private static class ProfileInteractorProvider implements Provider<ProfileInteractor> {
    private final AppComponent appComponent;

    ProfileInteractorProvider(AppComponent appComponent) {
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
