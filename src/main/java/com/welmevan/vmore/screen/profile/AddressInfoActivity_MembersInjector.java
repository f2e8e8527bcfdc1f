/*
 * Fills the injectable fields of an AddressInfoActivity. The data repository and pref manager come
 * through the base activity's injector, then the activity's own presenter, adapter and mode.
 * injectMembers pulls one value from each of five providers in a fixed order, with base fields
 * first. The static inject methods let a caller that already holds a value, such as a component,
 * set a single field directly.
 */
package com.welmevan.vmore.screen.profile;

import com.welmevan.vmore.adapter.AddressAdapter;
import com.welmevan.vmore.app.DataRepository;
import com.welmevan.vmore.app.data.PrefManager;
import com.welmevan.vmore.base.BaseActivity_MembersInjector;
import com.welmevan.vmore.enum_.AddressActionType;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddressInfoActivity_MembersInjector implements MembersInjector<AddressInfoActivity> {
  private final Provider<DataRepository> dataRepositoryProvider;

  private final Provider<PrefManager> prefManagerProvider;

  private final Provider<AddressInfoActivityContract.Presenter> presenterProvider;

  private final Provider<AddressAdapter> adapterProvider;

  private final Provider<AddressActionType> modeProvider;

  public AddressInfoActivity_MembersInjector(
      Provider<DataRepository> dataRepositoryProvider,
      Provider<PrefManager> prefManagerProvider,
      Provider<AddressInfoActivityContract.Presenter> presenterProvider,
      Provider<AddressAdapter> adapterProvider,
      Provider<AddressActionType> modeProvider) {
    this.dataRepositoryProvider = dataRepositoryProvider;
    this.prefManagerProvider = prefManagerProvider;
    this.presenterProvider = presenterProvider;
    this.adapterProvider = adapterProvider;
    this.modeProvider = modeProvider;
  }

  public static MembersInjector<AddressInfoActivity> create(
      Provider<DataRepository> dataRepositoryProvider,
      Provider<PrefManager> prefManagerProvider,
      Provider<AddressInfoActivityContract.Presenter> presenterProvider,
      Provider<AddressAdapter> adapterProvider,
      Provider<AddressActionType> modeProvider) {
    return new AddressInfoActivity_MembersInjector(dataRepositoryProvider, prefManagerProvider, presenterProvider, adapterProvider, modeProvider);
  }

  /**
   * The adapter and mode come from separate providers. Whether instance.adapter was built from the
   * same AddressActionType as instance.mode depends on those providers sharing one cached mode.
   */
  @Override
  public void injectMembers(AddressInfoActivity instance) {
    BaseActivity_MembersInjector.injectDataRepository(instance, dataRepositoryProvider.get());
    BaseActivity_MembersInjector.injectPrefManager(instance, prefManagerProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectAdapter(instance, adapterProvider.get());
    injectMode(instance, modeProvider.get());
  }

  public static void injectPresenter(AddressInfoActivity instance,
      AddressInfoActivityContract.Presenter presenter) {
    // This writes the field directly, so presenter must not be private in AddressInfoActivity. No
    // null check is made at this point.
    instance.presenter = presenter;
  }

  public static void injectAdapter(AddressInfoActivity instance, AddressAdapter adapter) {
    instance.adapter = adapter;
  }

  public static void injectMode(AddressInfoActivity instance, AddressActionType mode) {
    instance.mode = mode;
  }
}
