/*
 * Wires the redemption list fragment with Dagger: it supplies the fragment's PrefManager, product
 * adapter and presenter. A Builder gathers a RedemptionVmoreListFragmentModule and an
 * AppComponent. The adapter and presenter are cached by DoubleCheck for the life of the component.
 * The product and promote interactors are fetched from the AppComponent through small provider
 * adapters, only when the presenter is first built.
 */
package com.welmevan.vmore.screen.landing;

import com.welmevan.vmore.adapter.RedemptionVmoreProductAdapter;
import com.welmevan.vmore.app.AppComponent;
import com.welmevan.vmore.base.BaseFragment_MembersInjector;
import com.welmevan.vmore.interactor.ProductInteractor;
import com.welmevan.vmore.interactor.PromoteInteractor;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerRedemptionVmoreListFragmentComponent
    implements RedemptionVmoreListFragmentComponent {
  /**
   * Used at injection time to fetch the PrefManager straight from the parent component.
   */
  private AppComponent appComponent;

  private Provider<RedemptionVmoreProductAdapter> provideAdapterProvider;

  private Provider<ProductInteractor> provideProductInteractorProvider;

  private Provider<PromoteInteractor> providePromoteInteractorProvider;

  private Provider<RedemptionVmoreListFragmentPresenterImpl> providePresenterProvider;

  private DaggerRedemptionVmoreListFragmentComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The interactor providers must be assigned before the presenter factory is created, because
   * that factory captures them as arguments.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.appComponent = builder.appComponent;
    // The adapter depends only on the module; being cached, repeated injections from one component
    // share one adapter.
    this.provideAdapterProvider =
        DoubleCheck.provider(
            RedemptionVmoreListFragmentModule_ProvideAdapterFactory.create(
                builder.redemptionVmoreListFragmentModule));

    this.provideProductInteractorProvider =
        new com_welmevan_vmore_app_AppComponent_provideProductInteractor(builder.appComponent);

    this.providePromoteInteractorProvider =
        new com_welmevan_vmore_app_AppComponent_providePromoteInteractor(builder.appComponent);

    // The argument order (module, product, promote) must match the presenter factory's create
    // signature.
    this.providePresenterProvider =
        DoubleCheck.provider(
            RedemptionVmoreListFragmentModule_ProvidePresenterFactory.create(
                builder.redemptionVmoreListFragmentModule,
                provideProductInteractorProvider,
                providePromoteInteractorProvider));
  }

  @Override
  public void inject(RedemptionVmoreListFragment fragment) {
    injectRedemptionVmoreListFragment(fragment);
  }

  /**
   * The PrefManager is set first, through the base fragment's injector. A null PrefManager throws
   * NullPointerException before the adapter or presenter is created. The presenter's first get()
   * pulls both interactors from the AppComponent.
   */
  private RedemptionVmoreListFragment injectRedemptionVmoreListFragment(
      RedemptionVmoreListFragment instance) {
    BaseFragment_MembersInjector.injectPrefManager(
        instance,
        Preconditions.checkNotNull(
            appComponent.providePrefManager(), "Cannot return null from a non-@Nullable component method"));
    RedemptionVmoreListFragment_MembersInjector.injectRedemptionVmoreProductAdapter(
        instance, provideAdapterProvider.get());
    RedemptionVmoreListFragment_MembersInjector.injectPresenter(
        instance, providePresenterProvider.get());
    return instance;
  }

  /**
   * Both inputs are required; setters reject null immediately with NullPointerException.
   */
  public static final class Builder {
    private RedemptionVmoreListFragmentModule redemptionVmoreListFragmentModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Throws IllegalStateException naming the first missing input, checking the module before the
     * AppComponent.
     */
    public RedemptionVmoreListFragmentComponent build() {
      if (redemptionVmoreListFragmentModule == null) {
        throw new IllegalStateException(
            RedemptionVmoreListFragmentModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerRedemptionVmoreListFragmentComponent(this);
    }

    public Builder redemptionVmoreListFragmentModule(
        RedemptionVmoreListFragmentModule redemptionVmoreListFragmentModule) {
      this.redemptionVmoreListFragmentModule =
          Preconditions.checkNotNull(redemptionVmoreListFragmentModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Wraps the AppComponent's promote interactor as an uncached Provider; every get() calls the
   * parent again and rejects null.
   */
  private static class com_welmevan_vmore_app_AppComponent_providePromoteInteractor
      implements Provider<PromoteInteractor> {
    private final AppComponent appComponent;

    com_welmevan_vmore_app_AppComponent_providePromoteInteractor(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public PromoteInteractor get() {
      return Preconditions.checkNotNull(
          appComponent.providePromoteInteractor(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same pattern for the product interactor, scoped to this component.
   */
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
}
