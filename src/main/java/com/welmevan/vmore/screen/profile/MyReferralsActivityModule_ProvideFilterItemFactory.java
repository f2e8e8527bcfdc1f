/*
 * Supplies the RewardPassportFilterActivity.FilterItem for the referrals screen by calling
 * MyReferralsActivityModule.provideFilterItem on each get. Whether injected activities share one
 * item depends on what the module returns.
 */
package com.welmevan.vmore.screen.profile;

import com.welmevan.vmore.screen.rewardpassporttransaction.RewardPassportFilterActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MyReferralsActivityModule_ProvideFilterItemFactory
    implements Factory<RewardPassportFilterActivity.FilterItem> {
  private final MyReferralsActivityModule module;

  public MyReferralsActivityModule_ProvideFilterItemFactory(MyReferralsActivityModule module) {
    this.module = module;
  }

  @Override
  public RewardPassportFilterActivity.FilterItem get() {
    // A null item is rejected with a NullPointerException that carries this message.
    return Preconditions.checkNotNull(module.provideFilterItem(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RewardPassportFilterActivity.FilterItem> create(MyReferralsActivityModule module) {
    return new MyReferralsActivityModule_ProvideFilterItemFactory(module);
  }
}
