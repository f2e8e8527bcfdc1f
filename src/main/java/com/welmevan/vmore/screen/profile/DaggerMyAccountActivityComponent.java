/*
 * Injects the account screen with only the base activity's data repository and preference manager,
 * both fetched from AppComponent on each inject() call. No module or providers are kept, so
 * build() needs only AppComponent.
 */
package com.welmevan.vmore.screen.profile;

import com.welmevan.vmore.app.AppComponent;
import com.welmevan.vmore.base.BaseActivity_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerMyAccountActivityComponent implements MyAccountActivityComponent {
  /**
   * The only state this component holds; without it injection has nothing to pull the two
   * base-class members from.
   */
  private AppComponent appComponent;

  private DaggerMyAccountActivityComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    this.appComponent = builder.appComponent;
  }

  @Override
  public void inject(MyAccountActivity activity) {
    injectMyAccountActivity(activity);
  }

  private MyAccountActivity injectMyAccountActivity(MyAccountActivity instance) {
    // A null from either AppComponent method ends injection with NullPointerException; if only the
    // preference manager is null, the repository has already been set.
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
    return instance;
  }

  public static final class Builder {
    private AppComponent appComponent;

    private Builder() {}

    public MyAccountActivityComponent build() {
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMyAccountActivityComponent(this);
    }

    /**
     * @deprecated This module does not need to be explicitly set.
     */
    @Deprecated
    @SuppressWarnings("unused")
    public Builder myAccountActivityModule(MyAccountActivityModule module) {
      // The module is only checked for null and then dropped, so calling this has no effect on
      // what build() produces.
      Preconditions.checkNotNull(module);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
