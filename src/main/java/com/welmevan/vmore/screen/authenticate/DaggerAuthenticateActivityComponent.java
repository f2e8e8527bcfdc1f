/*
 * Wires AuthenticateActivity from two sources: an AppComponent that supplies the data repository,
 * preference manager and GeneralInteractor, and an AuthenticateActivityModule that builds the
 * presenter and both fragments. The Builder must receive both before build; initialize then
 * prepares the providers once, and inject fills an activity's fields. The presenter and fragment
 * providers are DoubleCheck-wrapped, so each component instance hands the same objects to every
 * activity it injects, while the repository and preference manager are requested from the
 * AppComponent on every injection.
 */
package com.welmevan.vmore.screen.authenticate;

import com.welmevan.vmore.app.AppComponent;
import com.welmevan.vmore.base.BaseActivity_MembersInjector;
import com.welmevan.vmore.interactor.GeneralInteractor;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerAuthenticateActivityComponent implements AuthenticateActivityComponent {
  /**
   * Kept for the repository and preference manager lookups in injectAuthenticateActivity, which go
   * straight to the component rather than through a stored provider.
   */
  private AppComponent appComponent;

  private Provider<GeneralInteractor> provideGeneralInteractorProvider;

  private Provider<AuthenticateActivityContract.Presenter> providePresenterProvider;

  private Provider<LoginFragment> provideLoginFragmentProvider;

  private Provider<RegisterFragment> provideRegisterFragmentProvider;

  private DaggerAuthenticateActivityComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    this.appComponent = builder.appComponent;
    // Adapter that calls appComponent.provideGeneralInteractor on each get; it caches nothing, so
    // the presenter factory gets whatever the AppComponent returns when the presenter is first
    // built.
    this.provideGeneralInteractorProvider =
        new com_welmevan_vmore_app_AppComponent_provideGeneralInteractor(builder.appComponent);
    // DoubleCheck memoizes the first result, so providePresenter runs at most once per component
    // even when several activities are injected; the module and interactor provider are captured
    // now but not called yet.
    this.providePresenterProvider =
        DoubleCheck.provider(
            AuthenticateActivityModule_ProvidePresenterFactory.create(
                builder.authenticateActivityModule, provideGeneralInteractorProvider));
    // Both fragment providers are memoized the same way, so a second activity injected by this
    // component receives the same LoginFragment and RegisterFragment objects.
    this.provideLoginFragmentProvider =
        DoubleCheck.provider(
            AuthenticateActivityModule_ProvideLoginFragmentFactory.create(
                builder.authenticateActivityModule));
    this.provideRegisterFragmentProvider =
        DoubleCheck.provider(
            AuthenticateActivityModule_ProvideRegisterFragmentFactory.create(
                builder.authenticateActivityModule));
  }

  @Override
  public void inject(AuthenticateActivity activity) {
    injectAuthenticateActivity(activity);
  }

  /**
   * Fills base fields first, then presenter, login fragment and register fragment; the first get
   * on each DoubleCheck provider is what actually calls the module, so the first injection
   * triggers construction. Returns the instance it was given.
   */
  private AuthenticateActivity injectAuthenticateActivity(AuthenticateActivity instance) {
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
    AuthenticateActivity_MembersInjector.injectPresenter(instance, providePresenterProvider.get());
    AuthenticateActivity_MembersInjector.injectLoginFragment(
        instance, provideLoginFragmentProvider.get());
    AuthenticateActivity_MembersInjector.injectRegisterFragment(
        instance, provideRegisterFragmentProvider.get());
    return instance;
  }

  /**
   * Collects the two required inputs; each setter rejects null at once with a
   * NullPointerException, and calling a setter again replaces the earlier value.
   */
  public static final class Builder {
    private AuthenticateActivityModule authenticateActivityModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Fails with IllegalStateException naming the first missing piece, checking the module first,
     * so a builder with neither set reports the module.
     */
    public AuthenticateActivityComponent build() {
      if (authenticateActivityModule == null) {
        throw new IllegalStateException(
            AuthenticateActivityModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerAuthenticateActivityComponent(this);
    }

    public Builder authenticateActivityModule(AuthenticateActivityModule authenticateActivityModule) {
      this.authenticateActivityModule = Preconditions.checkNotNull(authenticateActivityModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Bridges the AppComponent's provision method to the Provider interface, turning a null result
   * into a NullPointerException with the message below.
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
}
