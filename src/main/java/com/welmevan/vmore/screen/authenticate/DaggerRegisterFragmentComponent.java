/*
 * Wires RegisterFragment from an AppComponent and a RegisterFragmentModule: the component supplies
 * the preference manager and both interactors, and the module turns the AuthenticateInteractor and
 * GeneralInteractor into a RegisterFragmentContract.Presenter. Call builder, set both inputs, then
 * build; the constructor runs initialize once to lay out the providers, and each inject call
 * assigns the fragment's preference manager and presenter. Because the presenter provider is
 * DoubleCheck-wrapped, one component instance gives the same presenter to every fragment it
 * injects, while the preference manager is requested afresh each time.
 */
package com.welmevan.vmore.screen.authenticate;

import com.welmevan.vmore.app.AppComponent;
import com.welmevan.vmore.base.BaseFragment_MembersInjector;
import com.welmevan.vmore.interactor.AuthenticateInteractor;
import com.welmevan.vmore.interactor.GeneralInteractor;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerRegisterFragmentComponent implements RegisterFragmentComponent {
  /**
   * Read directly during injection for providePrefManager; the interactors are reached through the
   * adapter classes below.
   */
  private AppComponent appComponent;

  private Provider<AuthenticateInteractor> provideAuthenticateInteractorProvider;

  private Provider<GeneralInteractor> provideGeneralInteractorProvider;

  private Provider<RegisterFragmentContract.Presenter> providePresenterProvider;

  private DaggerRegisterFragmentComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    this.appComponent = builder.appComponent;
    // The adapters capture the AppComponent now but call it only when the presenter factory first
    // needs the interactors.
    this.provideAuthenticateInteractorProvider =
        new com_welmevan_vmore_app_AppComponent_provideAuthenticateInteractor(builder.appComponent);
    this.provideGeneralInteractorProvider =
        new com_welmevan_vmore_app_AppComponent_provideGeneralInteractor(builder.appComponent);
    // Memoized so RegisterFragmentModule.providePresenter runs once per component, on the first
    // presenter request, not during initialize.
    this.providePresenterProvider =
        DoubleCheck.provider(
            RegisterFragmentModule_ProvidePresenterFactory.create(
                builder.registerFragmentModule,
                provideAuthenticateInteractorProvider,
                provideGeneralInteractorProvider));
  }

  @Override
  public void inject(RegisterFragment fragment) {
    injectRegisterFragment(fragment);
  }

  /**
   * Preference manager first, then presenter; a null preference manager throws
   * NullPointerException before the presenter is built, and the same fragment instance is
   * returned.
   */
  private RegisterFragment injectRegisterFragment(RegisterFragment instance) {
    BaseFragment_MembersInjector.injectPrefManager(
        instance,
        Preconditions.checkNotNull(
            appComponent.providePrefManager(),
            "Cannot return null from a non-@Nullable component method"));
    RegisterFragment_MembersInjector.injectPresenter(instance, providePresenterProvider.get());
    return instance;
  }

  /**
   * Both setters reject null at once; build then checks the module before the AppComponent,
   * throwing IllegalStateException for whichever is missing first.
   */
  public static final class Builder {
    private RegisterFragmentModule registerFragmentModule;

    private AppComponent appComponent;

    private Builder() {}

    public RegisterFragmentComponent build() {
      if (registerFragmentModule == null) {
        throw new IllegalStateException(
            RegisterFragmentModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerRegisterFragmentComponent(this);
    }

    public Builder registerFragmentModule(RegisterFragmentModule registerFragmentModule) {
      this.registerFragmentModule = Preconditions.checkNotNull(registerFragmentModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Forwards each get to provideAuthenticateInteractor; a null result is reported as a
   * NullPointerException.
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

  /**
   * Same pattern for GeneralInteractor; nothing is cached here, so each get asks the AppComponent
   * again.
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
