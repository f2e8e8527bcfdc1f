/*
 * Wires ForgetPasswordActivity's dependencies with Dagger. A Builder collects a
 * ForgetPasswordActivityModule and the AppComponent, and initialize sets up an
 * authenticate-interactor lookup plus a memoized presenter provider. inject fills the base
 * activity's data repository and pref manager from AppComponent, then sets the presenter. Every
 * activity injected through one component instance shares the same presenter.
 */
package com.welmevan.vmore.screen.forgetpassword;

import com.welmevan.vmore.app.AppComponent;
import com.welmevan.vmore.base.BaseActivity_MembersInjector;
import com.welmevan.vmore.interactor.AuthenticateInteractor;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerForgetPasswordActivityComponent implements ForgetPasswordActivityComponent {
  private AppComponent appComponent;

  /**
   * Not memoized: each get calls AppComponent again. It is only read through the cached presenter
   * factory.
   */
  private Provider<AuthenticateInteractor> provideAuthenticateInteractorProvider;

  private Provider<ForgetPasswordActivityContract.Presenter> providePresenterProvider;

  private DaggerForgetPasswordActivityComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    this.appComponent = builder.appComponent;
    this.provideAuthenticateInteractorProvider =
        new AuthenticateInteractorProvider(builder.appComponent);
    // The presenter is built on first get, using one AuthenticateInteractor, and the same instance
    // is returned from then on for this component.
    this.providePresenterProvider =
        DoubleCheck.provider(
            ForgetPasswordActivityModule_ProvidePresenterFactory.create(
                builder.forgetPasswordActivityModule, provideAuthenticateInteractorProvider));
  }

  @Override
  public void inject(ForgetPasswordActivity activity) {
    injectForgetPasswordActivity(activity);
  }

  /**
   * The base-class fields are injected before the presenter. A null data repository or pref
   * manager from AppComponent throws NullPointerException with the message below rather than
   * leaving the field null.
   */
  private ForgetPasswordActivity injectForgetPasswordActivity(ForgetPasswordActivity instance) {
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
    ForgetPasswordActivity_MembersInjector.injectPresenter(instance, providePresenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private ForgetPasswordActivityModule forgetPasswordActivityModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Both the module and the AppComponent must have been set. If either is missing, build throws
     * IllegalStateException naming the missing class.
     */
    public ForgetPasswordActivityComponent build() {
      if (forgetPasswordActivityModule == null) {
        throw new IllegalStateException(
            ForgetPasswordActivityModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerForgetPasswordActivityComponent(this);
    }

    public Builder forgetPasswordActivityModule(
        ForgetPasswordActivityModule forgetPasswordActivityModule) {
      this.forgetPasswordActivityModule = Preconditions.checkNotNull(forgetPasswordActivityModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Each get delegates to AppComponent and rejects a null interactor with NullPointerException.
   */
  private static class AuthenticateInteractorProvider implements Provider<AuthenticateInteractor> {
    private final AppComponent appComponent;

    AuthenticateInteractorProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AuthenticateInteractor get() {
      return Preconditions.checkNotNull(
          appComponent.provideAuthenticateInteractor(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
