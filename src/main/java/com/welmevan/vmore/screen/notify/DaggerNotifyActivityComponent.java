/*
 * Wires a NotifyActivity from an AppComponent and a NotifyActivityModule. build() insists both are
 * set, initialize() assembles the provider chain once, and inject() fills the activity's base
 * fields from the AppComponent and its adapter and presenter from that chain. The adapter and
 * presenter providers are wrapped in DoubleCheck, so one component instance hands the same adapter
 * and presenter to every activity it injects. The NotifyInteractor reaches the presenter factory
 * through a small nested class that adapts the AppComponent to a Provider.
 */
package com.welmevan.vmore.screen.notify;

import com.welmevan.vmore.adapter.NotifyAdapter;
import com.welmevan.vmore.app.AppComponent;
import com.welmevan.vmore.base.BaseActivity_MembersInjector;
import com.welmevan.vmore.interactor.NotifyInteractor;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerNotifyActivityComponent implements NotifyActivityComponent {
  private AppComponent appComponent;

  private Provider<NotifyAdapter> provideNotifyAdapterProvider;

  private Provider<NotifyInteractor> provideNotifyInteractorProvider;

  private Provider<NotifyActivityContract.Presenter> providePresenterProvider;

  private DaggerNotifyActivityComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    this.appComponent = builder.appComponent;
    this.provideNotifyAdapterProvider =
        DoubleCheck.provider(
            NotifyActivityModule_ProvideNotifyAdapterFactory.create(builder.notifyActivityModule));
    // Must be assigned before the presenter provider below, because create() captures this field's
    // current value; swapping the two statements would hand the presenter factory a null provider.
    this.provideNotifyInteractorProvider =
        new AppComponentProvideNotifyInteractorProvider(builder.appComponent);
    // The interactor is read from the AppComponent only when the presenter is first built. After
    // that, DoubleCheck returns the cached presenter and the interactor is not requested again.
    this.providePresenterProvider =
        DoubleCheck.provider(
            NotifyActivityModule_ProvidePresenterFactory.create(
                builder.notifyActivityModule, provideNotifyInteractorProvider));
  }

  @Override
  public void inject(NotifyActivity activity) {
    injectNotifyActivity(activity);
  }

  private NotifyActivity injectNotifyActivity(NotifyActivity instance) {
    // Unlike the adapter and presenter, the DataRepository and PrefManager are requested from the
    // AppComponent on each inject call. A null from the AppComponent throws NullPointerException.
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
    NotifyActivity_MembersInjector.injectNotifyAdapter(
        instance, provideNotifyAdapterProvider.get());
    NotifyActivity_MembersInjector.injectPresenter(instance, providePresenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private NotifyActivityModule notifyActivityModule;

    private AppComponent appComponent;

    private Builder() {}

    public NotifyActivityComponent build() {
      if (notifyActivityModule == null) {
        throw new IllegalStateException(
            NotifyActivityModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerNotifyActivityComponent(this);
    }

    public Builder notifyActivityModule(NotifyActivityModule notifyActivityModule) {
      this.notifyActivityModule = Preconditions.checkNotNull(notifyActivityModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  private static class AppComponentProvideNotifyInteractorProvider
      implements Provider<NotifyInteractor> {
    private final AppComponent appComponent;

    AppComponentProvideNotifyInteractorProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public NotifyInteractor get() {
      return Preconditions.checkNotNull(
          appComponent.provideNotifyInteractor(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
