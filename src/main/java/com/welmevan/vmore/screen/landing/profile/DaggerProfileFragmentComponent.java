/*
 * Assembles what a ProfileFragment needs from a ProfileFragmentModule and an AppComponent
 * collected by a builder. initialize adapts the AppComponent's VmoreProInteractor and
 * ProfileInteractor methods into providers and feeds them to the presenter factory. It wraps the
 * presenter and country map factories in DoubleCheck so each component keeps one of each. inject
 * writes the preference manager, presenter and country map into the fragment, in that order.
 */
package com.welmevan.vmore.screen.landing.profile;

import com.welmevan.vmore.app.AppComponent;
import com.welmevan.vmore.base.BaseFragment_MembersInjector;
import com.welmevan.vmore.interactor.ProfileInteractor;
import com.welmevan.vmore.interactor.VmoreProInteractor;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

public final class DaggerProfileFragmentComponent implements ProfileFragmentComponent {
  private Provider<VmoreProInteractor> provideVmoreProInteractorProvider;

  private Provider<ProfileInteractor> provideProfileInteractorProvider;

  private Provider<ProfileFragmentContract.Presenter> providePresenterProvider;

  /**
   * String-to-Integer map built by the module; it is cached once created.
   */
  private Provider<Map<String, Integer>> provideCountryMapProvider;

  private AppComponent appComponent;

  private DaggerProfileFragmentComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    this.appComponent = builder.appComponent;
    this.provideVmoreProInteractorProvider =
        new com_welmevan_vmore_app_AppComponent_provideVmoreProInteractor(builder.appComponent);
    this.provideProfileInteractorProvider =
        new com_welmevan_vmore_app_AppComponent_provideProfileInteractor(builder.appComponent);
    // The presenter is built at most once, on the first get; both interactor providers are
    // resolved only then.
    this.providePresenterProvider =
        DoubleCheck.provider(
            ProfileFragmentModule_ProvidePresenterFactory.create(
                builder.profileFragmentModule,
                provideVmoreProInteractorProvider,
                provideProfileInteractorProvider));
    // The country map is cached too, so every fragment injected by this component receives the
    // same Map instance, and a change one fragment makes is seen by the others.
    this.provideCountryMapProvider =
        DoubleCheck.provider(
            ProfileFragmentModule_ProvideCountryMapFactory.create(
                builder.profileFragmentModule));
  }

  @Override
  public void inject(ProfileFragment profileFragment) {
    injectProfileFragment(profileFragment);
  }

  private ProfileFragment injectProfileFragment(ProfileFragment instance) {
    // Fetched from the AppComponent on each injection; a null result raises a NullPointerException
    // with this message instead of leaving the field unset.
    BaseFragment_MembersInjector.injectPrefManager(
        instance, Preconditions.checkNotNull(appComponent.providePrefManager(), "Cannot return null from a non-@Nullable component method"));
    ProfileFragment_MembersInjector.injectPresenter(instance, providePresenterProvider.get());
    ProfileFragment_MembersInjector.injectCountryMap(instance, provideCountryMapProvider.get());
    return instance;
  }

  public static final class Builder {
    private ProfileFragmentModule profileFragmentModule;

    private AppComponent appComponent;

    private Builder() {}

    public ProfileFragmentComponent build() {
      // Omitting the module or the AppComponent makes build throw IllegalStateException, whose
      // message starts with that type's canonical name.
      if (profileFragmentModule == null) {
        throw new IllegalStateException(ProfileFragmentModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerProfileFragmentComponent(this);
    }

    public Builder profileFragmentModule(ProfileFragmentModule profileFragmentModule) {
      // Preconditions.checkNotNull rejects a null module right here, so the missing-module error
      // in build only appears when this setter was never called.
      this.profileFragmentModule = Preconditions.checkNotNull(profileFragmentModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Turns the AppComponent's profile interactor method into a Provider that rejects null. Nothing
   * is cached, so each get calls the AppComponent.
   */
  private static class com_welmevan_vmore_app_AppComponent_provideProfileInteractor
      implements Provider<ProfileInteractor> {
    private final AppComponent appComponent;

    com_welmevan_vmore_app_AppComponent_provideProfileInteractor(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ProfileInteractor get() {
      return Preconditions.checkNotNull(appComponent.provideProfileInteractor(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_welmevan_vmore_app_AppComponent_provideVmoreProInteractor
      implements Provider<VmoreProInteractor> {
    private final AppComponent appComponent;

    com_welmevan_vmore_app_AppComponent_provideVmoreProInteractor(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public VmoreProInteractor get() {
      return Preconditions.checkNotNull(appComponent.provideVmoreProInteractor(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
