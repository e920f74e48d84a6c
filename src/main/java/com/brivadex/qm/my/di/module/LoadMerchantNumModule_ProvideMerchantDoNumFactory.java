/*
 * Adapts a LoadMerchantNumModule to Dagger's Factory interface. Both get() and the static
 * provideMerchantDoNum ask the module for its LoadMerchantDoNumberView and throw a
 * NullPointerException with the given message if the module returns null.
 */
package com.brivadex.qm.my.di.module;

import com.brivadex.qm.business.view.LoadMerchantDoNumberView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LoadMerchantNumModule_ProvideMerchantDoNumFactory
    implements Factory<LoadMerchantDoNumberView> {
  private final LoadMerchantNumModule module;

  public LoadMerchantNumModule_ProvideMerchantDoNumFactory(LoadMerchantNumModule module) {
    this.module = module;
  }

  @Override
  public LoadMerchantDoNumberView get() {
    return provideMerchantDoNum(module);
  }

  public static LoadMerchantNumModule_ProvideMerchantDoNumFactory create(
      LoadMerchantNumModule module) {
    return new LoadMerchantNumModule_ProvideMerchantDoNumFactory(module);
  }

  /**
   * Nothing is cached here, so each call reaches the module again and reads whatever its field
   * holds.
   */
  public static LoadMerchantDoNumberView provideMerchantDoNum(LoadMerchantNumModule module) {
    return Preconditions.checkNotNull(
        module.provideMerchantDoNum(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
