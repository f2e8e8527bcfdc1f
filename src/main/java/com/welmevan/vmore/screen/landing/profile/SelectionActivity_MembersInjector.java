/*
 * Fills the fields of a SelectionActivity from six providers. injectMembers calls each provider's
 * get() once per injection and writes the results: the two base-class fields go through
 * BaseActivity_MembersInjector, and the four screen fields go through this class's static setters.
 * The setters are public and static so a component can assign the same fields from its own
 * bindings without building this injector. They write the fields directly, so those fields must be
 * visible to this package in SelectionActivity.
 */
package com.welmevan.vmore.screen.landing.profile;

import com.welmevan.vmore.adapter.SelectionAdapter;
import com.welmevan.vmore.app.DataRepository;
import com.welmevan.vmore.app.data.PrefManager;
import com.welmevan.vmore.base.BaseActivity_MembersInjector;
import com.welmevan.vmore.enum_.SelectionType;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelectionActivity_MembersInjector implements MembersInjector<SelectionActivity> {
  private final Provider<DataRepository> dataRepositoryProvider;

  private final Provider<PrefManager> prefManagerProvider;

  private final Provider<SelectionActivityContract.Presenter> presenterProvider;

  private final Provider<SelectionAdapter> selectionAdapterProvider;

  private final Provider<SelectionType> typeProvider;

  private final Provider<String> selectedIdProvider;

  /**
   * The providers are only stored here; nothing is resolved until injectMembers runs.
   */
  public SelectionActivity_MembersInjector(
      Provider<DataRepository> dataRepositoryProvider,
      Provider<PrefManager> prefManagerProvider,
      Provider<SelectionActivityContract.Presenter> presenterProvider,
      Provider<SelectionAdapter> selectionAdapterProvider,
      Provider<SelectionType> typeProvider,
      Provider<String> selectedIdProvider) {
    this.dataRepositoryProvider = dataRepositoryProvider;
    this.prefManagerProvider = prefManagerProvider;
    this.presenterProvider = presenterProvider;
    this.selectionAdapterProvider = selectionAdapterProvider;
    this.typeProvider = typeProvider;
    this.selectedIdProvider = selectedIdProvider;
  }

  public static MembersInjector<SelectionActivity> create(
      Provider<DataRepository> dataRepositoryProvider,
      Provider<PrefManager> prefManagerProvider,
      Provider<SelectionActivityContract.Presenter> presenterProvider,
      Provider<SelectionAdapter> selectionAdapterProvider,
      Provider<SelectionType> typeProvider,
      Provider<String> selectedIdProvider) {
    return new SelectionActivity_MembersInjector(
        dataRepositoryProvider,
        prefManagerProvider,
        presenterProvider,
        selectionAdapterProvider,
        typeProvider,
        selectedIdProvider);
  }

  @Override
  public void injectMembers(SelectionActivity instance) {
    // Base-class members are set first, so the DataRepository and PrefManager are in place before
    // the screen-specific fields are assigned. Each provider is called at injection time, not when
    // the injector is created.
    BaseActivity_MembersInjector.injectDataRepository(instance, dataRepositoryProvider.get());
    BaseActivity_MembersInjector.injectPrefManager(instance, prefManagerProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectSelectionAdapter(instance, selectionAdapterProvider.get());
    // No null check happens in this injector: whatever the type and selectedId providers return,
    // including null, is assigned as is.
    injectType(instance, typeProvider.get());
    injectSelectedId(instance, selectedIdProvider.get());
  }

  public static void injectPresenter(
      SelectionActivity instance, SelectionActivityContract.Presenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectSelectionAdapter(
      SelectionActivity instance, SelectionAdapter selectionAdapter) {
    instance.selectionAdapter = selectionAdapter;
  }

  public static void injectType(SelectionActivity instance, SelectionType type) {
    instance.type = type;
  }

  public static void injectSelectedId(SelectionActivity instance, String selectedId) {
    instance.selectedId = selectedId;
  }
}
