/*
 * Injects a SplashScreenActivity from three providers. The base-class data repository and
 * preference manager go through BaseActivity_MembersInjector, then the presenter field is
 * assigned. DaggerSplashScreenActivityComponent calls only the static injectPresenter, after
 * filling the base fields from the AppComponent itself.
 */
package com.welmevan.vmore.screen.splashscreen;

import com.welmevan.vmore.app.DataRepository;
import com.welmevan.vmore.app.data.PrefManager;
import com.welmevan.vmore.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SplashScreenActivity_MembersInjector implements MembersInjector<SplashScreenActivity> {

  private final Provider<DataRepository> dataRepositoryProvider;
  private final Provider<PrefManager> prefManagerProvider;
  private final Provider<SplashScreenActivityContract.Presenter> presenterProvider;

  public SplashScreenActivity_MembersInjector(Provider<DataRepository> dataRepositoryProvider, Provider<PrefManager> prefManagerProvider,
      Provider<SplashScreenActivityContract.Presenter> presenterProvider) {
    this.dataRepositoryProvider = dataRepositoryProvider;
    this.prefManagerProvider = prefManagerProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SplashScreenActivity> create(
      Provider<DataRepository> dataRepositoryProvider, Provider<PrefManager> prefManagerProvider,
      Provider<SplashScreenActivityContract.Presenter> presenterProvider) {
    return new SplashScreenActivity_MembersInjector(dataRepositoryProvider, prefManagerProvider,
        presenterProvider);
  }

  @Override
  public void injectMembers(SplashScreenActivity instance) {
    // Each get() runs at injection time, so a provider without caching yields fresh objects for
    // every activity. Base-class fields are set before the presenter.
    BaseActivity_MembersInjector.injectDataRepository(instance, dataRepositoryProvider.get());
    BaseActivity_MembersInjector.injectPrefManager(instance, prefManagerProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(SplashScreenActivity instance,
      SplashScreenActivityContract.Presenter presenter) {
    // Assigns the field directly, which needs presenter to be visible within this package. No null
    // check happens here.
    instance.presenter = presenter;
  }
}
