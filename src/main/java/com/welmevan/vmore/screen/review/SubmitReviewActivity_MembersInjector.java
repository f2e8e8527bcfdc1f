/*
 * Fills a review-submission activity's three injected fields from three providers. The data
 * repository and preference manager go through the base activity's injector, and the presenter is
 * written directly. injectMembers pulls a value from each provider on every call, so any sharing
 * depends on the providers passed in. DaggerSubmitReviewActivityComponent calls only the static
 * injectPresenter.
 */
package com.welmevan.vmore.screen.review;

import com.welmevan.vmore.app.DataRepository;
import com.welmevan.vmore.app.data.PrefManager;
import com.welmevan.vmore.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SubmitReviewActivity_MembersInjector
    implements MembersInjector<SubmitReviewActivity> {
  private final Provider<DataRepository> dataRepositoryProvider;

  private final Provider<PrefManager> prefManagerProvider;

  private final Provider<SubmitReviewActivityContract.Presenter> presenterProvider;

  public SubmitReviewActivity_MembersInjector(
      Provider<DataRepository> dataRepositoryProvider,
      Provider<PrefManager> prefManagerProvider,
      Provider<SubmitReviewActivityContract.Presenter> presenterProvider) {
    this.dataRepositoryProvider = dataRepositoryProvider;
    this.prefManagerProvider = prefManagerProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SubmitReviewActivity> create(
      Provider<DataRepository> dataRepositoryProvider,
      Provider<PrefManager> prefManagerProvider,
      Provider<SubmitReviewActivityContract.Presenter> presenterProvider) {
    return new SubmitReviewActivity_MembersInjector(
        dataRepositoryProvider, prefManagerProvider, presenterProvider);
  }

  @Override
  public void injectMembers(SubmitReviewActivity instance) {
    // Base-class fields are set before the presenter, the same order the component uses.
    BaseActivity_MembersInjector.injectDataRepository(
        instance, dataRepositoryProvider.get());
    BaseActivity_MembersInjector.injectPrefManager(
        instance, prefManagerProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(
      SubmitReviewActivity instance, SubmitReviewActivityContract.Presenter presenter) {
    // A direct field write, so the presenter field must be visible within this package; no null
    // check is made here.
    instance.presenter = presenter;
  }
}
