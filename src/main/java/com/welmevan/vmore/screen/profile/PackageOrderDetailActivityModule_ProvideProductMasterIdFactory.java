/*
 * Exposes PackageOrderDetailActivityModule.provideProductMasterId as a plain String binding and
 * calls the module on every get.
 */
package com.welmevan.vmore.screen.profile;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PackageOrderDetailActivityModule_ProvideProductMasterIdFactory implements Factory<String> {
  private final PackageOrderDetailActivityModule module;

  public PackageOrderDetailActivityModule_ProvideProductMasterIdFactory(PackageOrderDetailActivityModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    // Only null is rejected. Any other String, whatever its content, is returned unchanged.
    return Preconditions.checkNotNull(module.provideProductMasterId(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<String> create(PackageOrderDetailActivityModule module) {
    return new PackageOrderDetailActivityModule_ProvideProductMasterIdFactory(module);
  }
}
