/*
 * Wires DealFragment to a ViewPagerAdapter built from two child fragments obtained from
 * MainActivityComponent. The builder needs a DealFragmentModule and the MainActivityComponent.
 * initialize wraps each of the two fragment lookups in a small provider and passes both to the
 * adapter factory, whose result is cached. inject sets the PrefManager taken from
 * MainActivityComponent and then the cached adapter.
 */
package com.welmevan.vmore.screen.landing.deal;

import com.welmevan.vmore.adapter.ViewPagerAdapter;
import com.welmevan.vmore.base.BaseFragment_MembersInjector;
import com.welmevan.vmore.screen.landing.MainActivityComponent;
import com.welmevan.vmore.screen.landing.deal.nearby.DealNearbyFragment;
import com.welmevan.vmore.screen.landing.deal.online.DealListFragment;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerDealFragmentComponent implements DealFragmentComponent {
  private MainActivityComponent mainActivityComponent;

  private Provider<DealListFragment> provideDealListFragmentProvider;

  private Provider<DealNearbyFragment> provideDealMapFragmentProvider;

  private Provider<ViewPagerAdapter> provideViewPagerAdapterProvider;

  private DaggerDealFragmentComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    this.mainActivityComponent = builder.mainActivityComponent;
    // These two providers do not cache; each get() asks MainActivityComponent again. They are
    // built before the adapter provider because the adapter factory keeps references to them.
    this.provideDealListFragmentProvider =
        new MainActivityComponentDealListFragmentProvider(builder.mainActivityComponent);
    this.provideDealMapFragmentProvider =
        new MainActivityComponentDealMapFragmentProvider(builder.mainActivityComponent);
    // Because this is cached and the factory's get() reads each fragment provider once, the list
    // and nearby fragments are fetched exactly once, on the first adapter request. Later
    // injections through this component receive the same adapter, holding those same fragments.
    this.provideViewPagerAdapterProvider =
        DoubleCheck.provider(
            DealFragmentModule_ProvideViewPagerAdapterFactory.create(
                builder.dealFragmentModule,
                provideDealListFragmentProvider,
                provideDealMapFragmentProvider));
  }

  @Override
  public void inject(DealFragment dealFragment) {
    injectDealFragment(dealFragment);
  }

  private DealFragment injectDealFragment(DealFragment instance) {
    // PrefManager is looked up on every injection from MainActivityComponent; a null result throws
    // NullPointerException with this message rather than leaving the field null.
    BaseFragment_MembersInjector.injectPrefManager(
        instance,
        Preconditions.checkNotNull(
            mainActivityComponent.providePrefManager(),
            "Cannot return null from a non-@Nullable component method"));
    DealFragment_MembersInjector.injectViewPagerAdapter(
        instance, provideViewPagerAdapterProvider.get());
    return instance;
  }

  private static class MainActivityComponentDealListFragmentProvider
      implements Provider<DealListFragment> {
    private final MainActivityComponent mainActivityComponent;

    MainActivityComponentDealListFragmentProvider(MainActivityComponent mainActivityComponent) {
      this.mainActivityComponent = mainActivityComponent;
    }

    @Override
    public DealListFragment get() {
      return Preconditions.checkNotNull(
          mainActivityComponent.provideDealListFragment(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies the nearby fragment under the DealNearbyFragment type by calling
   * provideDealMapFragment on MainActivityComponent, and throws if that returns null.
   */
  private static class MainActivityComponentDealMapFragmentProvider
      implements Provider<DealNearbyFragment> {
    private final MainActivityComponent mainActivityComponent;

    MainActivityComponentDealMapFragmentProvider(MainActivityComponent mainActivityComponent) {
      this.mainActivityComponent = mainActivityComponent;
    }

    @Override
    public DealNearbyFragment get() {
      return Preconditions.checkNotNull(
          mainActivityComponent.provideDealMapFragment(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  public static final class Builder {
    private DealFragmentModule dealFragmentModule;

    private MainActivityComponent mainActivityComponent;

    private Builder() {}

    /**
     * A missing module is reported before a missing MainActivityComponent, so when neither is set
     * the exception names DealFragmentModule. Passing null to either setter throws a
     * NullPointerException immediately instead.
     */
    public DealFragmentComponent build() {
      if (dealFragmentModule == null) {
        throw new IllegalStateException(DealFragmentModule.class.getCanonicalName() + " must be set");
      }
      if (mainActivityComponent == null) {
        throw new IllegalStateException(
            MainActivityComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerDealFragmentComponent(this);
    }

    public Builder dealFragmentModule(DealFragmentModule dealFragmentModule) {
      this.dealFragmentModule = Preconditions.checkNotNull(dealFragmentModule);
      return this;
    }

    public Builder mainActivityComponent(MainActivityComponent mainActivityComponent) {
      this.mainActivityComponent = Preconditions.checkNotNull(mainActivityComponent);
      return this;
    }
  }
}
