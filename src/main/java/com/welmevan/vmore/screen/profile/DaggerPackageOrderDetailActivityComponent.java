/*
 * Wires the presenter and product master id for PackageOrderDetailActivity from a
 * PackageOrderDetailActivityModule and an AppComponent, then sets them on the activity in inject.
 * The Builder insists on both inputs before the constructor calls initialize. DoubleCheck creates
 * the presenter and the id once each and then returns them from cache. The interactor, data
 * repository and preference manager are asked of the AppComponent whenever they are needed.
 */
package com.welmevan.vmore.screen.profile;

import com.welmevan.vmore.app.AppComponent;
import com.welmevan.vmore.base.BaseActivity_MembersInjector;
import com.welmevan.vmore.interactor.VmoreProInteractor;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerPackageOrderDetailActivityComponent implements PackageOrderDetailActivityComponent {
  private Provider<VmoreProInteractor> provideVmoreProInteractorProvider;

  private Provider<PackageOrderDetailActivityContract.Presenter> providePresenterProvider;

  /**
   * Holds a cached String from the module. Every activity injected by this component gets the same
   * id value the module gave on the first request.
   */
  private Provider<String> provideProductMasterIdProvider;

  private AppComponent appComponent;

  private DaggerPackageOrderDetailActivityComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    this.appComponent = builder.appComponent;
    // Created ahead of the presenter provider because the presenter factory captures this field
    // when it is built. If this field were still null, the null would reach the factory.
    this.provideVmoreProInteractorProvider =
        new VmoreProInteractorProvider(builder.appComponent);
    this.providePresenterProvider =
        DoubleCheck.provider(
            PackageOrderDetailActivityModule_ProvidePresenterFactory.create(
                builder.packageOrderDetailActivityModule, provideVmoreProInteractorProvider));
    this.provideProductMasterIdProvider =
        DoubleCheck.provider(
            PackageOrderDetailActivityModule_ProvideProductMasterIdFactory.create(
                builder.packageOrderDetailActivityModule));
  }

  @Override
  public void inject(PackageOrderDetailActivity packageOrderDetailActivity) {
    injectPackageOrderDetailActivity(packageOrderDetailActivity);
  }

  /**
   * Base-class fields are filled before the presenter and product id. Each AppComponent call is
   * checked, and a null result throws NullPointerException carrying the message, which stops
   * injection part way with the earlier fields already set.
   */
  private PackageOrderDetailActivity injectPackageOrderDetailActivity(
      PackageOrderDetailActivity instance) {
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
    PackageOrderDetailActivity_MembersInjector.injectPresenter(
        instance, providePresenterProvider.get());
    PackageOrderDetailActivity_MembersInjector.injectProductMasterId(
        instance, provideProductMasterIdProvider.get());
    return instance;
  }

  public static final class Builder {
    private PackageOrderDetailActivityModule packageOrderDetailActivityModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Fails with IllegalStateException when either input was never supplied, checking the module
     * first. The message is the canonical class name plus " must be set".
     */
    public PackageOrderDetailActivityComponent build() {
      if (packageOrderDetailActivityModule == null) {
        throw new IllegalStateException(
            PackageOrderDetailActivityModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerPackageOrderDetailActivityComponent(this);
    }

    /**
     * Null is refused here with NullPointerException rather than left for build() to catch.
     */
    public Builder packageOrderDetailActivityModule(
        PackageOrderDetailActivityModule packageOrderDetailActivityModule) {
      this.packageOrderDetailActivityModule =
          Preconditions.checkNotNull(packageOrderDetailActivityModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Not wrapped in DoubleCheck, so each get() calls provideVmoreProInteractor again. Any reuse of
   * the instance depends on the AppComponent.
   */
  private static class VmoreProInteractorProvider implements Provider<VmoreProInteractor> {
    private final AppComponent appComponent;

    VmoreProInteractorProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public VmoreProInteractor get() {
      return Preconditions.checkNotNull(
          appComponent.provideVmoreProInteractor(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
