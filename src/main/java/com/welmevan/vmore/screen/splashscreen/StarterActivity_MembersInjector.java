/*
 * Injects a StarterActivity from three providers. The data repository and preference manager are
 * set through the base-class injector, then the presenter field is filled.
 * DaggerStarterActivityComponent uses only the static injectPresenter, and supplies the base
 * fields from the AppComponent on its own.
 */
package com.welmevan.vmore.screen.splashscreen;

import com.welmevan.vmore.app.DataRepository;
import com.welmevan.vmore.app.data.PrefManager;
import com.welmevan.vmore.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StarterActivity_MembersInjector implements MembersInjector<StarterActivity> {

  private final Provider<DataRepository> dataRepositoryProvider;
  private final Provider<PrefManager> prefManagerProvider;
  private final Provider<StarterActivityContract.Presenter> presenterProvider;

  public StarterActivity_MembersInjector(Provider<DataRepository> dataRepositoryProvider, Provider<PrefManager> prefManagerProvider,
      Provider<StarterActivityContract.Presenter> presenterProvider) {
    this.dataRepositoryProvider = dataRepositoryProvider;
    this.prefManagerProvider = prefManagerProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<StarterActivity> create(
      Provider<DataRepository> dataRepositoryProvider, Provider<PrefManager> prefManagerProvider,
      Provider<StarterActivityContract.Presenter> presenterProvider) {
    return new StarterActivity_MembersInjector(dataRepositoryProvider, prefManagerProvider,
        presenterProvider);
  }

  @Override
  public void injectMembers(StarterActivity instance) {
    // Providers are queried at injection time, in this order, so base-class fields are set before
    // the presenter.
    BaseActivity_MembersInjector.injectDataRepository(instance, dataRepositoryProvider.get());
    BaseActivity_MembersInjector.injectPrefManager(instance, prefManagerProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(StarterActivity instance,
      StarterActivityContract.Presenter presenter) {
    // Writes the package-visible field directly, without checking for null.
    instance.presenter = presenter;
  }
}
