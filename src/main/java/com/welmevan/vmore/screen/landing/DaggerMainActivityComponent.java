/*
 * Wires the main landing activity's object graph with Dagger: it builds the fragments, pager
 * adapter, presenter, location receiver and interactor providers, and injects them into a
 * MainActivity. The Builder collects a MainActivityModule and an AppComponent, and initialize()
 * chains providers so that each factory receives the providers it depends on. Most providers are
 * wrapped in DoubleCheck, so each object is created lazily on its first get() and then reused for
 * the life of this component. Interactors, the data repository and the PrefManager come from the
 * AppComponent on every request and are not cached here.
 */
package com.welmevan.vmore.screen.landing;

import com.welmevan.vmore.adapter.ViewPagerAdapter;
import com.welmevan.vmore.app.AppComponent;
import com.welmevan.vmore.app.data.PrefManager;
import com.welmevan.vmore.base.BaseActivity_MembersInjector;
import com.welmevan.vmore.base.BaseFragment;
import com.welmevan.vmore.interactor.CartPaymentInteractor;
import com.welmevan.vmore.interactor.GeneralInteractor;
import com.welmevan.vmore.interactor.ProductInteractor;
import com.welmevan.vmore.receiver.LocationProviderChangedReceiver;
import com.welmevan.vmore.screen.landing.bargain4pal.B4PFragment;
import com.welmevan.vmore.screen.landing.bargain4pal.B4PMainFragment;
import com.welmevan.vmore.screen.landing.deal.DealFragment;
import com.welmevan.vmore.screen.landing.deal.nearby.DealNearbyFragment;
import com.welmevan.vmore.screen.landing.deal.online.DealListFragment;
import com.welmevan.vmore.screen.landing.home.HomeFragment;
import com.welmevan.vmore.screen.landing.profile.ProfileFragment;
import com.welmevan.vmore.screen.landing.retail.RetailFragment;
import com.welmevan.vmore.screen.landing.retail.RetailListFragment;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

/**
 * Holds one provider per binding. The fields are filled only by initialize(), so the component is
 * usable only after the Builder has supplied both inputs.
 */
public final class DaggerMainActivityComponent implements MainActivityComponent {
  /**
   * Kept so that providePrefManager() and injectMainActivity() can ask the parent component
   * directly, with no cached provider between them.
   */
  private AppComponent appComponent;

  private Provider<Boolean> provideFirstStartProvider;

  private Provider<HomeFragment> provideHomeFragmentProvider;

  private Provider<ProfileFragment>
      provideProfileFragmentProvider;

  private Provider<B4PFragment>
      provideBargain4PalFragmentProvider;

  private Provider<RetailFragment>
      provideRetailFragmentProvider;

  private Provider<DealFragment>
      provideVDealsFragmentProvider;

  private Provider<List<BaseFragment>> provideFragmentListProvider;

  private Provider<ViewPagerAdapter> providePagerAdapterProvider;

  private Provider<GeneralInteractor> provideGeneralInteractorProvider;

  private Provider<ProductInteractor> provideProductInteractorProvider;

  private Provider<CartPaymentInteractor>
      provideCartPaymentInteractorProvider;

  private Provider<MainActivityContract.Presenter> providePresenterProvider;

  private Provider<DealListFragment>
      provideDealListFragmentProvider;

  private Provider<DealNearbyFragment>
      provideDealMapFragmentProvider;

  private Provider<LocationProviderChangedReceiver>
      provideLocationProviderChangedReceiverProvider;

  private Provider<B4PMainFragment>
      provideShoppingFragmentProvider;

  private Provider<B4PMainFragment>
      provideTravelFragmentProvider;

  private Provider<RetailListFragment>
      provideSubRetailFragmentProvider;

  private DaggerMainActivityComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The order of assignments matters: a provider must be assigned before it is passed to a
   * dependent factory, or that factory would capture null. For example, provideFirstStartProvider
   * is set before the home fragment factory, and the five tab providers are set before the
   * fragment list factory. Nothing is built here; objects are created only on the first get().
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.appComponent = builder.appComponent;
    this.provideFirstStartProvider =
        DoubleCheck.provider(
            MainActivityModule_ProvideFirstStartFactory.create(builder.mainActivityModule));

    // The home fragment factory pulls the cached first-start flag, so the flag is read from the
    // module once per component.
    this.provideHomeFragmentProvider =
        DoubleCheck.provider(
            MainActivityModule_ProvideHomeFragmentFactory.create(
                builder.mainActivityModule, provideFirstStartProvider));

    this.provideProfileFragmentProvider =
        DoubleCheck.provider(
            MainActivityModule_ProvideProfileFragmentFactory.create(builder.mainActivityModule));

    this.provideBargain4PalFragmentProvider =
        DoubleCheck.provider(
            MainActivityModule_ProvideBargain4PalFragmentFactory.create(
                builder.mainActivityModule));

    this.provideRetailFragmentProvider =
        DoubleCheck.provider(
            MainActivityModule_ProvideRetailFragmentFactory.create(builder.mainActivityModule));

    this.provideVDealsFragmentProvider =
        DoubleCheck.provider(
            MainActivityModule_ProvideVDealsFragmentFactory.create(builder.mainActivityModule));

    // The fragment list factory receives the same cached tab providers that injectMainActivity
    // uses, so the fragments in the list are the same instances as the ones injected into the
    // activity's fields. Its argument order (home, bargain, retail, deals, profile) must match the
    // order of the factory's constructor.
    this.provideFragmentListProvider =
        DoubleCheck.provider(
            MainActivityModule_ProvideFragmentListFactory.create(
                builder.mainActivityModule,
                provideHomeFragmentProvider,
                provideBargain4PalFragmentProvider,
                provideRetailFragmentProvider,
                provideVDealsFragmentProvider,
                provideProfileFragmentProvider));

    // The pager adapter is built from the cached fragment list, so the first request for the
    // adapter also creates any tab fragments not yet built.
    this.providePagerAdapterProvider =
        DoubleCheck.provider(
            MainActivityModule_ProvidePagerAdapterFactory.create(
                builder.mainActivityModule, provideFragmentListProvider));

    // These three providers are not wrapped in DoubleCheck: each get() asks the AppComponent again
    // and checks the result for null.
    this.provideGeneralInteractorProvider =
        new com_welmevan_vmore_app_AppComponent_provideGeneralInteractor(builder.appComponent);

    this.provideProductInteractorProvider =
        new com_welmevan_vmore_app_AppComponent_provideProductInteractor(builder.appComponent);

    this.provideCartPaymentInteractorProvider =
        new com_welmevan_vmore_app_AppComponent_provideCartPaymentInteractor(builder.appComponent);

    // The presenter is cached, and its interactors are fetched once, when it is first built.
    this.providePresenterProvider =
        DoubleCheck.provider(
            MainActivityModule_ProvidePresenterFactory.create(
                builder.mainActivityModule,
                provideGeneralInteractorProvider,
                provideProductInteractorProvider,
                provideCartPaymentInteractorProvider));

    // The deal list and nearby fragments both receive the cached deals fragment, the same instance
    // that sits in the pager's fragment list.
    this.provideDealListFragmentProvider =
        DoubleCheck.provider(
            MainActivityModule_ProvideDealListFragmentFactory.create(
                builder.mainActivityModule, provideVDealsFragmentProvider));

    this.provideDealMapFragmentProvider =
        DoubleCheck.provider(
            MainActivityModule_ProvideDealMapFragmentFactory.create(
                builder.mainActivityModule, provideVDealsFragmentProvider));

    this.provideLocationProviderChangedReceiverProvider =
        DoubleCheck.provider(
            MainActivityModule_ProvideLocationProviderChangedReceiverFactory.create(
                builder.mainActivityModule));

    // Shopping and travel both produce B4PMainFragment, but through two separate cached providers,
    // so each keeps its own instance.
    this.provideShoppingFragmentProvider =
        DoubleCheck.provider(
            MainActivityModule_ProvideShoppingFragmentFactory.create(builder.mainActivityModule));

    this.provideTravelFragmentProvider =
        DoubleCheck.provider(
            MainActivityModule_ProvideTravelFragmentFactory.create(builder.mainActivityModule));

    // The sub-retail fragment is built from the cached retail fragment that is also used as a
    // pager tab.
    this.provideSubRetailFragmentProvider =
        DoubleCheck.provider(
            MainActivityModule_ProvideSubRetailFragmentFactory.create(
                builder.mainActivityModule, provideRetailFragmentProvider));
  }

  @Override
  public void inject(MainActivity activity) {
    injectMainActivity(activity);
  }

  /**
   * Each call goes to the AppComponent; a null result throws NullPointerException with the given
   * message instead of being returned.
   */
  @Override
  public PrefManager providePrefManager() {
    return Preconditions.checkNotNull(
        appComponent.providePrefManager(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * The accessors below return the cached instance, so repeated calls on one component give the
   * same object.
   */
  @Override
  public B4PMainFragment provideShoppingFragment() {
    return provideShoppingFragmentProvider.get();
  }

  @Override
  public B4PMainFragment provideTravelFragment() {
    return provideTravelFragmentProvider.get();
  }

  @Override
  public RetailListFragment provideSubRetailFragment() {
    return provideSubRetailFragmentProvider.get();
  }

  @Override
  public DealListFragment provideDealListFragment() {
    return provideDealListFragmentProvider.get();
  }

  @Override
  public DealNearbyFragment provideDealMapFragment() {
    return provideDealMapFragmentProvider.get();
  }

  @Override
  public LocationProviderChangedReceiver provideLocationProviderChangedReceiver() {
    return provideLocationProviderChangedReceiverProvider.get();
  }

  /**
   * Sets the base-activity fields first, then the activity's own fields. The first get() of each
   * cached provider creates its object. For example, requesting the pager adapter builds the
   * fragment list, which creates the bargain, retail and deals fragments, and the later injections
   * reuse those instances. A null repository or PrefManager from the AppComponent throws before
   * any later field is set.
   */
  private MainActivity injectMainActivity(MainActivity instance) {
    BaseActivity_MembersInjector.injectDataRepository(
        instance,
        Preconditions.checkNotNull(
            appComponent.provideDataRepository(), "Cannot return null from a non-@Nullable component method"));
    BaseActivity_MembersInjector.injectPrefManager(
        instance,
        Preconditions.checkNotNull(
            appComponent.providePrefManager(), "Cannot return null from a non-@Nullable component method"));
    MainActivity_MembersInjector.injectHomeFragment(instance, provideHomeFragmentProvider.get());
    MainActivity_MembersInjector.injectProfileFragment(
        instance, provideProfileFragmentProvider.get());
    MainActivity_MembersInjector.injectViewPagerAdapter(
        instance, providePagerAdapterProvider.get());
    MainActivity_MembersInjector.injectB4PFragment(
        instance, provideBargain4PalFragmentProvider.get());
    MainActivity_MembersInjector.injectRetailFragment(
        instance, provideRetailFragmentProvider.get());
    MainActivity_MembersInjector.injectDealFragment(
        instance, provideVDealsFragmentProvider.get());
    MainActivity_MembersInjector.injectPresenter(instance, providePresenterProvider.get());
    MainActivity_MembersInjector.injectDealListFragment(
        instance, provideDealListFragmentProvider.get());
    MainActivity_MembersInjector.injectDealNearbyFragment(
        instance, provideDealMapFragmentProvider.get());
    MainActivity_MembersInjector.injectLocationProviderBR(
        instance, provideLocationProviderChangedReceiverProvider.get());
    return instance;
  }

  /**
   * Collects the two required inputs. Each build() makes a new component with its own fresh set of
   * cached instances.
   */
  public static final class Builder {
    private MainActivityModule mainActivityModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Fails with IllegalStateException, naming the missing type, if either input was never set.
     * The module is checked first.
     */
    public MainActivityComponent build() {
      if (mainActivityModule == null) {
        throw new IllegalStateException(
            MainActivityModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMainActivityComponent(this);
    }

    /**
     * A null argument is rejected at once with NullPointerException, so build() only ever sees a
     * missing value, never an explicit null.
     */
    public Builder mainActivityModule(MainActivityModule mainActivityModule) {
      this.mainActivityModule = Preconditions.checkNotNull(mainActivityModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Adapts an AppComponent method to the Provider interface, so that a non-cached parent binding
   * can be passed to factories. It holds no state beyond the parent reference.
   */
  private static class com_welmevan_vmore_app_AppComponent_provideGeneralInteractor
      implements Provider<GeneralInteractor> {
    private final AppComponent appComponent;

    com_welmevan_vmore_app_AppComponent_provideGeneralInteractor(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public GeneralInteractor get() {
      return Preconditions.checkNotNull(
          appComponent.provideGeneralInteractor(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_welmevan_vmore_app_AppComponent_provideProductInteractor
      implements Provider<ProductInteractor> {
    private final AppComponent appComponent;

    com_welmevan_vmore_app_AppComponent_provideProductInteractor(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ProductInteractor get() {
      return Preconditions.checkNotNull(
          appComponent.provideProductInteractor(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_welmevan_vmore_app_AppComponent_provideCartPaymentInteractor
      implements Provider<CartPaymentInteractor> {
    private final AppComponent appComponent;

    com_welmevan_vmore_app_AppComponent_provideCartPaymentInteractor(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public CartPaymentInteractor get() {
      return Preconditions.checkNotNull(
          appComponent.provideCartPaymentInteractor(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
