/*
 * Injects a SubmissionActivity. The base-activity injector sets the repository and preference
 * manager, then the pager adapter and the Qoo10 fragment are assigned to the activity's own
 * fields. The adapter and the fragment come from separate providers, so they refer to the same
 * fragment object only if the fragment provider returns a shared instance.
 */
package com.welmevan.vmore.screen.profile;

import com.welmevan.vmore.adapter.ViewPagerAdapter;
import com.welmevan.vmore.app.DataRepository;
import com.welmevan.vmore.app.data.PrefManager;
import com.welmevan.vmore.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SubmissionActivity_MembersInjector
    implements MembersInjector<SubmissionActivity> {
  private final Provider<DataRepository> dataRepositoryProvider;

  private final Provider<PrefManager> prefManagerProvider;

  private final Provider<ViewPagerAdapter> viewPagerAdapterProvider;

  private final Provider<SubmissionQoo10Fragment> qoo10FragmentProvider;

  public SubmissionActivity_MembersInjector(
      Provider<DataRepository> dataRepositoryProvider,
      Provider<PrefManager> prefManagerProvider,
      Provider<ViewPagerAdapter> viewPagerAdapterProvider,
      Provider<SubmissionQoo10Fragment> qoo10FragmentProvider) {
    this.dataRepositoryProvider = dataRepositoryProvider;
    this.prefManagerProvider = prefManagerProvider;
    this.viewPagerAdapterProvider = viewPagerAdapterProvider;
    this.qoo10FragmentProvider = qoo10FragmentProvider;
  }

  public static MembersInjector<SubmissionActivity> create(
      Provider<DataRepository> dataRepositoryProvider,
      Provider<PrefManager> prefManagerProvider,
      Provider<ViewPagerAdapter> viewPagerAdapterProvider,
      Provider<SubmissionQoo10Fragment> qoo10FragmentProvider) {
    return new SubmissionActivity_MembersInjector(
        dataRepositoryProvider, prefManagerProvider, viewPagerAdapterProvider, qoo10FragmentProvider);
  }

  /**
   * The order is base fields, then adapter, then fragment, so the adapter provider is called
   * before the fragment provider is called here. No value is checked for null.
   */
  @Override
  public void injectMembers(SubmissionActivity instance) {
    BaseActivity_MembersInjector.injectDataRepository(
        instance, dataRepositoryProvider.get());
    BaseActivity_MembersInjector.injectPrefManager(
        instance, prefManagerProvider.get());
    injectViewPagerAdapter(instance, viewPagerAdapterProvider.get());
    injectQoo10Fragment(instance, qoo10FragmentProvider.get());
  }

  /**
   * Direct field write with no null check; the activity's viewPagerAdapter field must be visible
   * within this package.
   */
  public static void injectViewPagerAdapter(
      SubmissionActivity instance, ViewPagerAdapter viewPagerAdapter) {
    instance.viewPagerAdapter = viewPagerAdapter;
  }

  /**
   * Public and static, so the fragment field can be set without going through injectMembers.
   */
  public static void injectQoo10Fragment(
      SubmissionActivity instance, SubmissionQoo10Fragment qoo10Fragment) {
    instance.qoo10Fragment = qoo10Fragment;
  }
}
