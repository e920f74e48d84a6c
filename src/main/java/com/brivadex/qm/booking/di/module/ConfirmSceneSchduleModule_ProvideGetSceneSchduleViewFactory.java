/*
 * Dagger factory that pulls the ConfirmSceneSchduleView out of its module, either lazily through
 * get() on an instance made by create() or eagerly through the static provider.
 */
package com.brivadex.qm.booking.di.module;

import com.brivadex.qm.booking.view.ConfirmSceneSchduleView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ConfirmSceneSchduleModule_ProvideGetSceneSchduleViewFactory implements Factory<ConfirmSceneSchduleView> {
  private final ConfirmSceneSchduleModule module;

  public ConfirmSceneSchduleModule_ProvideGetSceneSchduleViewFactory(ConfirmSceneSchduleModule module) {
    this.module = module;
  }

  @Override
  public ConfirmSceneSchduleView get() {
    // Shares the static path below, so both routes fail the same way on a null view.
    return provideGetSceneSchduleView(module);
  }

  public static ConfirmSceneSchduleModule_ProvideGetSceneSchduleViewFactory create(
      ConfirmSceneSchduleModule module) {
    return new ConfirmSceneSchduleModule_ProvideGetSceneSchduleViewFactory(module);
  }

  /**
   * Throws NullPointerException if the module returns null, so a module built with a null view
   * fails at injection, not at construction.
   */
  public static ConfirmSceneSchduleView provideGetSceneSchduleView(ConfirmSceneSchduleModule module) {
    return Preconditions.checkNotNull(module.provideGetSceneSchduleView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
