/*
 * Wraps LoadAllDyDataModule as a Factory of LoadAllDyDataView. An instance's get delegates to the
 * static method, and code without a factory instance can call the static method directly.
 */
package com.brivadex.qm.explore.di.module;

import com.brivadex.qm.explore.view.LoadAllDyDataView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LoadAllDyDataModule_ProvidePersonDyByIdViewFactory
    implements Factory<LoadAllDyDataView> {
  private final LoadAllDyDataModule module;

  public LoadAllDyDataModule_ProvidePersonDyByIdViewFactory(LoadAllDyDataModule module) {
    this.module = module;
  }

  @Override
  public LoadAllDyDataView get() {
    return providePersonDyByIdView(module);
  }

  public static LoadAllDyDataModule_ProvidePersonDyByIdViewFactory create(
      LoadAllDyDataModule module) {
    return new LoadAllDyDataModule_ProvidePersonDyByIdViewFactory(module);
  }

  /**
   * Calls the module's provide method and throws NullPointerException if it returns null, so the
   * view handed out is never null.
   */
  public static LoadAllDyDataView providePersonDyByIdView(LoadAllDyDataModule instance) {
    return Preconditions.checkNotNull(
        instance.providePersonDyByIdView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
