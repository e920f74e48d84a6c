/*
 * Adapts a LoadBusiInfoModule to Dagger's Factory interface. Both get() and the static
 * provideLoadBusinessInfoView ask the module for its LoadBusinessInfoView and throw a
 * NullPointerException with the given message on a null result.
 */
package com.brivadex.qm.my.di.module;

import com.brivadex.qm.my.view.LoadBusinessInfoView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LoadBusiInfoModule_ProvideLoadBusinessInfoViewFactory
    implements Factory<LoadBusinessInfoView> {
  private final LoadBusiInfoModule module;

  public LoadBusiInfoModule_ProvideLoadBusinessInfoViewFactory(LoadBusiInfoModule module) {
    this.module = module;
  }

  @Override
  public LoadBusinessInfoView get() {
    return provideLoadBusinessInfoView(module);
  }

  public static LoadBusiInfoModule_ProvideLoadBusinessInfoViewFactory create(
      LoadBusiInfoModule module) {
    return new LoadBusiInfoModule_ProvideLoadBusinessInfoViewFactory(module);
  }

  /**
   * Nothing is cached here, so every call goes back to the module and reads its field again.
   */
  public static LoadBusinessInfoView provideLoadBusinessInfoView(LoadBusiInfoModule module) {
    return Preconditions.checkNotNull(
        module.provideLoadBusinessInfoView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
