/*
 * Wires up B4PFragment. A Builder collects a B4PFragmentModule and the parent
 * MainActivityComponent, build checks that both are present, and initialize turns them into
 * providers. The shopping and travel fragments come from the parent component and feed the
 * module's ViewPagerAdapter factory, which is wrapped in DoubleCheck so one adapter is reused by
 * every inject call on this component. inject then sets the PrefManager, also taken from the
 * parent, and the shared adapter on the fragment.
 */
package com.welmevan.vmore.screen.landing.bargain4pal;

import com.welmevan.vmore.adapter.ViewPagerAdapter;
import com.welmevan.vmore.base.BaseFragment_MembersInjector;
import com.welmevan.vmore.screen.landing.MainActivityComponent;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerB4PFragmentComponent implements B4PFragmentComponent {
  /**
   * The parent component is kept for the PrefManager lookup done on each injection; the two
   * fragment providers hold their own reference to it.
   */
  private MainActivityComponent mainActivityComponent;

  private Provider<B4PMainFragment> provideShoppingFragmentProvider;

  private Provider<B4PMainFragment> provideTravelFragmentProvider;

  private Provider<ViewPagerAdapter> provideViewPagerAdapterProvider;

  private DaggerB4PFragmentComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.mainActivityComponent = builder.mainActivityComponent;
    this.provideShoppingFragmentProvider =
        new ShoppingFragmentProvider(builder.mainActivityComponent);
    this.provideTravelFragmentProvider =
        new TravelFragmentProvider(builder.mainActivityComponent);
    // DoubleCheck stores the first result of get. The shopping and travel fragments are therefore
    // fetched from the parent only on the first injection, and later fragments receive that same
    // adapter.
    this.provideViewPagerAdapterProvider =
        DoubleCheck.provider(
            B4PFragmentModule_ProvideViewPagerAdapterFactory.create(
                builder.b4PFragmentModule,
                provideShoppingFragmentProvider,
                provideTravelFragmentProvider));
  }

  @Override
  public void inject(B4PFragment fragment) {
    injectB4PFragment(fragment);
  }

  private B4PFragment injectB4PFragment(B4PFragment instance) {
    // The PrefManager is requested from the parent on every injection rather than cached; a null
    // result throws NullPointerException with this message.
    BaseFragment_MembersInjector.injectPrefManager(
        instance,
        Preconditions.checkNotNull(
            mainActivityComponent.providePrefManager(),
            "Cannot return null from a non-@Nullable component method"));
    B4PFragment_MembersInjector.injectViewPagerAdapter(
        instance, provideViewPagerAdapterProvider.get());
    return instance;
  }

  public static final class Builder {
    private B4PFragmentModule b4PFragmentModule;

    private MainActivityComponent mainActivityComponent;

    private Builder() {}

    /**
     * Both inputs are required. A missing one throws IllegalStateException naming the absent type,
     * and the module is checked first.
     */
    public B4PFragmentComponent build() {
      if (b4PFragmentModule == null) {
        throw new IllegalStateException(B4PFragmentModule.class.getCanonicalName() + " must be set");
      }
      if (mainActivityComponent == null) {
        throw new IllegalStateException(
            MainActivityComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerB4PFragmentComponent(this);
    }

    public Builder b4PFragmentModule(B4PFragmentModule b4PFragmentModule) {
      // A null argument is rejected here by checkNotNull, so the null checks in build only catch
      // setters that were never called.
      this.b4PFragmentModule = Preconditions.checkNotNull(b4PFragmentModule);
      return this;
    }

    public Builder mainActivityComponent(MainActivityComponent mainActivityComponent) {
      this.mainActivityComponent = Preconditions.checkNotNull(mainActivityComponent);
      return this;
    }
  }

  /**
   * Adapts the parent's provideShoppingFragment to the Provider interface, null-checking each
   * result it returns.
   */
  private static class ShoppingFragmentProvider implements Provider<B4PMainFragment> {
    private final MainActivityComponent mainActivityComponent;

    ShoppingFragmentProvider(MainActivityComponent mainActivityComponent) {
      this.mainActivityComponent = mainActivityComponent;
    }

    @Override
    public B4PMainFragment get() {
      return Preconditions.checkNotNull(
          mainActivityComponent.provideShoppingFragment(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same adapter shape as ShoppingFragmentProvider but calling provideTravelFragment. Both return
   * B4PMainFragment, so the two differ only in which parent method they call.
   */
  private static class TravelFragmentProvider implements Provider<B4PMainFragment> {
    private final MainActivityComponent mainActivityComponent;

    TravelFragmentProvider(MainActivityComponent mainActivityComponent) {
      this.mainActivityComponent = mainActivityComponent;
    }

    @Override
    public B4PMainFragment get() {
      return Preconditions.checkNotNull(
          mainActivityComponent.provideTravelFragment(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
