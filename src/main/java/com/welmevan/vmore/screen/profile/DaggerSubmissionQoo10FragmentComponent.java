/*
 * Injects SubmissionQoo10Fragment with a preference manager from an AppComponent and a presenter
 * that a SubmissionQoo10FragmentModule makes from a profile interactor. The Builder checks both
 * inputs, the constructor runs initialize, and inject sets the fields. DoubleCheck caches the
 * presenter per component. The interactor adapter asks the AppComponent each time it is called.
 */
package com.welmevan.vmore.screen.profile;

import com.welmevan.vmore.app.AppComponent;
import com.welmevan.vmore.base.BaseFragment_MembersInjector;
import com.welmevan.vmore.interactor.ProfileInteractor;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerSubmissionQoo10FragmentComponent
    implements SubmissionQoo10FragmentComponent {
  private AppComponent appComponent;

  private Provider<SubmissionQoo10FragmentContract.Presenter> providePresenterProvider;

  private Provider<ProfileInteractor> provideProfileInteractorProvider;

  private DaggerSubmissionQoo10FragmentComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    this.appComponent = builder.appComponent;
    // Assigned before the presenter provider because the presenter factory is created with this
    // field as its interactor source.
    this.provideProfileInteractorProvider =
        new ProfileInteractorProvider(builder.appComponent);
    this.providePresenterProvider =
        DoubleCheck.provider(
            SubmissionQoo10FragmentModule_ProvidePresenterFactory.create(
                builder.submissionQoo10FragmentModule, provideProfileInteractorProvider));
  }

  @Override
  public void inject(SubmissionQoo10Fragment submissionQoo10Fragment) {
    injectSubmissionQoo10Fragment(submissionQoo10Fragment);
  }

  /**
   * Unlike the activity components, this takes only the preference manager through the base
   * fragment injector, with no data repository. A null from providePrefManager throws
   * NullPointerException before the presenter is requested.
   */
  private SubmissionQoo10Fragment injectSubmissionQoo10Fragment(
      SubmissionQoo10Fragment instance) {
    BaseFragment_MembersInjector.injectPrefManager(
        instance,
        Preconditions.checkNotNull(
            appComponent.providePrefManager(),
            "Cannot return null from a non-@Nullable component method"));
    SubmissionQoo10Fragment_MembersInjector.injectPresenter(instance, providePresenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private SubmissionQoo10FragmentModule submissionQoo10FragmentModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Either missing input stops the build with IllegalStateException. If both are missing, the
     * message names the module because it is checked first.
     */
    public SubmissionQoo10FragmentComponent build() {
      if (submissionQoo10FragmentModule == null) {
        throw new IllegalStateException(
            SubmissionQoo10FragmentModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerSubmissionQoo10FragmentComponent(this);
    }

    public Builder submissionQoo10FragmentModule(
        SubmissionQoo10FragmentModule submissionQoo10FragmentModule) {
      // Fails fast with NullPointerException on null instead of waiting for build().
      this.submissionQoo10FragmentModule = Preconditions.checkNotNull(submissionQoo10FragmentModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Uncached: each get() returns whatever provideProfileInteractor gives, after a null check.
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
