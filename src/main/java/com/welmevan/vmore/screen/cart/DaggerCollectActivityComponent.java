/*
 * Wires CollectActivity's dependencies with Dagger and fills its fields. A Builder collects a
 * CollectActivityModule and the AppComponent, and build passes both to initialize, which sets up
 * the providers once for each component. inject then takes the data repository and pref manager
 * straight from AppComponent, and the presenter and product item from memoized providers. As a
 * result, every activity injected through one component instance shares one presenter and one
 * product item.
 */
package com.welmevan.vmore.screen.cart;

import com.welmevan.vmore.app.AppComponent;
import com.welmevan.vmore.base.BaseActivity_MembersInjector;
import com.welmevan.vmore.interactor.ProfileInteractor;
import com.welmevan.vmore.model.response.PurchaseHistoryResponse;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerCollectActivityComponent implements CollectActivityComponent {
  private AppComponent appComponent;

  /**
   * Not memoized, so each get asks AppComponent again. In the code shown it is read only by the
   * presenter factory, whose result is cached.
   */
  private Provider<ProfileInteractor> provideProfileInteractorProvider;

  private Provider<CollectActivityContract.Presenter> providePresenterProvider;

  private Provider<PurchaseHistoryResponse.Data.List.ProductList> provideProductItemProvider;

  private DaggerCollectActivityComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    this.appComponent = builder.appComponent;
    this.provideProfileInteractorProvider = new ProfileInteractorProvider(builder.appComponent);
    // DoubleCheck makes the module's presenter method run at most once per component, on the first
    // get, using double-checked locking. Later gets return the cached presenter.
    this.providePresenterProvider =
        DoubleCheck.provider(
            CollectActivityModule_ProvidePresenterFactory.create(
                builder.collectActivityModule, provideProfileInteractorProvider));
    // This provider needs only the module. Like the presenter, it is built lazily and then reused.
    this.provideProductItemProvider =
        DoubleCheck.provider(
            CollectActivityModule_ProvideProductItemFactory.create(
                builder.collectActivityModule));
  }

  @Override
  public void inject(CollectActivity activity) {
    injectCollectActivity(activity);
  }

  /**
   * Base-class fields are set first, then the activity's own fields. A null from AppComponent's
   * data repository or pref manager method throws NullPointerException with the message below
   * instead of leaving the field empty.
   */
  private CollectActivity injectCollectActivity(CollectActivity instance) {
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
    CollectActivity_MembersInjector.injectPresenter(instance, providePresenterProvider.get());
    CollectActivity_MembersInjector.injectProductList(instance, provideProductItemProvider.get());
    return instance;
  }

  public static final class Builder {
    private CollectActivityModule collectActivityModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Both inputs are required. A missing one fails here with IllegalStateException naming its
     * class, while passing null to a setter fails earlier with NullPointerException.
     */
    public CollectActivityComponent build() {
      if (collectActivityModule == null) {
        throw new IllegalStateException(
            CollectActivityModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerCollectActivityComponent(this);
    }

    public Builder collectActivityModule(CollectActivityModule collectActivityModule) {
      this.collectActivityModule = Preconditions.checkNotNull(collectActivityModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Forwards each get to AppComponent, so a null interactor surfaces as NullPointerException when
   * the presenter is first built.
   */
  private static class ProfileInteractorProvider implements Provider<ProfileInteractor> {
    private final AppComponent appComponent;

    ProfileInteractorProvider(AppComponent appComponent) {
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
