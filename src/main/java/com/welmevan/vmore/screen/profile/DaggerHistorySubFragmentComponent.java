/*
 * Wires the history sub-fragment with a cached list adapter and a cached presenter. The adapter
 * comes from HistorySubFragmentModule alone. The presenter factory also takes a provider that
 * pulls the profile interactor from AppComponent on demand. inject() sets the preference manager,
 * then the adapter, then the presenter. Because both providers are cached, a component reused
 * across fragments gives each of them the same adapter and presenter objects.
 */
package com.welmevan.vmore.screen.profile;

import com.welmevan.vmore.adapter.HistoryItemAdapter;
import com.welmevan.vmore.app.AppComponent;
import com.welmevan.vmore.base.BaseFragment_MembersInjector;
import com.welmevan.vmore.interactor.ProfileInteractor;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerHistorySubFragmentComponent implements HistorySubFragmentComponent {
  private AppComponent appComponent;

	private Provider<HistoryItemAdapter> provideAdapterProvider;

  private Provider<ProfileInteractor> provideProfileInteractorProvider;

  /**
   * Typed to the concrete presenter class rather than a contract interface, so the fragment's
   * presenter field receives that implementation.
   */
  private Provider<HistorySubFragmentPresenterImpl> providePresenterProvider;

  private DaggerHistorySubFragmentComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    this.appComponent = builder.appComponent;
	  // Depends only on the module, so its position in initialize() is free; the presenter
	  // provider, by contrast, must follow the interactor provider it receives.
	  this.provideAdapterProvider =
		        DoubleCheck.provider(
		            HistorySubFragmentModule_ProvideAdapterFactory.create(
		                builder.historySubFragmentModule));
    this.provideProfileInteractorProvider = new AppComponentProfileInteractorProvider(builder.appComponent);
    this.providePresenterProvider =
        DoubleCheck.provider(
            HistorySubFragmentModule_ProvidePresenterFactory.create(
                builder.historySubFragmentModule,
                provideProfileInteractorProvider));
  }

  @Override
  public void inject(HistorySubFragment fragment) {
    injectHistorySubFragment(fragment);
  }

  private HistorySubFragment injectHistorySubFragment(HistorySubFragment instance) {
    // Fragments get only the preference manager from the base class; a null from AppComponent
    // aborts with NullPointerException before the adapter and presenter are set.
    BaseFragment_MembersInjector.injectPrefManager(
        instance,
        Preconditions.checkNotNull(
            appComponent.providePrefManager(),
            "Cannot return null from a non-@Nullable component method"));
    HistorySubFragment_MembersInjector.injectHistoryItemAdapter(instance, provideAdapterProvider.get());
	  HistorySubFragment_MembersInjector.injectPresenter(instance, providePresenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private HistorySubFragmentModule historySubFragmentModule;

    private AppComponent appComponent;

    private Builder() {}

    public HistorySubFragmentComponent build() {
      // build() fails with IllegalStateException naming the missing module or AppComponent,
      // checking the module first.
      if (historySubFragmentModule == null) {
        throw new IllegalStateException(HistorySubFragmentModule.class.getCanonicalName()
            + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerHistorySubFragmentComponent(this);
    }

    public Builder historySubFragmentModule(HistorySubFragmentModule historySubFragmentModule) {
      this.historySubFragmentModule = Preconditions.checkNotNull(historySubFragmentModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * A per-get() bridge to AppComponent.provideProfileInteractor() that caches nothing and rejects
   * null with NullPointerException.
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
