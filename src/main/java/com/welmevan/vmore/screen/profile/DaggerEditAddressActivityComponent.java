/*
 * Assembles the edit-address screen from an EditAddressActivityModule and the shared AppComponent,
 * both required by build(). initialize() wraps a profile-interactor lookup in a Provider and feeds
 * it to the module's presenter factory, caching the presenter with DoubleCheck. inject() fills the
 * base repository and preference manager straight from AppComponent and then sets the cached
 * presenter, so every activity injected through one component shares a presenter.
 */
package com.welmevan.vmore.screen.profile;

import com.welmevan.vmore.app.AppComponent;
import com.welmevan.vmore.base.BaseActivity_MembersInjector;
import com.welmevan.vmore.interactor.ProfileInteractor;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerEditAddressActivityComponent implements EditAddressActivityComponent {
  /**
   * Consulted at each injection for the two base-class members, which unlike the presenter are not
   * cached by this component.
   */
  private AppComponent appComponent;

  private Provider<ProfileInteractor> provideProfileInteractorProvider;

  private Provider<EditAddressActivityContract.Presenter> providePresenterProvider;

  private DaggerEditAddressActivityComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    this.appComponent = builder.appComponent;
    // Created first because the presenter factory on the next statement needs it as an input.
    this.provideProfileInteractorProvider = new AppComponentProfileInteractorProvider(builder.appComponent);
    this.providePresenterProvider =
        DoubleCheck.provider(
            EditAddressActivityModule_ProvidePresenterFactory.create(
                builder.editAddressActivityModule,
                provideProfileInteractorProvider));
  }

  @Override
  public void inject(EditAddressActivity activity) {
    injectEditAddressActivity(activity);
  }

  private EditAddressActivity injectEditAddressActivity(EditAddressActivity instance) {
    // Base members are resolved before the presenter; a null from AppComponent throws
    // NullPointerException here and leaves the presenter field unset.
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
    // The first get() creates the presenter through the module, and later calls on this component
    // return that same object.
    EditAddressActivity_MembersInjector.injectPresenter(instance, providePresenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private EditAddressActivityModule editAddressActivityModule;

    private AppComponent appComponent;

    private Builder() {}

    public EditAddressActivityComponent build() {
      // Each missing input is reported by its class name in an IllegalStateException; the setters'
      // null checks mean only never-called setters reach these branches.
      if (editAddressActivityModule == null) {
        throw new IllegalStateException(EditAddressActivityModule.class.getCanonicalName()
            + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerEditAddressActivityComponent(this);
    }

    public Builder editAddressActivityModule(
        EditAddressActivityModule editAddressActivityModule) {
      this.editAddressActivityModule = Preconditions.checkNotNull(editAddressActivityModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Looks up the profile interactor from AppComponent on every get() without caching and throws
   * NullPointerException if AppComponent returns null.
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
