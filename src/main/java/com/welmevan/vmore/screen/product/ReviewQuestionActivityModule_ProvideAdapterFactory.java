/*
 * Supplies ReviewQuestionAdapter instances through the Factory interface by forwarding each
 * request to the ReviewQuestionActivityModule given at construction.
 */
package com.welmevan.vmore.screen.product;

import com.welmevan.vmore.adapter.ReviewQuestionAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Factory for the ReviewQuestionAdapter; each get calls the module again, and a null result raises a
 * NullPointerException.
 */
public final class ReviewQuestionActivityModule_ProvideAdapterFactory implements Factory<ReviewQuestionAdapter> {
  private final ReviewQuestionActivityModule module;

  public ReviewQuestionActivityModule_ProvideAdapterFactory(ReviewQuestionActivityModule module) {
    // The module is stored as given; a null module fails only at the first get, with a
    // NullPointerException.
    this.module = module;
  }

  @Override
  public ReviewQuestionAdapter get() {
    return Preconditions.checkNotNull(
        module.provideAdapter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static equivalent of the constructor; the module is not called here.
   */
  public static Factory<ReviewQuestionAdapter> create(ReviewQuestionActivityModule module) {
    return new ReviewQuestionActivityModule_ProvideAdapterFactory(module);
  }
}
