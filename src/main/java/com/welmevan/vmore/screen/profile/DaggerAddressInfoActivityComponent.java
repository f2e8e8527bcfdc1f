/*
 * Wires the address info screen. build() requires both an AddressInfoActivityModule and an
 * AppComponent, initialize creates the providers once, and inject writes values into an activity.
 * The presenter, mode and adapter providers are wrapped in DoubleCheck, so each is created at most
 * once per component and then reused. The adapter factory receives that cached mode provider, so
 * the adapter and the injected mode share one AddressActionType. The repository and pref manager
 * are read from the AppComponent on every injection.
 */
package com.welmevan.vmore.screen.profile;

import com.welmevan.vmore.adapter.AddressAdapter;
import com.welmevan.vmore.app.AppComponent;
import com.welmevan.vmore.base.BaseActivity_MembersInjector;
import com.welmevan.vmore.enum_.AddressActionType;
import com.welmevan.vmore.interactor.ProfileInteractor;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerAddressInfoActivityComponent implements AddressInfoActivityComponent {
  private AppComponent appComponent;

  private Provider<ProfileInteractor> provideProfileInteractorProvider;

  private Provider<AddressInfoActivityContract.Presenter> providePresenterProvider;

  private Provider<AddressActionType> provideModeProvider;

  private Provider<AddressAdapter> provideAdapterProvider;

  private DaggerAddressInfoActivityComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    this.appComponent = builder.appComponent;
    // The interactor provider is not cached. It is still reached only once here, because the
    // presenter that consumes it is wrapped in DoubleCheck.
    this.provideProfileInteractorProvider = new com_welmevan_vmore_app_AppComponent_provideProfileInteractor(builder.appComponent);
    this.providePresenterProvider =
        DoubleCheck.provider(AddressInfoActivityModule_ProvidePresenterFactory.create(builder.addressInfoActivityModule, provideProfileInteractorProvider));
    this.provideModeProvider =
        DoubleCheck.provider(AddressInfoActivityModule_ProvideModeFactory.create(builder.addressInfoActivityModule));
    // This must come after provideModeProvider is assigned. If it ran earlier, the adapter factory
    // would store a null provider and fail on its first get().
    this.provideAdapterProvider =
        DoubleCheck.provider(AddressInfoActivityModule_ProvideAdapterFactory.create(builder.addressInfoActivityModule, provideModeProvider));
  }

  @Override
  public void inject(AddressInfoActivity activity) {
    injectAddressInfoActivity(activity);
  }

  private AddressInfoActivity injectAddressInfoActivity(AddressInfoActivity instance) {
    // Both values come straight from the AppComponent on each injection, and a null from either
    // one throws a NullPointerException with the component-method message.
    BaseActivity_MembersInjector.injectDataRepository(instance, Preconditions.checkNotNull(appComponent.provideDataRepository(), "Cannot return null from a non-@Nullable component method"));
    BaseActivity_MembersInjector.injectPrefManager(instance, Preconditions.checkNotNull(appComponent.providePrefManager(), "Cannot return null from a non-@Nullable component method"));
    // These three come from cached providers, so every activity injected by the same component
    // receives the same presenter, adapter and mode objects.
    AddressInfoActivity_MembersInjector.injectPresenter(instance, providePresenterProvider.get());
    AddressInfoActivity_MembersInjector.injectAdapter(instance, provideAdapterProvider.get());
    AddressInfoActivity_MembersInjector.injectMode(instance, provideModeProvider.get());
    return instance;
  }

  public static final class Builder {
    private AddressInfoActivityModule addressInfoActivityModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Both dependencies are mandatory. A missing one throws IllegalStateException naming that
     * type's canonical name, for example the AppComponent when only the module was set.
     */
    public AddressInfoActivityComponent build() {
      if (addressInfoActivityModule == null) {
        throw new IllegalStateException(AddressInfoActivityModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerAddressInfoActivityComponent(this);
    }

    public Builder addressInfoActivityModule(AddressInfoActivityModule addressInfoActivityModule) {
      // A null argument is rejected at once with a NullPointerException. Calling a setter twice
      // keeps the last value.
      this.addressInfoActivityModule = Preconditions.checkNotNull(addressInfoActivityModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Adapts the AppComponent's provideProfileInteractor to a Provider and checks the result for
   * null on every get().
   */
  private static class com_welmevan_vmore_app_AppComponent_provideProfileInteractor implements Provider<ProfileInteractor> {
    private final AppComponent appComponent;

    com_welmevan_vmore_app_AppComponent_provideProfileInteractor(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ProfileInteractor get() {
      return Preconditions.checkNotNull(appComponent.provideProfileInteractor(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
