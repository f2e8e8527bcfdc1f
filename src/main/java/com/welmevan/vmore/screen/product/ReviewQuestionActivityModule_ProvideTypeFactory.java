/*
 * Hands out the module's provideType result, which may be null, for the review question screen.
 */
package com.welmevan.vmore.screen.product;

import com.welmevan.vmore.enum_.ReviewQuestionType;

import dagger.internal.Factory;

import javax.annotation.Nullable;

public final class ReviewQuestionActivityModule_ProvideTypeFactory implements Factory<ReviewQuestionType> {
  private final ReviewQuestionActivityModule module;

  public ReviewQuestionActivityModule_ProvideTypeFactory(ReviewQuestionActivityModule module) {
    this.module = module;
  }

  @Nullable
  @Override
  public ReviewQuestionType get() {
    return module.provideType();
  }

  public static Factory<ReviewQuestionType> create(ReviewQuestionActivityModule module) {
    return new ReviewQuestionActivityModule_ProvideTypeFactory(module);
  }
}
