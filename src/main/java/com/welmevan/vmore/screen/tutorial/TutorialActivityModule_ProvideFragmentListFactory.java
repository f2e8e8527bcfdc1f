/*
 * Builds the tutorial's fragment list by fetching one fragment from each of five providers and
 * passing them, in order one to five, to the module's provideFragmentList. A null list from the
 * module is rejected with a NullPointerException. The factory itself caches nothing, so each get
 * fetches all five fragments again unless the providers cache them.
 */
package com.welmevan.vmore.screen.tutorial;

import com.welmevan.vmore.base.BaseFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

public final class TutorialActivityModule_ProvideFragmentListFactory
    implements Factory<List<BaseFragment>> {
  private final TutorialActivityModule module;

  /**
   * The factory keeps providers rather than fragments, so no page is created until get is called.
   */
  private final Provider<TutorialFragment> tutorialFragment1Provider;

  private final Provider<TutorialFragment> tutorialFragment2Provider;

  private final Provider<TutorialFragment> tutorialFragment3Provider;

  private final Provider<TutorialFragment> tutorialFragment4Provider;

  private final Provider<TutorialFragment> tutorialFragment5Provider;

  public TutorialActivityModule_ProvideFragmentListFactory(
      TutorialActivityModule module,
      Provider<TutorialFragment> tutorialFragment1Provider,
      Provider<TutorialFragment> tutorialFragment2Provider,
      Provider<TutorialFragment> tutorialFragment3Provider,
      Provider<TutorialFragment> tutorialFragment4Provider,
      Provider<TutorialFragment> tutorialFragment5Provider) {
    this.module = module;
    this.tutorialFragment1Provider = tutorialFragment1Provider;
    this.tutorialFragment2Provider = tutorialFragment2Provider;
    this.tutorialFragment3Provider = tutorialFragment3Provider;
    this.tutorialFragment4Provider = tutorialFragment4Provider;
    this.tutorialFragment5Provider = tutorialFragment5Provider;
  }

  @Override
  public List<BaseFragment> get() {
    // Java evaluates arguments left to right, so the page providers are asked in order one to
    // five. If one of them throws, later pages are not requested and no list is built.
    return Preconditions.checkNotNull(
        module.provideFragmentList(
            tutorialFragment1Provider.get(),
            tutorialFragment2Provider.get(),
            tutorialFragment3Provider.get(),
            tutorialFragment4Provider.get(),
            tutorialFragment5Provider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * This is the static entry point the component uses. It takes the same arguments in the same
   * order as the constructor, and swapping two page providers would reorder the tutorial pages.
   */
  public static Factory<List<BaseFragment>> create(
      TutorialActivityModule module,
      Provider<TutorialFragment> tutorialFragment1Provider,
      Provider<TutorialFragment> tutorialFragment2Provider,
      Provider<TutorialFragment> tutorialFragment3Provider,
      Provider<TutorialFragment> tutorialFragment4Provider,
      Provider<TutorialFragment> tutorialFragment5Provider) {
    return new TutorialActivityModule_ProvideFragmentListFactory(
        module,
        tutorialFragment1Provider,
        tutorialFragment2Provider,
        tutorialFragment3Provider,
        tutorialFragment4Provider,
        tutorialFragment5Provider);
  }
}
