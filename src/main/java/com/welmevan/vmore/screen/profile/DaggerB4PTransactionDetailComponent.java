/*
 * Wires the B4P transaction detail screen together. A Builder collects the activity module and the
 * app-wide AppComponent, build() checks that both are present, and the constructor turns them into
 * providers. initialize() chains those providers: the pager adapter is made from the shopping and
 * travel fragment providers, and the presenter from a profile interactor pulled out of
 * AppComponent. inject() then fills the activity's fields in a fixed order: the base-class
 * repository and preference manager first, then the fragments, the adapter and the presenter.
 * Providers wrapped in DoubleCheck hand back one cached object per component instance, so the
 * fragments the activity holds are the same ones inside its adapter.
 */
package com.welmevan.vmore.screen.profile;

import com.welmevan.vmore.adapter.ViewPagerAdapter;
import com.welmevan.vmore.app.AppComponent;
import com.welmevan.vmore.base.BaseActivity_MembersInjector;
import com.welmevan.vmore.interactor.ProfileInteractor;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerB4PTransactionDetailComponent implements B4PTransactionDetailComponent {
  /**
   * Kept after initialize() because every injection asks it again for the data repository and
   * preference manager, and those two are not cached here.
   */
  private AppComponent appComponent;

  private Provider<B4PTransactionListFragment> provideShoppingFragmentProvider;

  private Provider<B4PTransactionListFragment> provideTravelFragmentProvider;

  private Provider<ViewPagerAdapter> providePagerAdapterProvider;

  private Provider<ProfileInteractor> provideProfileInteractorProvider;

  private Provider<B4PTransactionDetailActivityContract.Presenter> providePresenterProvider;

  private DaggerB4PTransactionDetailComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    this.appComponent = builder.appComponent;
    // The fragment providers must be set before the adapter provider below, which receives them as
    // arguments; swapping the order would pass null providers into the adapter factory.
    this.provideShoppingFragmentProvider =
        DoubleCheck.provider(
            B4PTransactionDetailActivityModule_ProvideShoppingFragmentFactory.create(
                builder.b4PTransactionDetailActivityModule));
    this.provideTravelFragmentProvider =
        DoubleCheck.provider(
            B4PTransactionDetailActivityModule_ProvideTravelFragmentFactory.create(
                builder.b4PTransactionDetailActivityModule));
    this.providePagerAdapterProvider =
        DoubleCheck.provider(
            B4PTransactionDetailActivityModule_ProvidePagerAdapterFactory.create(
                builder.b4PTransactionDetailActivityModule,
                provideShoppingFragmentProvider,
                provideTravelFragmentProvider));
    // Not wrapped in DoubleCheck, so each get() asks AppComponent anew; whether that yields a
    // fresh object is up to AppComponent.
    this.provideProfileInteractorProvider = new AppComponentProfileInteractorProvider(builder.appComponent);
    this.providePresenterProvider =
        DoubleCheck.provider(
            B4PTransactionDetailActivityModule_ProvidePresenterFactory.create(
                builder.b4PTransactionDetailActivityModule,
                provideProfileInteractorProvider));
  }

  @Override
  public void inject(B4PTransactionDetailActivity activity) {
    injectB4PTransactionDetailActivity(activity);
  }

  private B4PTransactionDetailActivity injectB4PTransactionDetailActivity(
      B4PTransactionDetailActivity instance) {
    // Base-class members come first, so a null from AppComponent stops injection here with a
    // NullPointerException carrying the message, before any screen-specific field is set.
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
    // The cached providers mean that injecting a second activity with the same component hands it
    // the same fragment, adapter and presenter objects.
    B4PTransactionDetailActivity_MembersInjector.injectShoppingFragment(
        instance, provideShoppingFragmentProvider.get());
    B4PTransactionDetailActivity_MembersInjector.injectTravelFragment(
        instance, provideTravelFragmentProvider.get());
    B4PTransactionDetailActivity_MembersInjector.injectPagerAdapter(
        instance, providePagerAdapterProvider.get());
    B4PTransactionDetailActivity_MembersInjector.injectPresenter(
        instance, providePresenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private B4PTransactionDetailActivityModule b4PTransactionDetailActivityModule;

    private AppComponent appComponent;

    private Builder() {}

    public B4PTransactionDetailComponent build() {
      // A missing module or AppComponent fails at build() with IllegalStateException rather than
      // later during injection; the setters below already reject null directly with
      // NullPointerException.
      if (b4PTransactionDetailActivityModule == null) {
        throw new IllegalStateException(B4PTransactionDetailActivityModule.class.getCanonicalName()
            + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerB4PTransactionDetailComponent(this);
    }

    public Builder b4PTransactionDetailActivityModule(
        B4PTransactionDetailActivityModule b4PTransactionDetailActivityModule) {
      this.b4PTransactionDetailActivityModule = Preconditions.checkNotNull(b4PTransactionDetailActivityModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Bridges AppComponent's profile interactor into a Provider so the presenter factory can take it
   * as a dependency. It holds the AppComponent reference, asks it on every get() and throws
   * NullPointerException if the result is null.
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
