/*
 * Adapts a DyStatisticsModule to Dagger's Factory interface. Both get() and the static
 * provideGetDyStatisticsView ask the module for its LoadDyStatisticView and throw a
 * NullPointerException with the given message if it returns null.
 */
package com.brivadex.qm.my.di.module;

import com.brivadex.qm.my.view.LoadDyStatisticView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DyStatisticsModule_ProvideGetDyStatisticsViewFactory
    implements Factory<LoadDyStatisticView> {
  private final DyStatisticsModule module;

  public DyStatisticsModule_ProvideGetDyStatisticsViewFactory(DyStatisticsModule module) {
    this.module = module;
  }

  @Override
  public LoadDyStatisticView get() {
    return provideGetDyStatisticsView(module);
  }

  public static DyStatisticsModule_ProvideGetDyStatisticsViewFactory create(
      DyStatisticsModule module) {
    return new DyStatisticsModule_ProvideGetDyStatisticsViewFactory(module);
  }

  /**
   * Nothing is cached here, so each call reaches the module again and sees whatever its field
   * holds.
   */
  public static LoadDyStatisticView provideGetDyStatisticsView(DyStatisticsModule module) {
    return Preconditions.checkNotNull(
        module.provideGetDyStatisticsView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
