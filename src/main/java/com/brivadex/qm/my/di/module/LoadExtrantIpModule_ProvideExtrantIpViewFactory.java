/*
 * Adapts a LoadExtrantIpModule to Dagger's Factory interface. Both get() and the static
 * provideExtrantIpView ask the module for its LoadExtrantIdView and throw a NullPointerException
 * with the given message if it returns null.
 */
package com.brivadex.qm.my.di.module;

import com.brivadex.qm.booking.view.LoadExtrantIdView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LoadExtrantIpModule_ProvideExtrantIpViewFactory
    implements Factory<LoadExtrantIdView> {
  private final LoadExtrantIpModule module;

  public LoadExtrantIpModule_ProvideExtrantIpViewFactory(LoadExtrantIpModule module) {
    this.module = module;
  }

  @Override
  public LoadExtrantIdView get() {
    return provideExtrantIpView(module);
  }

  public static LoadExtrantIpModule_ProvideExtrantIpViewFactory create(LoadExtrantIpModule module) {
    return new LoadExtrantIpModule_ProvideExtrantIpViewFactory(module);
  }

  /**
   * Nothing is cached here, so every call goes back to the module.
   */
  public static LoadExtrantIdView provideExtrantIpView(LoadExtrantIpModule module) {
    return Preconditions.checkNotNull(
        module.provideExtrantIpView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
