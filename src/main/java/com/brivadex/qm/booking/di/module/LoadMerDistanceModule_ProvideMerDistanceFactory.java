/*
 * Dagger factory that obtains the LoadMerDistanceView from a LoadMerDistanceModule; the instance
 * form keeps the module for later get() calls, and the static form serves direct lookups.
 */
package com.brivadex.qm.booking.di.module;

import com.brivadex.qm.booking.view.LoadMerDistanceView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LoadMerDistanceModule_ProvideMerDistanceFactory implements Factory<LoadMerDistanceView> {
  private final LoadMerDistanceModule module;

  public LoadMerDistanceModule_ProvideMerDistanceFactory(LoadMerDistanceModule module) {
    this.module = module;
  }

  @Override
  public LoadMerDistanceView get() {
    return provideMerDistance(module);
  }

  public static LoadMerDistanceModule_ProvideMerDistanceFactory create(
      LoadMerDistanceModule module) {
    return new LoadMerDistanceModule_ProvideMerDistanceFactory(module);
  }

  /**
   * Throws NullPointerException if the module hands back null, so a null view surfaces at
   * injection time.
   */
  public static LoadMerDistanceView provideMerDistance(LoadMerDistanceModule module) {
    return Preconditions.checkNotNull(module.provideMerDistance(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
