/*
 * Supplies PersonalInfoActivity with its base dependencies and a presenter built from two
 * interactors, using a PersonalInfoActivityModule and an AppComponent. The Builder validates both
 * inputs, the constructor calls initialize, and inject copies the values into the activity.
 * DoubleCheck caches only the presenter. The general and profile interactors are thin adapters
 * that call the AppComponent on each request, so the presenter receives whatever the AppComponent
 * returns when the presenter is first built.
 */
package com.welmevan.vmore.screen.profile;

import com.welmevan.vmore.app.AppComponent;
import com.welmevan.vmore.base.BaseActivity_MembersInjector;
import com.welmevan.vmore.interactor.GeneralInteractor;
import com.welmevan.vmore.interactor.ProfileInteractor;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerPersonalInfoActivityComponent implements PersonalInfoActivityComponent {
  private Provider<PersonalInfoActivityContract.Presenter> providePresenterProvider;

  private AppComponent appComponent;

  private Provider<GeneralInteractor> provideGeneralInteractorProvider;

  private Provider<ProfileInteractor> provideProfileInteractorProvider;

  private DaggerPersonalInfoActivityComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    this.appComponent = builder.appComponent;
    // Both interactor providers must exist before the presenter provider is made. Their fields are
    // passed to its factory in the order general, then profile.
    this.provideGeneralInteractorProvider =
        new GeneralInteractorProvider(builder.appComponent);
    this.provideProfileInteractorProvider =
        new ProfileInteractorProvider(builder.appComponent);
    // After the first get(), this wrapper returns the same presenter for every later injection
    // through this component. It does not consult the interactor providers again.
    this.providePresenterProvider =
        DoubleCheck.provider(
            PersonalInfoActivityModule_ProvidePresenterFactory.create(
                builder.personalInfoActivityModule,
                provideGeneralInteractorProvider,
                provideProfileInteractorProvider));
  }

  @Override
  public void inject(PersonalInfoActivity personalInfoActivity) {
    injectPersonalInfoActivity(personalInfoActivity);
  }

  /**
   * Only one screen-specific field is set here, after the data repository and preference manager.
   * A null from either AppComponent method raises NullPointerException before the presenter is
   * touched.
   */
  private PersonalInfoActivity injectPersonalInfoActivity(PersonalInfoActivity instance) {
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
    PersonalInfoActivity_MembersInjector.injectPresenter(instance, providePresenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private PersonalInfoActivityModule personalInfoActivityModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * The module is checked before the AppComponent. If both are missing, the exception names the
     * module.
     */
    public PersonalInfoActivityComponent build() {
      if (personalInfoActivityModule == null) {
        throw new IllegalStateException(
            PersonalInfoActivityModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerPersonalInfoActivityComponent(this);
    }

    public Builder personalInfoActivityModule(
        PersonalInfoActivityModule personalInfoActivityModule) {
      this.personalInfoActivityModule = Preconditions.checkNotNull(personalInfoActivityModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Each get() delegates to provideGeneralInteractor with a null check. No result is kept here.
   */
  private static class GeneralInteractorProvider implements Provider<GeneralInteractor> {
    private final AppComponent appComponent;

    GeneralInteractorProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public GeneralInteractor get() {
      return Preconditions.checkNotNull(
          appComponent.provideGeneralInteractor(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same shape as the general adapter, but it calls provideProfileInteractor.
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
