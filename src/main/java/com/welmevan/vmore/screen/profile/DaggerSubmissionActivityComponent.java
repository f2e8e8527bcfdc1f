/*
 * Supplies SubmissionActivity with a view pager adapter and a SubmissionQoo10Fragment from a
 * SubmissionActivityModule. It also supplies the data repository and preference manager from an
 * AppComponent. DoubleCheck caches both module providers. The adapter's factory is handed the
 * fragment provider, so the activity and the adapter draw on one shared fragment source.
 */
package com.welmevan.vmore.screen.profile;

import com.welmevan.vmore.adapter.ViewPagerAdapter;
import com.welmevan.vmore.app.AppComponent;
import com.welmevan.vmore.base.BaseActivity_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerSubmissionActivityComponent implements SubmissionActivityComponent {
  /**
   * Cached, so any fragment obtained from this provider within one component is the same instance.
   * That holds whether the adapter factory or the injection step obtains it.
   */
  private Provider<SubmissionQoo10Fragment> provdeQoo10FragmentProvider;

  private Provider<ViewPagerAdapter> providePagerAdapterProvider;

  private AppComponent appComponent;

  private DaggerSubmissionActivityComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    this.appComponent = builder.appComponent;
    // Must be built before the adapter provider, which receives this field. Reversing the two
    // would give the adapter factory null.
    this.provdeQoo10FragmentProvider =
        DoubleCheck.provider(
            SubmissionActivityModule_ProvdeQoo10FragmentFactory.create(
                builder.submissionActivityModule));
    this.providePagerAdapterProvider =
        DoubleCheck.provider(
            SubmissionActivityModule_ProvidePagerAdapterFactory.create(
                builder.submissionActivityModule, provdeQoo10FragmentProvider));
  }

  @Override
  public void inject(SubmissionActivity submissionActivity) {
    injectSubmissionActivity(submissionActivity);
  }

  /**
   * The adapter is requested before the fragment. Both come from cached providers, so the order
   * does not change which fragment instance the activity ends up holding.
   */
  private SubmissionActivity injectSubmissionActivity(SubmissionActivity instance) {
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
    SubmissionActivity_MembersInjector.injectViewPagerAdapter(
        instance, providePagerAdapterProvider.get());
    SubmissionActivity_MembersInjector.injectQoo10Fragment(
        instance, provdeQoo10FragmentProvider.get());
    return instance;
  }

  public static final class Builder {
    private SubmissionActivityModule submissionActivityModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Throws IllegalStateException with the canonical class name when the module or the
     * AppComponent is missing. The module is checked first.
     */
    public SubmissionActivityComponent build() {
      if (submissionActivityModule == null) {
        throw new IllegalStateException(
            SubmissionActivityModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerSubmissionActivityComponent(this);
    }

    public Builder submissionActivityModule(SubmissionActivityModule submissionActivityModule) {
      this.submissionActivityModule = Preconditions.checkNotNull(submissionActivityModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
