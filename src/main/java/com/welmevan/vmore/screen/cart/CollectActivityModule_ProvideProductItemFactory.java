/*
 * Returns the purchase-history product item held by CollectActivityModule each time get() is
 * called. No null check wraps provideProductItem, so a null from the module passes straight to the
 * caller. CollectActivity_MembersInjector would then store that null in productList.
 */
package com.welmevan.vmore.screen.cart;

import com.welmevan.vmore.model.response.PurchaseHistoryResponse;

import dagger.internal.Factory;

/**
 * Factory that supplies the product item from CollectActivityModule
 **/
public final class CollectActivityModule_ProvideProductItemFactory implements Factory<PurchaseHistoryResponse.Data.List.ProductList> {
  private final CollectActivityModule module;

  public CollectActivityModule_ProvideProductItemFactory(CollectActivityModule module) {
    this.module = module;
  }

  @Override
  public PurchaseHistoryResponse.Data.List.ProductList get() {
    return module.provideProductItem();
  }

  public static Factory<PurchaseHistoryResponse.Data.List.ProductList> create(
      CollectActivityModule module) {
    return new CollectActivityModule_ProvideProductItemFactory(module);
  }
}
