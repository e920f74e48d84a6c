/*
 * Dagger factory producing the LoadGoodInfoView from a LoadGoodInfoModule, usable as an instance
 * through get() or through the static provider that generated components call.
 */
package com.brivadex.qm.booking.di.module;

import com.brivadex.qm.booking.view.LoadGoodInfoView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LoadGoodInfoModule_ProvideLoadGoodInfoViewFactory implements Factory<LoadGoodInfoView> {
  private final LoadGoodInfoModule module;

  public LoadGoodInfoModule_ProvideLoadGoodInfoViewFactory(LoadGoodInfoModule module) {
    this.module = module;
  }

  @Override
  public LoadGoodInfoView get() {
    return provideLoadGoodInfoView(module);
  }

  public static LoadGoodInfoModule_ProvideLoadGoodInfoViewFactory create(LoadGoodInfoModule module) {
    return new LoadGoodInfoModule_ProvideLoadGoodInfoViewFactory(module);
  }

  /**
   * Throws NullPointerException with this message if the module's stored view is null.
   */
  public static LoadGoodInfoView provideLoadGoodInfoView(LoadGoodInfoModule module) {
    return Preconditions.checkNotNull(module.provideLoadGoodInfoView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
