/*
 * Wires a TutorialActivity's dependencies: the Builder collects a TutorialActivityModule and an
 * AppComponent, and initialize chains cached providers from five tutorial pages to a fragment list
 * to a pager adapter. inject then writes the data repository, preference manager and adapter into
 * the activity. Every provider in that chain is wrapped in DoubleCheck, so within one component
 * each page, the list and the adapter are built at most once and shared by all injected
 * activities. Nothing in the chain is created until the first injection asks for the adapter.
 */
package com.welmevan.vmore.screen.tutorial;

import com.welmevan.vmore.adapter.ViewPagerAdapter;
import com.welmevan.vmore.app.AppComponent;
import com.welmevan.vmore.base.BaseActivity_MembersInjector;
import com.welmevan.vmore.base.BaseFragment;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

public final class DaggerTutorialActivityComponent implements TutorialActivityComponent {
  /**
   * There is one cached provider per page, and the fragment-list factory receives them in order,
   * page one to page five.
   */
  private Provider<TutorialFragment> provideTutorialPage1Provider;

  private Provider<TutorialFragment> provideTutorialPage2Provider;

  private Provider<TutorialFragment> provideTutorialPage3Provider;

  private Provider<TutorialFragment> provideTutorialPage4Provider;

  private Provider<TutorialFragment> provideTutorialPage5Provider;

  private Provider<List<BaseFragment>> provideFragmentListProvider;

  private Provider<ViewPagerAdapter> providePagerAdapterProvider;

  private AppComponent appComponent;

  private DaggerTutorialActivityComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    this.appComponent = builder.appComponent;
    this.provideTutorialPage1Provider =
        DoubleCheck.provider(
            TutorialActivityModule_ProvideTutorialPage1Factory.create(
                builder.tutorialActivityModule));
    this.provideTutorialPage2Provider =
        DoubleCheck.provider(
            TutorialActivityModule_ProvideTutorialPage2Factory.create(
                builder.tutorialActivityModule));
    this.provideTutorialPage3Provider =
        DoubleCheck.provider(
            TutorialActivityModule_ProvideTutorialPage3Factory.create(
                builder.tutorialActivityModule));
    this.provideTutorialPage4Provider =
        DoubleCheck.provider(
            TutorialActivityModule_ProvideTutorialPage4Factory.create(
                builder.tutorialActivityModule));
    this.provideTutorialPage5Provider =
        DoubleCheck.provider(
            TutorialActivityModule_ProvideTutorialPage5Factory.create(
                builder.tutorialActivityModule));
    // The list provider takes the five page providers, so those must be assigned first. If these
    // assignments were reordered, null providers would be passed into the factory.
    this.provideFragmentListProvider =
        DoubleCheck.provider(
            TutorialActivityModule_ProvideFragmentListFactory.create(
                builder.tutorialActivityModule,
                provideTutorialPage1Provider,
                provideTutorialPage2Provider,
                provideTutorialPage3Provider,
                provideTutorialPage4Provider,
                provideTutorialPage5Provider));
    // The adapter is built from the cached list, so it holds the same page instances the list
    // provider returned.
    this.providePagerAdapterProvider =
        DoubleCheck.provider(
            TutorialActivityModule_ProvidePagerAdapterFactory.create(
                builder.tutorialActivityModule, provideFragmentListProvider));
  }

  @Override
  public void inject(TutorialActivity activity) {
    injectTutorialActivity(activity);
  }

  /**
   * The repository and preference manager come straight from the AppComponent on each injection
   * and are null-checked. Only the adapter comes from the cached chain.
   */
  private TutorialActivity injectTutorialActivity(TutorialActivity instance) {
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
    TutorialActivity_MembersInjector.injectViewPagerAdapter(
        instance, providePagerAdapterProvider.get());
    return instance;
  }

  public static final class Builder {
    private TutorialActivityModule tutorialActivityModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Both inputs are required, so a missing one fails here with an IllegalStateException rather
     * than at injection.
     */
    public TutorialActivityComponent build() {
      if (tutorialActivityModule == null) {
        throw new IllegalStateException(
            TutorialActivityModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerTutorialActivityComponent(this);
    }

    public Builder tutorialActivityModule(TutorialActivityModule tutorialActivityModule) {
      // A null module is rejected at once with a NullPointerException, so a value that was already
      // set cannot be cleared.
      this.tutorialActivityModule = Preconditions.checkNotNull(tutorialActivityModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
