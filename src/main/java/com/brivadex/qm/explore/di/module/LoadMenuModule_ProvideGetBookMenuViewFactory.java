/*
 * Makes LoadMenuModule's menu view available as a Factory. DaggerCreateActiComponent skips the
 * instance and calls the static method directly when building its presenter.
 */
package com.brivadex.qm.explore.di.module;

import com.brivadex.qm.booking.view.LoadBookMenuView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LoadMenuModule_ProvideGetBookMenuViewFactory
    implements Factory<LoadBookMenuView> {
  private final LoadMenuModule module;

  public LoadMenuModule_ProvideGetBookMenuViewFactory(LoadMenuModule module) {
    this.module = module;
  }

  @Override
  public LoadBookMenuView get() {
    return provideGetBookMenuView(module);
  }

  public static LoadMenuModule_ProvideGetBookMenuViewFactory create(LoadMenuModule module) {
    return new LoadMenuModule_ProvideGetBookMenuViewFactory(module);
  }

  /**
   * A null menu view from the module throws NullPointerException here, which stops presenter
   * construction in the calling component.
   */
  public static LoadBookMenuView provideGetBookMenuView(LoadMenuModule instance) {
    return Preconditions.checkNotNull(
        instance.provideGetBookMenuView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
