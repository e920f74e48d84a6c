/*
 * Dagger factory that resolves the LoadMerchantPaysInfoView from a LoadMerchantPaysInfoModule;
 * get() on an instance and the static provider share one code path.
 */
package com.brivadex.qm.booking.di.module;

import com.brivadex.qm.booking.view.LoadMerchantPaysInfoView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LoadMerchantPaysInfoModule_ProvideLoadMerchantPaysViewFactory implements Factory<LoadMerchantPaysInfoView> {
  private final LoadMerchantPaysInfoModule module;

  public LoadMerchantPaysInfoModule_ProvideLoadMerchantPaysViewFactory(
      LoadMerchantPaysInfoModule module) {
    this.module = module;
  }

  @Override
  public LoadMerchantPaysInfoView get() {
    return provideLoadMerchantPaysView(module);
  }

  /**
   * Same as the constructor; the module reference is retained for every later get().
   */
  public static LoadMerchantPaysInfoModule_ProvideLoadMerchantPaysViewFactory create(
      LoadMerchantPaysInfoModule module) {
    return new LoadMerchantPaysInfoModule_ProvideLoadMerchantPaysViewFactory(module);
  }

  /**
   * Throws NullPointerException with this message if the module returns null rather than passing
   * null on to the consumer.
   */
  public static LoadMerchantPaysInfoView provideLoadMerchantPaysView(
      LoadMerchantPaysInfoModule module) {
    return Preconditions.checkNotNull(module.provideLoadMerchantPaysView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
