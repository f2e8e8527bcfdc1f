/*
 * Hands out the module's filter item on each get, turning a null into a NullPointerException with
 * the message shown. The component wraps this factory in DoubleCheck, so a single FilterItem is
 * shared by the sort adapter and the activity.
 */
package com.welmevan.vmore.screen.rewardpassporttransaction;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MyReferralFilterActivityModule_ProvideFilterItemFactory
    implements Factory<RewardPassportFilterActivity.FilterItem> {
  private final MyReferralFilterActivityModule module;

  public MyReferralFilterActivityModule_ProvideFilterItemFactory(
      MyReferralFilterActivityModule module) {
    this.module = module;
  }

  @Override
  public RewardPassportFilterActivity.FilterItem get() {
    // Each call invokes provideFilterItem again; any sharing comes from the caller's caching.
    return Preconditions.checkNotNull(
        module.provideFilterItem(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RewardPassportFilterActivity.FilterItem> create(MyReferralFilterActivityModule module) {
    return new MyReferralFilterActivityModule_ProvideFilterItemFactory(module);
  }
}
