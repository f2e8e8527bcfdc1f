/*
 * Provides the main history fragment with a view pager adapter built around a cached
 * completed-history sub-fragment. initialize() must create the sub-fragment provider before the
 * adapter provider that consumes it. inject() sets only the base fragment's preference manager and
 * the adapter. The sub-fragment is never injected into a field here and reaches the fragment only
 * through the adapter.
 */
package com.welmevan.vmore.screen.profile;

import com.welmevan.vmore.adapter.ViewPagerAdapter;
import com.welmevan.vmore.app.AppComponent;
import com.welmevan.vmore.base.BaseFragment_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerHistoryMainFragmentComponent implements HistoryMainFragmentComponent {
  /**
   * Used at injection for the preference manager only; fragments get no data repository here,
   * unlike the activity components.
   */
  private AppComponent appComponent;

  private Provider<HistorySubFragment> provideCompletedFragmentProvider;

  private Provider<ViewPagerAdapter> provideAdapterProvider;

  private DaggerHistoryMainFragmentComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    this.appComponent = builder.appComponent;
    // Cached, so the adapter factory and any later get() share one sub-fragment instance per
    // component.
    this.provideCompletedFragmentProvider =
        DoubleCheck.provider(
            HistoryMainFragmentModule_ProvideCompletedFragmentFactory.create(
                builder.historyMainFragmentModule));
    this.provideAdapterProvider =
        DoubleCheck.provider(
            HistoryMainFragmentModule_ProvideAdapterFactory.create(
                builder.historyMainFragmentModule,
                provideCompletedFragmentProvider));
  }

  @Override
  public void inject(HistoryMainFragment fragment) {
    injectHistoryMainFragment(fragment);
  }

  private HistoryMainFragment injectHistoryMainFragment(HistoryMainFragment instance) {
    // A null preference manager from AppComponent stops injection with NullPointerException before
    // the adapter is set.
    BaseFragment_MembersInjector.injectPrefManager(
        instance,
        Preconditions.checkNotNull(
            appComponent.providePrefManager(),
            "Cannot return null from a non-@Nullable component method"));
    HistoryMainFragment_MembersInjector.injectViewPagerAdapter(
        instance, provideAdapterProvider.get());
    return instance;
  }

  public static final class Builder {
    private HistoryMainFragmentModule historyMainFragmentModule;

    private AppComponent appComponent;

    private Builder() {}

    public HistoryMainFragmentComponent build() {
      // Enforces that both inputs were given; the setters reject null up front, so build() only
      // catches inputs that were never set.
      if (historyMainFragmentModule == null) {
        throw new IllegalStateException(HistoryMainFragmentModule.class.getCanonicalName()
            + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerHistoryMainFragmentComponent(this);
    }

    public Builder historyMainFragmentModule(
        HistoryMainFragmentModule historyMainFragmentModule) {
      this.historyMainFragmentModule = Preconditions.checkNotNull(historyMainFragmentModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
