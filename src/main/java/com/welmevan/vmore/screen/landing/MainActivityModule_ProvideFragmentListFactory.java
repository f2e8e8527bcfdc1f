/*
 * Assembles the list of landing tab fragments through the module, from five fragment providers.
 * Each get() pulls one fragment from every provider in a fixed order and passes them all to
 * provideFragmentList. Whether the fragments are new or shared depends on whether the given
 * providers cache. A null list from the module throws NullPointerException.
 */
package com.welmevan.vmore.screen.landing;

import com.welmevan.vmore.base.BaseFragment;
import com.welmevan.vmore.screen.landing.bargain4pal.B4PFragment;
import com.welmevan.vmore.screen.landing.deal.DealFragment;
import com.welmevan.vmore.screen.landing.home.HomeFragment;
import com.welmevan.vmore.screen.landing.profile.ProfileFragment;
import com.welmevan.vmore.screen.landing.retail.RetailFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

public final class MainActivityModule_ProvideFragmentListFactory
    implements Factory<List<BaseFragment>> {
  private final MainActivityModule module;

  /**
   * The five providers are stored in the same order in which they are passed to the module: home,
   * bargain, retail, deals, profile.
   */
  private final Provider<HomeFragment> homeFragmentProvider;

  private final Provider<B4PFragment> b4PFragmentProvider;

  private final Provider<RetailFragment> retailFragmentProvider;

  private final Provider<DealFragment> dealFragmentProvider;

  private final Provider<ProfileFragment> profileFragmentProvider;

  public MainActivityModule_ProvideFragmentListFactory(
      MainActivityModule module,
      Provider<HomeFragment> homeFragmentProvider,
      Provider<B4PFragment> b4PFragmentProvider,
      Provider<RetailFragment> retailFragmentProvider,
      Provider<DealFragment> dealFragmentProvider,
      Provider<ProfileFragment> profileFragmentProvider) {
    this.module = module;
    this.homeFragmentProvider = homeFragmentProvider;
    this.b4PFragmentProvider = b4PFragmentProvider;
    this.retailFragmentProvider = retailFragmentProvider;
    this.dealFragmentProvider = dealFragmentProvider;
    this.profileFragmentProvider = profileFragmentProvider;
  }

  /**
   * All five providers are called on every invocation, even when only one fragment is needed. With
   * uncached providers, each call would therefore build a fresh set of five fragments.
   */
  @Override
  public List<BaseFragment> get() {
    return Preconditions.checkNotNull(
        module.provideFragmentList(
            homeFragmentProvider.get(),
            b4PFragmentProvider.get(),
            retailFragmentProvider.get(),
            dealFragmentProvider.get(),
            profileFragmentProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Callers must pass the providers in this exact order, because they share supertypes with no
   * distinguishing names at the call site.
   */
  public static Factory<List<BaseFragment>> create(
      MainActivityModule module,
      Provider<HomeFragment> homeFragmentProvider,
      Provider<B4PFragment> b4PFragmentProvider,
      Provider<RetailFragment> retailFragmentProvider,
      Provider<DealFragment> dealFragmentProvider,
      Provider<ProfileFragment> profileFragmentProvider) {
    return new MainActivityModule_ProvideFragmentListFactory(
        module,
        homeFragmentProvider,
        b4PFragmentProvider,
        retailFragmentProvider,
        dealFragmentProvider,
        profileFragmentProvider);
  }
}
