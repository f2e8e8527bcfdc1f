/*
 * Creates the product detail adapter by passing the layout manager obtained from the given
 * provider into the module's provideAdapter method, and rejects a null result.
 */
package com.welmevan.vmore.screen.product;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.welmevan.vmore.adapter.ProductDetailAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProductDetailActivityModule_ProvideAdapterFactory implements Factory<ProductDetailAdapter> {
  private final ProductDetailActivityModule module;

  private final Provider<LinearLayoutManager> layoutManagerProvider;

  public ProductDetailActivityModule_ProvideAdapterFactory(ProductDetailActivityModule module,
      Provider<LinearLayoutManager> layoutManagerProvider) {
    this.module = module;
    this.layoutManagerProvider = layoutManagerProvider;
  }

  @Override
  public ProductDetailAdapter get() {
    // A null from provideAdapter throws a NullPointerException with this message rather than being
    // injected.
    return Preconditions.checkNotNull(
        module.provideAdapter(layoutManagerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ProductDetailAdapter> create(ProductDetailActivityModule module,
      Provider<LinearLayoutManager> layoutManagerProvider) {
    return new ProductDetailActivityModule_ProvideAdapterFactory(module, layoutManagerProvider);
  }
}
