/*
 * Populates a HistoryActivity with its base-class dependencies and two screen settings: a
 * HistoryMainFragment.Type and a ProfileResponse OrderStatus. The constructor or create stores
 * four providers. injectMembers reads each provider once and assigns the results. It hands the
 * data repository and preference manager to BaseActivity_MembersInjector and writes the two type
 * fields through the static helpers below.
 */
package com.welmevan.vmore.screen.profile;

import com.welmevan.vmore.app.DataRepository;
import com.welmevan.vmore.app.data.PrefManager;
import com.welmevan.vmore.base.BaseActivity_MembersInjector;
import com.welmevan.vmore.model.response.ProfileResponse;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HistoryActivity_MembersInjector implements MembersInjector<HistoryActivity> {
  private final Provider<DataRepository> dataRepositoryProvider;

  private final Provider<PrefManager> prefManagerProvider;

  private final Provider<HistoryMainFragment.Type> fragmentTypeProvider;

  private final Provider<ProfileResponse.Data.OrderStatus> subFragmentTypeProvider;

  public HistoryActivity_MembersInjector(Provider<DataRepository> dataRepositoryProvider,
      Provider<PrefManager> prefManagerProvider,
      Provider<HistoryMainFragment.Type> fragmentTypeProvider,
      Provider<ProfileResponse.Data.OrderStatus> subFragmentTypeProvider) {
    this.dataRepositoryProvider = dataRepositoryProvider;
    this.prefManagerProvider = prefManagerProvider;
    this.fragmentTypeProvider = fragmentTypeProvider;
    this.subFragmentTypeProvider = subFragmentTypeProvider;
  }

  public static MembersInjector<HistoryActivity> create(
      Provider<DataRepository> dataRepositoryProvider, Provider<PrefManager> prefManagerProvider,
      Provider<HistoryMainFragment.Type> fragmentTypeProvider,
      Provider<ProfileResponse.Data.OrderStatus> subFragmentTypeProvider) {
    return new HistoryActivity_MembersInjector(dataRepositoryProvider, prefManagerProvider,
        fragmentTypeProvider, subFragmentTypeProvider);
  }

  /**
   * Base fields are filled before the subclass fields, and each provider is read exactly once per
   * call. A provider that builds a new object on each get therefore gives this activity its own
   * instance.
   */
  @Override
  public void injectMembers(HistoryActivity instance) {
    BaseActivity_MembersInjector.injectDataRepository(instance, dataRepositoryProvider.get());
    BaseActivity_MembersInjector.injectPrefManager(instance, prefManagerProvider.get());
    injectFragmentType(instance, fragmentTypeProvider.get());
    injectSubFragmentType(instance, subFragmentTypeProvider.get());
  }

  /**
   * Assigns straight to the field, which must be visible to this package, and makes no null check.
   */
  public static void injectFragmentType(HistoryActivity instance, HistoryMainFragment.Type fragmentType) {
    instance.fragmentType = fragmentType;
  }

  /**
   * The OrderStatus may be null, because its factory does not check the module's result.
   */
  public static void injectSubFragmentType(HistoryActivity instance, ProfileResponse.Data.OrderStatus subFragmentType) {
    instance.subFragmentType = subFragmentType;
  }
}
