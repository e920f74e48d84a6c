/*
 * Dagger factory that resolves the LoadBusiOrderDetailView from a LoadBusiOrderDetailInfoModule.
 * Components either create an instance once and call get() repeatedly, or call the static provider
 * directly.
 */
package com.brivadex.qm.booking.di.module;

import com.brivadex.qm.business.view.LoadBusiOrderDetailView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LoadBusiOrderDetailInfoModule_ProvideBusiOrderDetailInfoViewFactory implements Factory<LoadBusiOrderDetailView> {
  private final LoadBusiOrderDetailInfoModule module;

  public LoadBusiOrderDetailInfoModule_ProvideBusiOrderDetailInfoViewFactory(
      LoadBusiOrderDetailInfoModule module) {
    this.module = module;
  }

  @Override
  public LoadBusiOrderDetailView get() {
    // Adds no caching: each get() asks the module again.
    return provideBusiOrderDetailInfoView(module);
  }

  public static LoadBusiOrderDetailInfoModule_ProvideBusiOrderDetailInfoViewFactory create(
      LoadBusiOrderDetailInfoModule module) {
    return new LoadBusiOrderDetailInfoModule_ProvideBusiOrderDetailInfoViewFactory(module);
  }

  /**
   * Throws NullPointerException with this message when the module returns null, which happens only
   * if the module was constructed with a null view.
   */
  public static LoadBusiOrderDetailView provideBusiOrderDetailInfoView(
      LoadBusiOrderDetailInfoModule module) {
    return Preconditions.checkNotNull(module.provideBusiOrderDetailInfoView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
