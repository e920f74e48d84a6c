/*
 * Adapts a DyDetailModule to Dagger's Factory interface. get() delegates to the static
 * provideGetDyDetailView, which calls the module and throws a NullPointerException with the given
 * message on a null result.
 */
package com.brivadex.qm.my.di.module;

import com.brivadex.qm.my.view.DyDetailInfoView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DyDetailModule_ProvideGetDyDetailViewFactory
    implements Factory<DyDetailInfoView> {
  private final DyDetailModule module;

  public DyDetailModule_ProvideGetDyDetailViewFactory(DyDetailModule module) {
    this.module = module;
  }

  @Override
  public DyDetailInfoView get() {
    return provideGetDyDetailView(module);
  }

  public static DyDetailModule_ProvideGetDyDetailViewFactory create(DyDetailModule module) {
    return new DyDetailModule_ProvideGetDyDetailViewFactory(module);
  }

  /**
   * No value is cached, so every call asks the module again.
   */
  public static DyDetailInfoView provideGetDyDetailView(DyDetailModule module) {
    return Preconditions.checkNotNull(
        module.provideGetDyDetailView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
