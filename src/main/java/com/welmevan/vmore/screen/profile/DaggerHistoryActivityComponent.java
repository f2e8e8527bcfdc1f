/*
 * Supplies the history screen's fragment type and sub-fragment order status. Both come from
 * HistoryActivityModule through providers wrapped in DoubleCheck, so each is computed once per
 * component instance. build() requires the module and AppComponent. inject() sets the base
 * repository and preference manager from AppComponent, then the two type fields. Unlike the
 * profile components, nothing here uses the profile interactor.
 */
package com.welmevan.vmore.screen.profile;

import com.welmevan.vmore.app.AppComponent;
import com.welmevan.vmore.base.BaseActivity_MembersInjector;
import com.welmevan.vmore.model.response.ProfileResponse;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerHistoryActivityComponent implements HistoryActivityComponent {
  /**
   * Used only at injection time for the two base-class members, which are looked up anew on each
   * call.
   */
  private AppComponent appComponent;

  private Provider<HistoryMainFragment.Type> provideTypeProvider;

  private Provider<ProfileResponse.Data.OrderStatus> provideSubFragmentTypeProvider;

  private DaggerHistoryActivityComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    this.appComponent = builder.appComponent;
    // Cached on first get(), so every later injection through this component receives that same
    // type and status.
    this.provideTypeProvider =
        DoubleCheck.provider(HistoryActivityModule_ProvideTypeFactory.create(builder.historyActivityModule));
    this.provideSubFragmentTypeProvider =
        DoubleCheck.provider(
            HistoryActivityModule_ProvideSubFragmentTypeFactory.create(builder.historyActivityModule));
  }

  @Override
  public void inject(HistoryActivity activity) {
    injectHistoryActivity(activity);
  }

  private HistoryActivity injectHistoryActivity(HistoryActivity instance) {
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
    // The screen-specific fields are set only after the base-class members succeed; a null from
    // AppComponent above aborts before these run.
    HistoryActivity_MembersInjector.injectFragmentType(instance, provideTypeProvider.get());
    HistoryActivity_MembersInjector.injectSubFragmentType(
        instance, provideSubFragmentTypeProvider.get());
    return instance;
  }

  public static final class Builder {
    private HistoryActivityModule historyActivityModule;

    private AppComponent appComponent;

    private Builder() {}

    public HistoryActivityComponent build() {
      // The module and AppComponent are both mandatory; the module is checked first, so when both
      // are missing it is the one reported.
      if (historyActivityModule == null) {
        throw new IllegalStateException(HistoryActivityModule.class.getCanonicalName()
            + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerHistoryActivityComponent(this);
    }

    public Builder historyActivityModule(HistoryActivityModule historyActivityModule) {
      this.historyActivityModule = Preconditions.checkNotNull(historyActivityModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
