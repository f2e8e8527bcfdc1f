/*
 * Wires a SelectionActivity from a SelectionActivityModule and an AppComponent gathered by a
 * builder. initialize wraps the AppComponent's GeneralInteractor in a provider for the presenter
 * factory. It also caches the presenter, adapter, selection type and selected id from the module
 * with DoubleCheck, so each is produced once per component. inject sets the base activity's data
 * repository and preference manager from the AppComponent, then the presenter, adapter, type and
 * selected id.
 */
package com.welmevan.vmore.screen.landing.profile;

import com.welmevan.vmore.adapter.SelectionAdapter;
import com.welmevan.vmore.app.AppComponent;
import com.welmevan.vmore.base.BaseActivity_MembersInjector;
import com.welmevan.vmore.enum_.SelectionType;
import com.welmevan.vmore.interactor.GeneralInteractor;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerSelectionActivityComponent implements SelectionActivityComponent {
  private Provider<GeneralInteractor> provideGeneralInteractorProvider;

  private Provider<SelectionActivityContract.Presenter> providePresenterProvider;

  private Provider<SelectionAdapter> provideAdapterProvider;

  private Provider<SelectionType> provideTypeProvider;

  /**
   * A plain String provided by the module. Because it is cached, the value seen at first injection
   * is kept for the component's lifetime, even if the module would later return another.
   */
  private Provider<String> provideSelectedIdProvider;

  private AppComponent appComponent;

  private DaggerSelectionActivityComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    this.appComponent = builder.appComponent;
    // Not cached: each get calls appComponent.provideGeneralInteractor again.
    this.provideGeneralInteractorProvider =
        new com_welmevan_vmore_app_AppComponent_provideGeneralInteractor(builder.appComponent);
    // The presenter is created lazily on the first get. At that point the GeneralInteractor
    // provider is resolved once and the result kept.
    this.providePresenterProvider =
        DoubleCheck.provider(
            SelectionActivityModule_ProvidePresenterFactory.create(
                builder.selectionActivityModule, provideGeneralInteractorProvider));
    this.provideAdapterProvider =
        DoubleCheck.provider(
            SelectionActivityModule_ProvideAdapterFactory.create(
                builder.selectionActivityModule));
    // Type and selected id depend only on the module and are cached, so injecting different values
    // needs a new SelectionActivityModule and thus a new component.
    this.provideTypeProvider =
        DoubleCheck.provider(
            SelectionActivityModule_ProvideTypeFactory.create(builder.selectionActivityModule));
    this.provideSelectedIdProvider =
        DoubleCheck.provider(
            SelectionActivityModule_ProvideSelectedIdFactory.create(
                builder.selectionActivityModule));
  }

  @Override
  public void inject(SelectionActivity selectionActivity) {
    injectSelectionActivity(selectionActivity);
  }

  private SelectionActivity injectSelectionActivity(SelectionActivity instance) {
    // The data repository and preference manager are read from the AppComponent at each injection
    // and checked for null; a null value fails with a NullPointerException carrying this message.
    BaseActivity_MembersInjector.injectDataRepository(
        instance, Preconditions.checkNotNull(appComponent.provideDataRepository(), "Cannot return null from a non-@Nullable component method"));
    BaseActivity_MembersInjector.injectPrefManager(
        instance, Preconditions.checkNotNull(appComponent.providePrefManager(), "Cannot return null from a non-@Nullable component method"));
    SelectionActivity_MembersInjector.injectPresenter(instance, providePresenterProvider.get());
    SelectionActivity_MembersInjector.injectSelectionAdapter(instance, provideAdapterProvider.get());
    SelectionActivity_MembersInjector.injectType(instance, provideTypeProvider.get());
    SelectionActivity_MembersInjector.injectSelectedId(instance, provideSelectedIdProvider.get());
    return instance;
  }

  public static final class Builder {
    private SelectionActivityModule selectionActivityModule;

    private AppComponent appComponent;

    private Builder() {}

    public SelectionActivityComponent build() {
      // Both the module and the AppComponent are required. The module is checked first, so when
      // both are missing the IllegalStateException names the module.
      if (selectionActivityModule == null) {
        throw new IllegalStateException(SelectionActivityModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerSelectionActivityComponent(this);
    }

    public Builder selectionActivityModule(SelectionActivityModule selectionActivityModule) {
      this.selectionActivityModule = Preconditions.checkNotNull(selectionActivityModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Bridges appComponent.provideGeneralInteractor to Provider, so a null interactor fails with a
   * NullPointerException when the presenter is first built.
   */
  private static class com_welmevan_vmore_app_AppComponent_provideGeneralInteractor
      implements Provider<GeneralInteractor> {
    private final AppComponent appComponent;

    com_welmevan_vmore_app_AppComponent_provideGeneralInteractor(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public GeneralInteractor get() {
      return Preconditions.checkNotNull(appComponent.provideGeneralInteractor(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
