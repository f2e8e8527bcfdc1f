/*
 * Fills the fields of an EditAddressActivity through Dagger's MembersInjector interface. The
 * constructor or create keeps three providers, and injectMembers pulls one value from each and
 * writes it into the instance. The two base-class fields are set through
 * BaseActivity_MembersInjector before the presenter field is set here.
 */
package com.welmevan.vmore.screen.profile;

import com.welmevan.vmore.app.DataRepository;
import com.welmevan.vmore.app.data.PrefManager;
import com.welmevan.vmore.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditAddressActivity_MembersInjector implements MembersInjector<EditAddressActivity> {
  private final Provider<DataRepository> dataRepositoryProvider;

  private final Provider<PrefManager> prefManagerProvider;

  private final Provider<EditAddressActivityContract.Presenter> presenterProvider;

  public EditAddressActivity_MembersInjector(Provider<DataRepository> dataRepositoryProvider,
      Provider<PrefManager> prefManagerProvider,
      Provider<EditAddressActivityContract.Presenter> presenterProvider) {
    this.dataRepositoryProvider = dataRepositoryProvider;
    this.prefManagerProvider = prefManagerProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<EditAddressActivity> create(
      Provider<DataRepository> dataRepositoryProvider,
      Provider<PrefManager> prefManagerProvider,
      Provider<EditAddressActivityContract.Presenter> presenterProvider) {
    return new EditAddressActivity_MembersInjector(dataRepositoryProvider, prefManagerProvider,
        presenterProvider);
  }

  /**
   * Calls get on each provider once per call, in the order data repository, preference manager,
   * presenter. An exception from any provider stops the assignments after it.
   */
  @Override
  public void injectMembers(EditAddressActivity instance) {
    BaseActivity_MembersInjector.injectDataRepository(instance, dataRepositoryProvider.get());
    BaseActivity_MembersInjector.injectPrefManager(instance, prefManagerProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Writes the field directly with no null check, so a null presenter is stored as is.
   */
  public static void injectPresenter(EditAddressActivity instance,
      EditAddressActivityContract.Presenter presenter) {
    instance.presenter = presenter;
  }
}
