/*
 * Turns DoZanFromDyModule's provide method into a Factory. The get method and direct callers both
 * go through the static method below, which reads the module's view and null-checks it.
 */
package com.brivadex.qm.explore.di.module;

import com.brivadex.qm.explore.view.DoZanFromDyView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DoZanFromDyModule_ProvideGetDoZanFromDyViewFactory
    implements Factory<DoZanFromDyView> {
  private final DoZanFromDyModule module;

  public DoZanFromDyModule_ProvideGetDoZanFromDyViewFactory(DoZanFromDyModule module) {
    this.module = module;
  }

  @Override
  public DoZanFromDyView get() {
    return provideGetDoZanFromDyView(module);
  }

  public static DoZanFromDyModule_ProvideGetDoZanFromDyViewFactory create(
      DoZanFromDyModule module) {
    return new DoZanFromDyModule_ProvideGetDoZanFromDyViewFactory(module);
  }

  /**
   * A module whose view is null makes this throw NullPointerException with the fixed message,
   * rather than return null.
   */
  public static DoZanFromDyView provideGetDoZanFromDyView(DoZanFromDyModule instance) {
    return Preconditions.checkNotNull(
        instance.provideGetDoZanFromDyView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
