/*
 * Wires a TermActivity's dependencies: the Builder collects a TermActivityModule and an
 * AppComponent, initialize turns them into providers, and inject writes the data repository,
 * preference manager and presenter into the activity. The authentication interactor is fetched
 * from the AppComponent each time it is asked for. The presenter built from it is cached, so every
 * activity injected through the same component receives the same presenter instance.
 */
package com.welmevan.vmore.screen.term;

import com.welmevan.vmore.app.AppComponent;
import com.welmevan.vmore.base.BaseActivity_MembersInjector;
import com.welmevan.vmore.interactor.AuthenticateInteractor;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerTermActivityComponent implements TermActivityComponent {
  /**
   * Adapts AppComponent.provideAuthenticateInteractor to a Provider, so the presenter factory can
   * ask for the interactor only when it builds a presenter.
   */
  private Provider<AuthenticateInteractor> provideAuthenticateInteractorProvider;

  private Provider<TermActivityContract.Presenter> providePresenterProvider;

  /**
   * Kept so injectTermActivity can read the repository and preference manager from the parent
   * component at injection time.
   */
  private AppComponent appComponent;

  private DaggerTermActivityComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    this.appComponent = builder.appComponent;
    this.provideAuthenticateInteractorProvider =
        new AuthenticateInteractorProvider(builder.appComponent);
    // DoubleCheck memoizes the first presenter the factory returns. Without it, each inject call
    // would build a fresh presenter and look up the interactor again.
    this.providePresenterProvider =
        DoubleCheck.provider(
            TermActivityModule_ProvidePresenterFactory.create(
                builder.termActivityModule, provideAuthenticateInteractorProvider));
  }

  @Override
  public void inject(TermActivity activity) {
    injectTermActivity(activity);
  }

  /**
   * Each AppComponent value is null-checked here, so a null from the parent fails as a
   * NullPointerException at injection instead of leaving a null field in the activity.
   */
  private TermActivity injectTermActivity(TermActivity instance) {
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
    TermActivity_MembersInjector.injectPresenter(instance, providePresenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private TermActivityModule termActivityModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Both inputs are required, so a missing one fails here with an IllegalStateException naming
     * the type, not later during injection.
     */
    public TermActivityComponent build() {
      if (termActivityModule == null) {
        throw new IllegalStateException(
            TermActivityModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerTermActivityComponent(this);
    }

    public Builder termActivityModule(TermActivityModule termActivityModule) {
      // Passing null throws a NullPointerException before the assignment, so a later call cannot
      // clear a module that was already set.
      this.termActivityModule = Preconditions.checkNotNull(termActivityModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  private static class AuthenticateInteractorProvider
      implements Provider<AuthenticateInteractor> {
    private final AppComponent appComponent;

    AuthenticateInteractorProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AuthenticateInteractor get() {
      // Nothing is cached here: each get asks the AppComponent again, so any reuse of the
      // interactor is up to the AppComponent.
      return Preconditions.checkNotNull(
          appComponent.provideAuthenticateInteractor(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
