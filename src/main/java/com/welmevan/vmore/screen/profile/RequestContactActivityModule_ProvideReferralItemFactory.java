/*
 * Exposes the referral list item from RequestContactActivityModule as an injectable value. It
 * takes no provider inputs; get() just asks the module for the item.
 */
package com.welmevan.vmore.screen.profile;

import com.welmevan.vmore.model.response.ReferralListResponse;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RequestContactActivityModule_ProvideReferralItemFactory
    implements Factory<ReferralListResponse.Data.List> {
  private final RequestContactActivityModule module;

  public RequestContactActivityModule_ProvideReferralItemFactory(
      RequestContactActivityModule module) {
    this.module = module;
  }

  /**
   * This throws when provideReferralItem yields null, so the module must return a non-null item by
   * the time the activity is injected.
   */
  @Override
  public ReferralListResponse.Data.List get() {
    return Preconditions.checkNotNull(
        module.provideReferralItem(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ReferralListResponse.Data.List> create(RequestContactActivityModule module) {
    return new RequestContactActivityModule_ProvideReferralItemFactory(module);
  }
}
