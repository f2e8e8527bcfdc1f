/*
 * Creates and injects the dependencies of the QR scanning activity, in the same shape as the
 * payment details component. build() needs the scan activity module and the app component. The
 * presenter is built once by the module from an interactor provider and cached with DoubleCheck.
 * The interactor, data repository and pref manager are requested from the app component each time
 * they are needed.
 */
package com.welmevan.vmore.screen.qrscan;

import com.welmevan.vmore.app.AppComponent;
import com.welmevan.vmore.base.BaseActivity_MembersInjector;
import com.welmevan.vmore.interactor.ScanQrInteractor;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerScanQrActivityComponent implements ScanQrActivityComponent {
  private Provider<ScanQrActivityContract.Presenter> providePresenterProvider;

  private Provider<ScanQrInteractor> provideScanQrInteractorProvider;

  private AppComponent appComponent;

  private DaggerScanQrActivityComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.appComponent = builder.appComponent;
    this.provideScanQrInteractorProvider =
        new com_welmevan_vmore_app_AppComponent_provideScanQrInteractor(builder.appComponent);

    // Only the presenter is cached. The interactor provider is called once, when the presenter is
    // first built.
    this.providePresenterProvider =
        DoubleCheck.provider(
            ScanQrActivityModule_ProvidePresenterFactory.create(
                builder.scanQrActivityModule, provideScanQrInteractorProvider));
  }

  @Override
  public void inject(ScanQrActivity target) {
    injectScanQrActivity(target);
  }

  /**
   * Order matters for failure: a null data repository or pref manager throws NullPointerException
   * before the presenter is built or assigned.
   */
  private ScanQrActivity injectScanQrActivity(ScanQrActivity instance) {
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
    ScanQrActivity_MembersInjector.injectPresenter(instance, providePresenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private ScanQrActivityModule scanQrActivityModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Throws IllegalStateException naming the first missing dependency, checking the module first,
     * then the app component.
     */
    public ScanQrActivityComponent build() {
      if (scanQrActivityModule == null) {
        throw new IllegalStateException(ScanQrActivityModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerScanQrActivityComponent(this);
    }

    /**
     * checkNotNull makes a null module fail here with NullPointerException, not later in build().
     */
    public Builder scanQrActivityModule(ScanQrActivityModule scanQrActivityModule) {
      this.scanQrActivityModule = Preconditions.checkNotNull(scanQrActivityModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  private static class com_welmevan_vmore_app_AppComponent_provideScanQrInteractor
      implements Provider<ScanQrInteractor> {
    private final AppComponent appComponent;

    com_welmevan_vmore_app_AppComponent_provideScanQrInteractor(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ScanQrInteractor get() {
      return Preconditions.checkNotNull(
          appComponent.provideScanQrInteractor(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
