/*
 * Wires LoginFragment from an AppComponent and a LoginFragmentModule. The AppComponent supplies
 * the preference manager plus the AuthenticateInteractor and GeneralInteractor, and the module
 * combines the two interactors into a LoginFragmentContract.Presenter. The Builder needs both
 * inputs before build; initialize sets up the providers once, and inject assigns the preference
 * manager and presenter to a fragment. The presenter is memoized per component, so every fragment
 * this component injects shares one presenter, whereas the preference manager is fetched from the
 * AppComponent on every injection.
 */
package com.welmevan.vmore.screen.authenticate;

import com.welmevan.vmore.app.AppComponent;
import com.welmevan.vmore.base.BaseFragment_MembersInjector;
import com.welmevan.vmore.interactor.AuthenticateInteractor;
import com.welmevan.vmore.interactor.GeneralInteractor;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerLoginFragmentComponent implements LoginFragmentComponent {
  /**
   * Used directly for providePrefManager during injection; the interactor lookups go through the
   * adapter providers instead.
   */
  private AppComponent appComponent;

  private Provider<AuthenticateInteractor> provideAuthenticateInteractorProvider;

  private Provider<GeneralInteractor> provideGeneralInteractorProvider;

  private Provider<LoginFragmentContract.Presenter> providePresenterProvider;

  private DaggerLoginFragmentComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    this.appComponent = builder.appComponent;
    // Both adapters hold the same AppComponent and call into it lazily, only when the presenter
    // factory first asks for an interactor.
    this.provideAuthenticateInteractorProvider =
        new com_welmevan_vmore_app_AppComponent_provideAuthenticateInteractor(builder.appComponent);
    this.provideGeneralInteractorProvider =
        new com_welmevan_vmore_app_AppComponent_provideGeneralInteractor(builder.appComponent);
    // DoubleCheck makes LoginFragmentModule.providePresenter run once, on the first get, with the
    // interactors passed in argument order, authenticate then general.
    this.providePresenterProvider =
        DoubleCheck.provider(
            LoginFragmentModule_ProvidePresenterFactory.create(
                builder.loginFragmentModule,
                provideAuthenticateInteractorProvider,
                provideGeneralInteractorProvider));
  }

  @Override
  public void inject(LoginFragment fragment) {
    injectLoginFragment(fragment);
  }

  /**
   * Sets the base-class preference manager before the presenter; a null preference manager aborts
   * with a NullPointerException before the presenter is ever built.
   */
  private LoginFragment injectLoginFragment(LoginFragment instance) {
    BaseFragment_MembersInjector.injectPrefManager(
        instance,
        Preconditions.checkNotNull(
            appComponent.providePrefManager(),
            "Cannot return null from a non-@Nullable component method"));
    LoginFragment_MembersInjector.injectPresenter(instance, providePresenterProvider.get());
    return instance;
  }

  /**
   * Both inputs are mandatory and null-checked on assignment; build reports a missing module
   * before a missing AppComponent.
   */
  public static final class Builder {
    private LoginFragmentModule loginFragmentModule;

    private AppComponent appComponent;

    private Builder() {}

    public LoginFragmentComponent build() {
      if (loginFragmentModule == null) {
        throw new IllegalStateException(
            LoginFragmentModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerLoginFragmentComponent(this);
    }

    public Builder loginFragmentModule(LoginFragmentModule loginFragmentModule) {
      this.loginFragmentModule = Preconditions.checkNotNull(loginFragmentModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Each get forwards to provideAuthenticateInteractor and rejects null, so a failing interactor
   * surfaces while the presenter is being built.
   */
  private static class com_welmevan_vmore_app_AppComponent_provideAuthenticateInteractor
      implements Provider<AuthenticateInteractor> {
    private final AppComponent appComponent;

    com_welmevan_vmore_app_AppComponent_provideAuthenticateInteractor(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AuthenticateInteractor get() {
      return Preconditions.checkNotNull(
          appComponent.provideAuthenticateInteractor(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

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
