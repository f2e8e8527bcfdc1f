/*
 * Fills a HistorySubFragment with three dependencies. The base preference manager goes through
 * BaseFragment_MembersInjector, then come a HistoryItemAdapter and the concrete
 * HistorySubFragmentPresenterImpl. injectMembers reads each provider once, in that order. The
 * static helpers do the plain field writes and can also be called on their own.
 */
package com.welmevan.vmore.screen.profile;

import com.welmevan.vmore.adapter.HistoryItemAdapter;
import com.welmevan.vmore.app.data.PrefManager;
import com.welmevan.vmore.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HistorySubFragment_MembersInjector implements MembersInjector<HistorySubFragment> {
  private final Provider<PrefManager> prefManagerProvider;

  private final Provider<HistoryItemAdapter> historyItemAdapterProvider;

  private final Provider<HistorySubFragmentPresenterImpl> presenterProvider;

  public HistorySubFragment_MembersInjector(Provider<PrefManager> prefManagerProvider,
      Provider<HistoryItemAdapter> historyItemAdapterProvider,
      Provider<HistorySubFragmentPresenterImpl> presenterProvider) {
    this.prefManagerProvider = prefManagerProvider;
    this.historyItemAdapterProvider = historyItemAdapterProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<HistorySubFragment> create(
      Provider<PrefManager> prefManagerProvider,
      Provider<HistoryItemAdapter> historyItemAdapterProvider,
      Provider<HistorySubFragmentPresenterImpl> presenterProvider) {
    return new HistorySubFragment_MembersInjector(prefManagerProvider, historyItemAdapterProvider,
        presenterProvider);
  }

  /**
   * The order only affects side effects of the providers. A provider that throws leaves the later
   * fields at their previous values.
   */
  @Override
  public void injectMembers(HistorySubFragment instance) {
    BaseFragment_MembersInjector.injectPrefManager(instance, prefManagerProvider.get());
    injectHistoryItemAdapter(instance, historyItemAdapterProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * No null check is made; whatever the provider returned is stored.
   */
  public static void injectHistoryItemAdapter(HistorySubFragment instance,
      HistoryItemAdapter historyItemAdapter) {
    instance.historyItemAdapter = historyItemAdapter;
  }

  public static void injectPresenter(HistorySubFragment instance,
      HistorySubFragmentPresenterImpl presenter) {
    instance.presenter = presenter;
  }
}
