/*
 * Sets a TutorialActivity's injected fields from three providers: first the base-class repository
 * and preference manager through BaseActivity_MembersInjector, then the pager adapter.
 * injectViewPagerAdapter is static, so a component that already holds an adapter can set the field
 * without an injector instance, as DaggerTutorialActivityComponent does.
 */
package com.welmevan.vmore.screen.tutorial;

import com.welmevan.vmore.adapter.ViewPagerAdapter;
import com.welmevan.vmore.app.DataRepository;
import com.welmevan.vmore.app.data.PrefManager;
import com.welmevan.vmore.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TutorialActivity_MembersInjector implements MembersInjector<TutorialActivity> {
  private final Provider<DataRepository> dataRepositoryProvider;

  private final Provider<PrefManager> prefManagerProvider;

  private final Provider<ViewPagerAdapter> viewPagerAdapterProvider;

  public TutorialActivity_MembersInjector(
      Provider<DataRepository> dataRepositoryProvider,
      Provider<PrefManager> prefManagerProvider,
      Provider<ViewPagerAdapter> viewPagerAdapterProvider) {
    this.dataRepositoryProvider = dataRepositoryProvider;
    this.prefManagerProvider = prefManagerProvider;
    this.viewPagerAdapterProvider = viewPagerAdapterProvider;
  }

  public static MembersInjector<TutorialActivity> create(
      Provider<DataRepository> dataRepositoryProvider,
      Provider<PrefManager> prefManagerProvider,
      Provider<ViewPagerAdapter> viewPagerAdapterProvider) {
    return new TutorialActivity_MembersInjector(
        dataRepositoryProvider, prefManagerProvider, viewPagerAdapterProvider);
  }

  @Override
  public void injectMembers(TutorialActivity instance) {
    BaseActivity_MembersInjector.injectDataRepository(instance, dataRepositoryProvider.get());
    BaseActivity_MembersInjector.injectPrefManager(instance, prefManagerProvider.get());
    injectViewPagerAdapter(instance, viewPagerAdapterProvider.get());
  }

  public static void injectViewPagerAdapter(
      TutorialActivity instance, ViewPagerAdapter viewPagerAdapter) {
    // This is a plain field assignment with no null check, so a null adapter is stored as is.
    instance.viewPagerAdapter = viewPagerAdapter;
  }
}
