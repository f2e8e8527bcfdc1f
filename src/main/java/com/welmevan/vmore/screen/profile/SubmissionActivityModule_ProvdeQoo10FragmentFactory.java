/*
 * Lets Dagger obtain the submission screen's SubmissionQoo10Fragment by calling the module's
 * provdeQoo10Fragment and refusing a null result.
 */
package com.welmevan.vmore.screen.profile;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SubmissionActivityModule_ProvdeQoo10FragmentFactory
    implements Factory<SubmissionQoo10Fragment> {
  private final SubmissionActivityModule module;

  public SubmissionActivityModule_ProvdeQoo10FragmentFactory(SubmissionActivityModule module) {
    this.module = module;
  }

  /**
   * Each call goes back to the module, so whether the same fragment is reused depends on the
   * module or on the scoping around this factory.
   */
  @Override
  public SubmissionQoo10Fragment get() {
    return Preconditions.checkNotNull(
        module.provdeQoo10Fragment(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SubmissionQoo10Fragment> create(SubmissionActivityModule module) {
    return new SubmissionActivityModule_ProvdeQoo10FragmentFactory(module);
  }
}
