package com.welmevan.vmore.screen.product;

import com.welmevan.vmore.adapter.ReviewQuestionAdapter;
import com.welmevan.vmore.app.DataRepository;
import com.welmevan.vmore.app.data.PrefManager;
import com.welmevan.vmore.base.BaseActivity_MembersInjector;
import com.welmevan.vmore.enum_.ReviewQuestionType;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills a ReviewQuestionActivity's injectable fields from six providers. injectMembers first sets
 * the inherited data repository and pref manager through BaseActivity_MembersInjector, then the
 * presenter, adapter, type and product id in that order. The static inject methods each assign one
 * field directly and are also called by the component. Values are stored without null checks, and
 * every injection calls each provider again.
 */
public final class ReviewQuestionActivity_MembersInjector implements MembersInjector<ReviewQuestionActivity> {
  private final Provider<DataRepository> dataRepositoryProvider;

  private final Provider<PrefManager> prefManagerProvider;

  private final Provider<ReviewQuestionActivityContract.Presenter> presenterProvider;

  private final Provider<ReviewQuestionAdapter> adapterProvider;

  private final Provider<ReviewQuestionType> typeProvider;

  private final Provider<String> productIdProvider;

  /**
   * Only stores the providers; nothing is fetched until injectMembers.
   */
  public ReviewQuestionActivity_MembersInjector(Provider<DataRepository> dataRepositoryProvider,
      Provider<PrefManager> prefManagerProvider,
      Provider<ReviewQuestionActivityContract.Presenter> presenterProvider,
      Provider<ReviewQuestionAdapter> adapterProvider, Provider<ReviewQuestionType> typeProvider,
      Provider<String> productIdProvider) {
    this.dataRepositoryProvider = dataRepositoryProvider;
    this.prefManagerProvider = prefManagerProvider;
    this.presenterProvider = presenterProvider;
    this.adapterProvider = adapterProvider;
    this.typeProvider = typeProvider;
    this.productIdProvider = productIdProvider;
  }

  public static MembersInjector<ReviewQuestionActivity> create(
      Provider<DataRepository> dataRepositoryProvider, Provider<PrefManager> prefManagerProvider,
      Provider<ReviewQuestionActivityContract.Presenter> presenterProvider,
      Provider<ReviewQuestionAdapter> adapterProvider, Provider<ReviewQuestionType> typeProvider,
      Provider<String> productIdProvider) {
    return new ReviewQuestionActivity_MembersInjector(dataRepositoryProvider, prefManagerProvider, presenterProvider, adapterProvider, typeProvider, productIdProvider);
  }

  @Override
  public void injectMembers(ReviewQuestionActivity instance) {
    // Base activity fields come first; each of the six providers is called exactly once per
    // injectMembers call.
    BaseActivity_MembersInjector.injectDataRepository(instance, dataRepositoryProvider.get());
    BaseActivity_MembersInjector.injectPrefManager(instance, prefManagerProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectAdapter(instance, adapterProvider.get());
    // The type provider may return null, and this stores it as null in the activity.
    injectType(instance, typeProvider.get());
    injectProductId(instance, productIdProvider.get());
  }

  public static void injectPresenter(ReviewQuestionActivity instance,
      ReviewQuestionActivityContract.Presenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectAdapter(ReviewQuestionActivity instance,
      ReviewQuestionAdapter adapter) {
    instance.adapter = adapter;
  }

  /**
   * Package-level field access with no checks; the caller decides whether null is allowed.
   */
  public static void injectType(ReviewQuestionActivity instance, ReviewQuestionType type) {
    instance.type = type;
  }

  public static void injectProductId(ReviewQuestionActivity instance, String productId) {
    instance.productId = productId;
  }
}
