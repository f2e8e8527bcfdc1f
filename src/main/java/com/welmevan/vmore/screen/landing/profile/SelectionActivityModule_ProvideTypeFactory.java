/*
 * Supplies the SelectionType by calling the module's provideType on every get(). A null type is
 * refused with a NullPointerException carrying the provides-method message, so nothing obtained
 * through this factory is ever null.
 */
package com.welmevan.vmore.screen.landing.profile;

import com.welmevan.vmore.enum_.SelectionType;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SelectionActivityModule_ProvideTypeFactory implements Factory<SelectionType> {
  private final SelectionActivityModule module;

  public SelectionActivityModule_ProvideTypeFactory(SelectionActivityModule module) {
    this.module = module;
  }

  @Override
  public SelectionType get() {
    return Preconditions.checkNotNull(
        module.provideType(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SelectionType> create(SelectionActivityModule module) {
    return new SelectionActivityModule_ProvideTypeFactory(module);
  }
}
