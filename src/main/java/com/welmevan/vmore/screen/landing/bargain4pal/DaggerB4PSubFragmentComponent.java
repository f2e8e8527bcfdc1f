/*
 * Assembles the dependencies of B4PSubFragment and writes them into it. The builder takes a
 * B4PSubFragmentModule and an AppComponent. initialize turns the module's adapter and presenter
 * factories into caching providers and gives the presenter factory a provider that reads
 * ProductInteractor from the AppComponent. inject sets the PrefManager from the AppComponent, then
 * the paging adapter and the presenter.
 */
package com.welmevan.vmore.screen.landing.bargain4pal;

import com.welmevan.vmore.adapter.BargainShoppingTravelItemPagingAdapter;
import com.welmevan.vmore.app.AppComponent;
import com.welmevan.vmore.base.BaseFragment_MembersInjector;
import com.welmevan.vmore.interactor.ProductInteractor;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerB4PSubFragmentComponent implements B4PSubFragmentComponent {
  private AppComponent appComponent;

  private Provider<BargainShoppingTravelItemPagingAdapter> provideAdapterProvider;

  private Provider<B4PSubFragmentPresenterImpl> providePresenterProvider;

  private Provider<ProductInteractor> provideProductInteractorProvider;

  private DaggerB4PSubFragmentComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    this.appComponent = builder.appComponent;
    // Cached per component instance: the first get() builds the paging adapter, and later calls
    // return that same object, including injections of other fragments through this component.
    this.provideAdapterProvider =
        DoubleCheck.provider(B4PSubFragmentModule_ProvideAdapterFactory.create(builder.b4PSubFragmentModule));
    // Created ahead of the presenter provider, which captures this reference when it is
    // constructed and would otherwise receive null.
    this.provideProductInteractorProvider =
        new AppComponentProductInteractorProvider(builder.appComponent);
    this.providePresenterProvider =
        DoubleCheck.provider(
            B4PSubFragmentModule_ProvidePresenterFactory.create(
                builder.b4PSubFragmentModule, provideProductInteractorProvider));
  }

  @Override
  public void inject(B4PSubFragment b4PSubFragment) {
    injectB4PSubFragment(b4PSubFragment);
  }

  private B4PSubFragment injectB4PSubFragment(B4PSubFragment instance) {
    // Fetched from the AppComponent on every injection, not cached; a null PrefManager raises a
    // NullPointerException with this message.
    BaseFragment_MembersInjector.injectPrefManager(
        instance,
        Preconditions.checkNotNull(
            appComponent.providePrefManager(),
            "Cannot return null from a non-@Nullable component method"));
    B4PSubFragment_MembersInjector.injectShoppingTravelPagingAdapter(
        instance, provideAdapterProvider.get());
    B4PSubFragment_MembersInjector.injectPresenter(instance, providePresenterProvider.get());
    return instance;
  }

  private static class AppComponentProductInteractorProvider
      implements Provider<ProductInteractor> {
    private final AppComponent appComponent;

    AppComponentProductInteractorProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ProductInteractor get() {
      // Delegates on every call, so the interactor's lifetime is whatever the AppComponent gives;
      // a null result throws here.
      return Preconditions.checkNotNull(
          appComponent.provideProductInteractor(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  public static final class Builder {
    private B4PSubFragmentModule b4PSubFragmentModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Checks that both setters were called; the setters already refuse null, so an
     * IllegalStateException here only means a setter was skipped.
     */
    public B4PSubFragmentComponent build() {
      if (b4PSubFragmentModule == null) {
        throw new IllegalStateException(
            B4PSubFragmentModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerB4PSubFragmentComponent(this);
    }

    public Builder b4PSubFragmentModule(B4PSubFragmentModule b4PSubFragmentModule) {
      this.b4PSubFragmentModule = Preconditions.checkNotNull(b4PSubFragmentModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
