/*
 * Builds the retail fragment's injector on top of a MainActivityComponent. The Builder demands
 * that parent, and inject() copies only the parent's PrefManager into the fragment through
 * BaseFragment_MembersInjector. The RetailFragmentModule accepted by the builder is checked for
 * null and then dropped, since no binding here draws on it.
 */
package com.welmevan.vmore.screen.landing.retail;

import com.welmevan.vmore.base.BaseFragment_MembersInjector;
import com.welmevan.vmore.screen.landing.MainActivityComponent;

import dagger.internal.Preconditions;

public final class DaggerRetailFragmentComponent implements RetailFragmentComponent {
  private MainActivityComponent mainActivityComponent;

  private DaggerRetailFragmentComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    this.mainActivityComponent = builder.mainActivityComponent;
  }

  @Override
  public void inject(RetailFragment fragment) {
    injectRetailFragment(fragment);
  }

  private RetailFragment injectRetailFragment(RetailFragment instance) {
    // The parent is asked for the PrefManager on every inject call. A null answer throws
    // NullPointerException instead of leaving the field empty.
    BaseFragment_MembersInjector.injectPrefManager(
        instance,
        Preconditions.checkNotNull(
            mainActivityComponent.providePrefManager(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  public static final class Builder {
    private MainActivityComponent mainActivityComponent;

    private Builder() {}

    public RetailFragmentComponent build() {
      // Fails at build time, rather than with a NullPointerException later inside
      // injectRetailFragment.
      if (mainActivityComponent == null) {
        throw new IllegalStateException(
            MainActivityComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerRetailFragmentComponent(this);
    }

    @Deprecated
    public Builder retailFragmentModule(RetailFragmentModule retailFragmentModule) {
      Preconditions.checkNotNull(retailFragmentModule);
      return this;
    }

    public Builder mainActivityComponent(MainActivityComponent mainActivityComponent) {
      this.mainActivityComponent = Preconditions.checkNotNull(mainActivityComponent);
      return this;
    }
  }
}
