/*
 * Returns the product id from the module's provideProductId, with no null check.
 */
package com.welmevan.vmore.screen.product;

import dagger.internal.Factory;

public final class ReviewQuestionActivityModule_ProvideProductIdFactory implements Factory<String> {
  private final ReviewQuestionActivityModule module;

  public ReviewQuestionActivityModule_ProvideProductIdFactory(
      ReviewQuestionActivityModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return module.provideProductId();
  }

  public static Factory<String> create(ReviewQuestionActivityModule module) {
    return new ReviewQuestionActivityModule_ProvideProductIdFactory(module);
  }
}
