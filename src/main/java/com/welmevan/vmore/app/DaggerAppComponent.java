/*
 * Builds and holds the application's object graph from a single AppModule: a PrefManager, one
 * OkHttpClient, three API services built on that client, a DataRepository built from those three
 * APIs, and ten interactors each built on that repository. Every binding is wrapped by
 * DoubleCheck.provider, so each object is created on its first get and the same instance is
 * returned for the life of this component. initialize must wire providers in dependency order. The
 * accessor methods and inject only call get, so nothing is constructed until something is first
 * requested.
 */
package com.welmevan.vmore.app;

import com.welmevan.vmore.app.data.PrefManager;
import com.welmevan.vmore.interactor.AuthenticateInteractor;
import com.welmevan.vmore.interactor.CartPaymentInteractor;
import com.welmevan.vmore.interactor.GeneralInteractor;
import com.welmevan.vmore.interactor.LandingInteractor;
import com.welmevan.vmore.interactor.NotifyInteractor;
import com.welmevan.vmore.interactor.ProductInteractor;
import com.welmevan.vmore.interactor.ProfileInteractor;
import com.welmevan.vmore.interactor.PromoteInteractor;
import com.welmevan.vmore.interactor.ScanQrInteractor;
import com.welmevan.vmore.interactor.VmoreProInteractor;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class DaggerAppComponent implements AppComponent {
  /**
   * Sixteen provider fields, all assigned once in initialize and only read afterwards; each wraps
   * a module factory so repeated get calls share one instance.
   */
  private Provider<PrefManager> providePrefManagerProvider;

  private Provider<OkHttpClient> provideOkHttpClientProvider;

  private Provider<VmoreApi> provideVmoreApiProvider;

  private Provider<MobileApi> provideMobileApiProvider;

  private Provider<SmartcubeApi> provideSmartcubeApiProvider;

  private Provider<DataRepository> provideDataRepositoryProvider;

  private Provider<CartPaymentInteractor> provideCartPaymentInteractorProvider;

  private Provider<AuthenticateInteractor> provideAuthenticateInteractorProvider;

  private Provider<PromoteInteractor> providePromoteInteractorProvider;

  private Provider<NotifyInteractor> provideNotifyInteractorProvider;

  private Provider<ProductInteractor> provideProductInteractorProvider;

  private Provider<LandingInteractor> provideLandingInteractorProvider;

  private Provider<GeneralInteractor> provideGeneralInteractorProvider;

  private Provider<VmoreProInteractor> provideVmoreProInteractorProvider;

  private Provider<ProfileInteractor> provideProfileInteractorProvider;

  private Provider<ScanQrInteractor> provideScanQrInteractorProvider;

  /**
   * Private so the only path in is Builder.build, which has already checked that appModule is set
   * before initialize reads it.
   */
  private DaggerAppComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Providers are assigned in dependency order because each factory create call captures the
    // provider field's value at that moment; moving a line above the providers it uses would pass
    // null into that factory.
    this.providePrefManagerProvider =
        DoubleCheck.provider(AppModule_ProvidePrefManagerFactory.create(builder.appModule));

    // This one OkHttpClient provider feeds all three API factories below, so the APIs share a
    // single client instance.
    this.provideOkHttpClientProvider =
        DoubleCheck.provider(AppModule_ProvideOkHttpClientFactory.create(builder.appModule));

    this.provideVmoreApiProvider =
        DoubleCheck.provider(
            AppModule_ProvideVmoreApiFactory.create(
                builder.appModule, provideOkHttpClientProvider));

    this.provideMobileApiProvider =
        DoubleCheck.provider(
            AppModule_ProvideMobileApiFactory.create(
                builder.appModule, provideOkHttpClientProvider));

    this.provideSmartcubeApiProvider =
        DoubleCheck.provider(
            AppModule_ProvideSmartcubeApiFactory.create(
                builder.appModule, provideOkHttpClientProvider));

    // The repository factory receives the three API providers, so building the repository forces
    // the client and all three APIs to be created first.
    this.provideDataRepositoryProvider =
        DoubleCheck.provider(
            AppModule_ProvideDataRepositoryFactory.create(
                builder.appModule,
                provideVmoreApiProvider,
                provideMobileApiProvider,
                provideSmartcubeApiProvider));

    // Each of the ten interactor factories gets the same repository provider, so every interactor
    // works against one shared DataRepository.
    this.provideCartPaymentInteractorProvider =
        DoubleCheck.provider(
            AppModule_ProvideCartPaymentInteractorFactory.create(
                builder.appModule, provideDataRepositoryProvider));

    this.provideAuthenticateInteractorProvider =
        DoubleCheck.provider(
            AppModule_ProvideAuthenticateInteractorFactory.create(
                builder.appModule, provideDataRepositoryProvider));

    this.providePromoteInteractorProvider =
        DoubleCheck.provider(
            AppModule_ProvidePromoteInteractorFactory.create(
                builder.appModule, provideDataRepositoryProvider));

    this.provideNotifyInteractorProvider =
        DoubleCheck.provider(
            AppModule_ProvideNotifyInteractorFactory.create(
                builder.appModule, provideDataRepositoryProvider));

    this.provideProductInteractorProvider =
        DoubleCheck.provider(
            AppModule_ProvideProductInteractorFactory.create(
                builder.appModule, provideDataRepositoryProvider));

    this.provideLandingInteractorProvider =
        DoubleCheck.provider(
            AppModule_ProvideLandingInteractorFactory.create(
                builder.appModule, provideDataRepositoryProvider));

    this.provideGeneralInteractorProvider =
        DoubleCheck.provider(
            AppModule_ProvideGeneralInteractorFactory.create(
                builder.appModule, provideDataRepositoryProvider));

    this.provideVmoreProInteractorProvider =
        DoubleCheck.provider(
            AppModule_ProvideVmoreProInteractorFactory.create(
                builder.appModule, provideDataRepositoryProvider));

    this.provideProfileInteractorProvider =
        DoubleCheck.provider(
            AppModule_ProvideProfileInteractorFactory.create(
                builder.appModule, provideDataRepositoryProvider));

    this.provideScanQrInteractorProvider =
        DoubleCheck.provider(
            AppModule_ProvideScanQrInteractorFactory.create(
                builder.appModule, provideDataRepositoryProvider));
  }

  /**
   * Delegates to injectVMoreApp, which writes into the given existing instance instead of creating
   * a VMoreApp.
   */
  @Override
  public void inject(VMoreApp baseApp) {
    injectVMoreApp(baseApp);
  }

  /**
   * Accessors just return the memoized provider value; for example, the first
   * provideCartPaymentInteractor call creates the OkHttpClient, the three APIs, the repository and
   * then the interactor, while a later provideProductInteractor call reuses all of those and
   * builds only its own interactor.
   */
  @Override
  public PrefManager providePrefManager() {
    return providePrefManagerProvider.get();
  }

  @Override
  public DataRepository provideDataRepository() {
    return provideDataRepositoryProvider.get();
  }

  @Override
  public CartPaymentInteractor provideCartPaymentInteractor() {
    return provideCartPaymentInteractorProvider.get();
  }

  @Override
  public AuthenticateInteractor provideAuthenticateInteractor() {
    return provideAuthenticateInteractorProvider.get();
  }

  @Override
  public PromoteInteractor providePromoteInteractor() {
    return providePromoteInteractorProvider.get();
  }

  @Override
  public NotifyInteractor provideNotifyInteractor() {
    return provideNotifyInteractorProvider.get();
  }

  @Override
  public ProductInteractor provideProductInteractor() {
    return provideProductInteractorProvider.get();
  }

  @Override
  public LandingInteractor provideLandingInteractor() {
    return provideLandingInteractorProvider.get();
  }

  @Override
  public GeneralInteractor provideGeneralInteractor() {
    return provideGeneralInteractorProvider.get();
  }

  @Override
  public VmoreProInteractor provideVmoreProInteractor() {
    return provideVmoreProInteractorProvider.get();
  }

  @Override
  public ProfileInteractor provideProfileInteractor() {
    return provideProfileInteractorProvider.get();
  }

  @Override
  public ScanQrInteractor provideScanQrInteractor() {
    return provideScanQrInteractorProvider.get();
  }

  /**
   * Sets the app's prefManager to the same instance that providePrefManager returns, then hands
   * the instance back.
   */
  private VMoreApp injectVMoreApp(VMoreApp instance) {
    VMoreApp_MembersInjector.injectPrefManager(instance, providePrefManagerProvider.get());
    return instance;
  }

  /**
   * Collects the one required AppModule before the component can be created.
   */
  public static final class Builder {
    private AppModule appModule;

    private Builder() {}

    /**
     * Fails with IllegalStateException naming AppModule when appModule was never set, so a
     * component never exists with a null module.
     */
    public AppComponent build() {
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerAppComponent(this);
    }

    /**
     * Rejects null at once via checkNotNull rather than waiting for build, and returns this so
     * calls chain as builder().appModule(m).build().
     */
    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }
  }
}
