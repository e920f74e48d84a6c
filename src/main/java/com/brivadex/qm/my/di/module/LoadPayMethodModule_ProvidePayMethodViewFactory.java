/*
 * Adapts a LoadPayMethodModule to Dagger's Factory interface. Both get() and the static
 * providePayMethodView ask the module for its LoadPayMethodView and throw a NullPointerException
 * with the given message on null.
 */
package com.brivadex.qm.my.di.module;

import com.brivadex.qm.my.view.LoadPayMethodView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LoadPayMethodModule_ProvidePayMethodViewFactory
    implements Factory<LoadPayMethodView> {
  private final LoadPayMethodModule module;

  public LoadPayMethodModule_ProvidePayMethodViewFactory(LoadPayMethodModule module) {
    this.module = module;
  }

  @Override
  public LoadPayMethodView get() {
    return providePayMethodView(module);
  }

  public static LoadPayMethodModule_ProvidePayMethodViewFactory create(LoadPayMethodModule module) {
    return new LoadPayMethodModule_ProvidePayMethodViewFactory(module);
  }

  /**
   * Nothing is cached here, so every call goes back to the module.
   */
  public static LoadPayMethodView providePayMethodView(LoadPayMethodModule module) {
    return Preconditions.checkNotNull(
        module.providePayMethodView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
