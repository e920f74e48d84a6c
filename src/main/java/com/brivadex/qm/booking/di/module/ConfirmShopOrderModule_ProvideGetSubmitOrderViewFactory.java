/*
 * Dagger factory that yields the SubmitShopOrderView held by a ConfirmShopOrderModule; an instance
 * keeps the module for repeated get() calls, while the static method serves one-off lookups.
 */
package com.brivadex.qm.booking.di.module;

import com.brivadex.qm.booking.view.SubmitShopOrderView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ConfirmShopOrderModule_ProvideGetSubmitOrderViewFactory implements Factory<SubmitShopOrderView> {
  private final ConfirmShopOrderModule module;

  public ConfirmShopOrderModule_ProvideGetSubmitOrderViewFactory(ConfirmShopOrderModule module) {
    this.module = module;
  }

  @Override
  public SubmitShopOrderView get() {
    return provideGetSubmitOrderView(module);
  }

  public static ConfirmShopOrderModule_ProvideGetSubmitOrderViewFactory create(
      ConfirmShopOrderModule module) {
    return new ConfirmShopOrderModule_ProvideGetSubmitOrderViewFactory(module);
  }

  /**
   * Delegates to the module and throws NullPointerException with this message if the stored view
   * is null.
   */
  public static SubmitShopOrderView provideGetSubmitOrderView(ConfirmShopOrderModule module) {
    return Preconditions.checkNotNull(module.provideGetSubmitOrderView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
