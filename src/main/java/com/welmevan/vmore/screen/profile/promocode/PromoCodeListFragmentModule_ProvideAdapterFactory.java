/*
 * Supplies PromoCodeListAdapter instances through the Factory interface, delegating every request
 * to the one PromoCodeListFragmentModule fixed at construction.
 */
package com.welmevan.vmore.screen.profile.promocode;

import com.welmevan.vmore.adapter.PromoCodeListAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Factory for the PromoCodeListAdapter; each get calls the module again, and a null result raises a
 * NullPointerException.
 */
public final class PromoCodeListFragmentModule_ProvideAdapterFactory implements Factory<PromoCodeListAdapter> {
  /**
   * Never reassigned, so all adapters handed out come from this module instance.
   */
  private final PromoCodeListFragmentModule module;

  public PromoCodeListFragmentModule_ProvideAdapterFactory(PromoCodeListFragmentModule module) {
    this.module = module;
  }

  @Override
  public PromoCodeListAdapter get() {
    return Preconditions.checkNotNull(
        module.provideAdapter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static equivalent of the constructor; provideAdapter is not called until get.
   */
  public static Factory<PromoCodeListAdapter> create(PromoCodeListFragmentModule module) {
    return new PromoCodeListFragmentModule_ProvideAdapterFactory(module);
  }
}
