/*
 * Builds and holds the dependencies for the promo code list fragment, then writes them into the
 * fragment's fields. A Builder must be given both the fragment module and the app component before
 * build(). initialize wires the providers once. The adapter and the presenter come from module
 * factories wrapped in DoubleCheck, so each component instance hands out one of each. The profile
 * interactor is asked of the app component whenever it is needed. inject sets the base-class pref
 * manager first, then the adapter, then the presenter.
 */
package com.welmevan.vmore.screen.profile.promocode;

import com.welmevan.vmore.adapter.PromoCodeListAdapter;
import com.welmevan.vmore.app.AppComponent;
import com.welmevan.vmore.base.BaseFragment_MembersInjector;
import com.welmevan.vmore.interactor.ProfileInteractor;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerPromoCodeListFragmentComponent implements PromoCodeListFragmentComponent {
  private Provider<PromoCodeListAdapter> provideAdapterProvider;

  private Provider<ProfileInteractor> provideProfileInteractorProvider;

  private Provider<PromoCodeListFragmentPresenterImpl> providePresenterProvider;

  private AppComponent appComponent;

  private DaggerPromoCodeListFragmentComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.appComponent = builder.appComponent;
    // DoubleCheck keeps the first adapter it creates, so every fragment injected through this
    // component gets that same adapter object.
    this.provideAdapterProvider =
        DoubleCheck.provider(
            PromoCodeListFragmentModule_ProvideAdapterFactory.create(
                builder.promoCodeListFragmentModule));

    // Not cached here: each get() calls the app component again and throws NullPointerException if
    // it returns null.
    this.provideProfileInteractorProvider =
        new com_welmevan_vmore_app_AppComponent_provideProfileInteractor(builder.appComponent);

    // The factory receives the interactor provider rather than an interactor, so the interactor is
    // fetched only when the presenter is first built. DoubleCheck then reuses that presenter on
    // later injections.
    this.providePresenterProvider =
        DoubleCheck.provider(
            PromoCodeListFragmentModule_ProvidePresenterFactory.create(
                builder.promoCodeListFragmentModule, provideProfileInteractorProvider));
  }

  @Override
  public void inject(PromoCodeListFragment target) {
    injectPromoCodeListFragment(target);
  }

  private PromoCodeListFragment injectPromoCodeListFragment(PromoCodeListFragment instance) {
    // The pref manager comes straight from the app component on every injection. A null result
    // throws NullPointerException with this message before any fragment-specific field is set.
    BaseFragment_MembersInjector.injectPrefManager(
        instance,
        Preconditions.checkNotNull(
            appComponent.providePrefManager(),
            "Cannot return null from a non-@Nullable component method"));
    PromoCodeListFragment_MembersInjector.injectPromoCodeListAdapter(
        instance, provideAdapterProvider.get());
    PromoCodeListFragment_MembersInjector.injectPresenter(instance, providePresenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private PromoCodeListFragmentModule promoCodeListFragmentModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * The module is checked before the app component, so if both are missing the
     * IllegalStateException names the module. The component is never created from a half-filled
     * builder.
     */
    public PromoCodeListFragmentComponent build() {
      if (promoCodeListFragmentModule == null) {
        throw new IllegalStateException(
            PromoCodeListFragmentModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerPromoCodeListFragmentComponent(this);
    }

    public Builder promoCodeListFragmentModule(
        PromoCodeListFragmentModule promoCodeListFragmentModule) {
      this.promoCodeListFragmentModule =
          Preconditions.checkNotNull(promoCodeListFragmentModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Wraps the app component's provision method as a Provider so the presenter factory can fetch
   * the interactor lazily and repeatedly.
   */
  private static class com_welmevan_vmore_app_AppComponent_provideProfileInteractor
      implements Provider<ProfileInteractor> {
    private final AppComponent appComponent;

    com_welmevan_vmore_app_AppComponent_provideProfileInteractor(AppComponent appComponent) {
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
