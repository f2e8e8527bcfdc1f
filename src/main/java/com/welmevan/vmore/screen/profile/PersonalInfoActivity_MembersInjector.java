/*
 * Fills the injected fields of a PersonalInfoActivity. injectMembers first sets the repository and
 * preference manager through the base-activity injector, then sets the presenter through
 * injectPresenter. One value is taken from every provider per call, so whether the activity gets a
 * new or shared object depends on how those providers are scoped.
 */
package com.welmevan.vmore.screen.profile;

import com.welmevan.vmore.app.DataRepository;
import com.welmevan.vmore.app.data.PrefManager;
import com.welmevan.vmore.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PersonalInfoActivity_MembersInjector
    implements MembersInjector<PersonalInfoActivity> {
  private final Provider<DataRepository> dataRepositoryProvider;

  private final Provider<PrefManager> prefManagerProvider;

  private final Provider<PersonalInfoActivityContract.Presenter> presenterProvider;

  public PersonalInfoActivity_MembersInjector(
      Provider<DataRepository> dataRepositoryProvider,
      Provider<PrefManager> prefManagerProvider,
      Provider<PersonalInfoActivityContract.Presenter> presenterProvider) {
    this.dataRepositoryProvider = dataRepositoryProvider;
    this.prefManagerProvider = prefManagerProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PersonalInfoActivity> create(
      Provider<DataRepository> dataRepositoryProvider,
      Provider<PrefManager> prefManagerProvider,
      Provider<PersonalInfoActivityContract.Presenter> presenterProvider) {
    return new PersonalInfoActivity_MembersInjector(
        dataRepositoryProvider, prefManagerProvider, presenterProvider);
  }

  /**
   * The base-class fields are assigned before the presenter, and no value is checked for null
   * here. A provider that throws stops injection part-way and leaves the later fields unset.
   */
  @Override
  public void injectMembers(PersonalInfoActivity instance) {
    BaseActivity_MembersInjector.injectDataRepository(
        instance, dataRepositoryProvider.get());
    BaseActivity_MembersInjector.injectPrefManager(
        instance, prefManagerProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Writes the field directly, so the activity's presenter field must be visible within this
   * package. Being static, it can set just the presenter without building an injector.
   */
  public static void injectPresenter(
      PersonalInfoActivity instance, PersonalInfoActivityContract.Presenter presenter) {
    instance.presenter = presenter;
  }
}
