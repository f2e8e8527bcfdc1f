/*
 * Wraps the module's provideTutorialPage3 as a Factory: each get calls it again and rejects a null
 * fragment with a NullPointerException carrying the message below.
 */
package com.welmevan.vmore.screen.tutorial;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TutorialActivityModule_ProvideTutorialPage3Factory
    implements Factory<TutorialFragment> {
  private final TutorialActivityModule module;

  public TutorialActivityModule_ProvideTutorialPage3Factory(TutorialActivityModule module) {
    this.module = module;
  }

  @Override
  public TutorialFragment get() {
    // Nothing is cached here; the component wraps this factory in DoubleCheck to keep a single
    // page-three instance.
    return Preconditions.checkNotNull(
        module.provideTutorialPage3(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TutorialFragment> create(TutorialActivityModule module) {
    return new TutorialActivityModule_ProvideTutorialPage3Factory(module);
  }
}
