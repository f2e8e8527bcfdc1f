/*
 * Builds the object graph for a HomeFragment. A builder collects a HomeFragmentModule and an
 * AppComponent, build checks that both are present, and initialize wires the providers once. The
 * adapter and presenter come from the module and are wrapped in DoubleCheck, so each component
 * hands out one instance of each; the two interactors are fetched from the AppComponent on every
 * call. inject then writes the preference manager, adapter and presenter into the fragment.
 */
package com.welmevan.vmore.screen.landing.home;

import com.welmevan.vmore.adapter.HomeAdapter;
import com.welmevan.vmore.app.AppComponent;
import com.welmevan.vmore.base.BaseFragment_MembersInjector;
import com.welmevan.vmore.interactor.LandingInteractor;
import com.welmevan.vmore.interactor.VmoreProInteractor;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerHomeFragmentComponent implements HomeFragmentComponent {
  private Provider<HomeAdapter> provideAdapterProvider;

  private Provider<LandingInteractor> provideLandingInteractorProvider;

  private Provider<VmoreProInteractor> provideVmoreProInteractorProvider;

  private Provider<HomeFragmentContract.Presenter> providePresenterProvider;

  private AppComponent appComponent;

  private DaggerHomeFragmentComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    this.appComponent = builder.appComponent;
    // DoubleCheck caches the first adapter it produces, so two fragments injected from one
    // component get the same HomeAdapter.
    this.provideAdapterProvider =
        DoubleCheck.provider(
            HomeFragmentModule_ProvideAdapterFactory.create(builder.homeFragmentModule));
    // Not wrapped in DoubleCheck: each get asks the AppComponent anew, and whether that yields the
    // same interactor is up to the AppComponent.
    this.provideLandingInteractorProvider =
        new com_welmevan_vmore_app_AppComponent_provideLandingInteractor(builder.appComponent);
    this.provideVmoreProInteractorProvider =
        new com_welmevan_vmore_app_AppComponent_provideVmoreProInteractor(builder.appComponent);
    // The presenter factory receives the interactor providers rather than interactors, so they are
    // resolved only when the cached presenter is first built.
    this.providePresenterProvider =
        DoubleCheck.provider(
            HomeFragmentModule_ProvidePresenterFactory.create(
                builder.homeFragmentModule,
                provideLandingInteractorProvider,
                provideVmoreProInteractorProvider));
  }

  @Override
  public void inject(HomeFragment homeFragment) {
    injectHomeFragment(homeFragment);
  }

  private HomeFragment injectHomeFragment(HomeFragment instance) {
    // The preference manager is fetched from the AppComponent directly at each injection and must
    // not be null; a null value throws a NullPointerException with this message.
    BaseFragment_MembersInjector.injectPrefManager(
        instance, Preconditions.checkNotNull(appComponent.providePrefManager(), "Cannot return null from a non-@Nullable component method"));
    HomeFragment_MembersInjector.injectHomeAdapter(instance, provideAdapterProvider.get());
    HomeFragment_MembersInjector.injectPresenter(instance, providePresenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private HomeFragmentModule homeFragmentModule;

    private AppComponent appComponent;

    private Builder() {}

    public HomeFragmentComponent build() {
      // Both inputs are required. Calling build without either one fails with
      // IllegalStateException whose message is the missing type's canonical class name followed by
      // " must be set".
      if (homeFragmentModule == null) {
        throw new IllegalStateException(HomeFragmentModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerHomeFragmentComponent(this);
    }

    public Builder homeFragmentModule(HomeFragmentModule homeFragmentModule) {
      this.homeFragmentModule = Preconditions.checkNotNull(homeFragmentModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Adapts the AppComponent method to the Provider interface so it can be handed to the presenter
   * factory, and rejects a null interactor.
   */
  private static class com_welmevan_vmore_app_AppComponent_provideLandingInteractor
      implements Provider<LandingInteractor> {
    private final AppComponent appComponent;

    com_welmevan_vmore_app_AppComponent_provideLandingInteractor(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public LandingInteractor get() {
      return Preconditions.checkNotNull(appComponent.provideLandingInteractor(), "Cannot return null from a non-@Nullable component method");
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
