/*
 * Supplies the filter screen's type adapter by calling the module's provideAdapter on each get.
 * The component caches the result with DoubleCheck, so the module method runs at most once per
 * component.
 */
package com.welmevan.vmore.screen.rewardpassporttransaction;

import com.welmevan.vmore.adapter.FilterAdapter;

import dagger.internal.Factory;

public final class MyReferralFilterActivityModule_ProvideAdapterFactory
    implements Factory<FilterAdapter> {
  private final MyReferralFilterActivityModule module;

  public MyReferralFilterActivityModule_ProvideAdapterFactory(MyReferralFilterActivityModule module) {
    this.module = module;
  }

  @Override
  public FilterAdapter get() {
    return module.provideAdapter();
  }

  public static Factory<FilterAdapter> create(MyReferralFilterActivityModule module) {
    return new MyReferralFilterActivityModule_ProvideAdapterFactory(module);
  }
}
