/*
 * Produces the submission screen's ViewPagerAdapter. get() first obtains a SubmissionQoo10Fragment
 * from its provider, then asks the module to build the adapter around that fragment.
 */
package com.welmevan.vmore.screen.profile;

import com.welmevan.vmore.adapter.ViewPagerAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SubmissionActivityModule_ProvidePagerAdapterFactory
    implements Factory<ViewPagerAdapter> {
  private final SubmissionActivityModule module;

  private final Provider<SubmissionQoo10Fragment> submissionQoo10FragmentProvider;

  public SubmissionActivityModule_ProvidePagerAdapterFactory(
      SubmissionActivityModule module,
      Provider<SubmissionQoo10Fragment> submissionQoo10FragmentProvider) {
    this.module = module;
    this.submissionQoo10FragmentProvider = submissionQoo10FragmentProvider;
  }

  /**
   * If the fragment provider creates a fresh fragment on each call, this adapter's fragment can
   * differ from the one placed in the activity's qoo10Fragment field. A null adapter makes
   * checkNotNull throw.
   */
  @Override
  public ViewPagerAdapter get() {
    return Preconditions.checkNotNull(
        module.providePagerAdapter(submissionQoo10FragmentProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ViewPagerAdapter> create(
      SubmissionActivityModule module,
      Provider<SubmissionQoo10Fragment> submissionQoo10FragmentProvider) {
    return new SubmissionActivityModule_ProvidePagerAdapterFactory(
        module, submissionQoo10FragmentProvider);
  }
}
