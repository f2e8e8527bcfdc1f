/*
 * Builds RequestContactActivity's presenter and referral item from a RequestContactActivityModule
 * and an AppComponent. It assigns them during inject, together with the data repository and
 * preference manager. The Builder demands both inputs, and initialize runs once from the
 * constructor. DoubleCheck memoises the presenter and referral item for the life of the component.
 * The profile interactor adapter and the base-class lookups go to the AppComponent every time.
 */
package com.welmevan.vmore.screen.profile;

import com.welmevan.vmore.app.AppComponent;
import com.welmevan.vmore.base.BaseActivity_MembersInjector;
import com.welmevan.vmore.interactor.ProfileInteractor;
import com.welmevan.vmore.model.response.ReferralListResponse;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerRequestContactActivityComponent implements RequestContactActivityComponent {
  private Provider<RequestContactActivityPresenterImpl> providePresenterProvider;

  /**
   * The referral entry comes only from the module factory and is cached. All activities injected
   * by one component therefore see the same entry.
   */
  private Provider<ReferralListResponse.Data.List> provideReferralItemProvider;

  private AppComponent appComponent;

  private Provider<ProfileInteractor> provideProfileInteractorProvider;

  private DaggerRequestContactActivityComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    this.appComponent = builder.appComponent;
    // Set before the presenter provider, which takes this field as an argument. Assigning it later
    // would pass null into the factory.
    this.provideProfileInteractorProvider =
        new ProfileInteractorProvider(builder.appComponent);
    this.providePresenterProvider =
        DoubleCheck.provider(
            RequestContactActivityModule_ProvidePresenterFactory.create(
                builder.requestContactActivityModule, provideProfileInteractorProvider));
    this.provideReferralItemProvider =
        DoubleCheck.provider(
            RequestContactActivityModule_ProvideReferralItemFactory.create(
                builder.requestContactActivityModule));
  }

  @Override
  public void inject(RequestContactActivity requestContactActivity) {
    injectRequestContactActivity(requestContactActivity);
  }

  /**
   * Fields are set in the order repository, preference manager, presenter, then referral item. The
   * AppComponent results are null-checked, and a null stops injection with NullPointerException.
   */
  private RequestContactActivity injectRequestContactActivity(RequestContactActivity instance) {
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
    RequestContactActivity_MembersInjector.injectPresenter(instance, providePresenterProvider.get());
    RequestContactActivity_MembersInjector.injectReferralItem(
        instance, provideReferralItemProvider.get());
    return instance;
  }

  public static final class Builder {
    private RequestContactActivityModule requestContactActivityModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Refuses to build unless both the module and the AppComponent were given, throwing
     * IllegalStateException that names the missing one. The module is tested first.
     */
    public RequestContactActivityComponent build() {
      if (requestContactActivityModule == null) {
        throw new IllegalStateException(
            RequestContactActivityModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerRequestContactActivityComponent(this);
    }

    public Builder requestContactActivityModule(
        RequestContactActivityModule requestContactActivityModule) {
      // Null is rejected here with NullPointerException. A second call overwrites the first
      // module.
      this.requestContactActivityModule = Preconditions.checkNotNull(requestContactActivityModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Uncached adapter: each get() calls provideProfileInteractor afresh and null-checks the result.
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
