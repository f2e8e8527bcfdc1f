/*
 * Builds the object graph for the change-password screen. The Builder collects a
 * ChangePasswordActivityModule and the shared AppComponent, and build() insists on both.
 * initialize() links a profile-interactor provider backed by AppComponent into a cached presenter
 * provider. inject() sets the activity's repository and preference manager from AppComponent and
 * then its presenter. Because the presenter provider is wrapped in DoubleCheck, one component
 * hands the same presenter to every activity it injects.
 */
package com.welmevan.vmore.screen.profile;

import com.welmevan.vmore.app.AppComponent;
import com.welmevan.vmore.base.BaseActivity_MembersInjector;
import com.welmevan.vmore.interactor.ProfileInteractor;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerChangePasswordActivityComponent implements ChangePasswordActivityComponent {
  /**
   * Stored so injection can fetch the repository and preference manager on demand; both lookups
   * happen again on each inject() call.
   */
  private AppComponent appComponent;

  private Provider<ProfileInteractor> provideProfileInteractorProvider;

  private Provider<ChangePasswordActivityContract.Presenter> providePresenterProvider;

  private DaggerChangePasswordActivityComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    this.appComponent = builder.appComponent;
    // Must exist before the presenter provider is built, since the presenter factory takes it as
    // an argument.
    this.provideProfileInteractorProvider = new AppComponentProfileInteractorProvider(builder.appComponent);
    this.providePresenterProvider =
        DoubleCheck.provider(
            ChangePasswordActivityModule_ProvidePresenterFactory.create(
                builder.changePasswordActivityModule,
                provideProfileInteractorProvider));
  }

  @Override
  public void inject(ChangePasswordActivity activity) {
    injectChangePasswordActivity(activity);
  }

  private ChangePasswordActivity injectChangePasswordActivity(ChangePasswordActivity instance) {
    // A null from either AppComponent method ends injection with NullPointerException before the
    // presenter is set.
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
    ChangePasswordActivity_MembersInjector.injectPresenter(
        instance, providePresenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private ChangePasswordActivityModule changePasswordActivityModule;

    private AppComponent appComponent;

    private Builder() {}

    public ChangePasswordActivityComponent build() {
      // Checked in build() so a forgotten setter fails immediately with IllegalStateException, the
      // module being checked before AppComponent; passing null to a setter fails even earlier with
      // NullPointerException.
      if (changePasswordActivityModule == null) {
        throw new IllegalStateException(ChangePasswordActivityModule.class.getCanonicalName()
            + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerChangePasswordActivityComponent(this);
    }

    public Builder changePasswordActivityModule(
        ChangePasswordActivityModule changePasswordActivityModule) {
      this.changePasswordActivityModule = Preconditions.checkNotNull(changePasswordActivityModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Adapts AppComponent's provideProfileInteractor() to the Provider interface. It caches nothing
   * itself, so each get() calls AppComponent and rejects a null result.
   */
  private static class AppComponentProfileInteractorProvider implements Provider<ProfileInteractor> {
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
