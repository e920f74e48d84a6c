/*
 * Adapts a MyFragModule to Dagger's Factory interface for the LoadCountDataView only. get()
 * delegates to the static provideGetLoadCountData, which asks the module and throws a
 * NullPointerException with the given message on null.
 */
package com.brivadex.qm.my.di.module;

import com.brivadex.qm.pingan.view.LoadCountDataView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MyFragModule_ProvideGetLoadCountDataFactory
    implements Factory<LoadCountDataView> {
  private final MyFragModule module;

  public MyFragModule_ProvideGetLoadCountDataFactory(MyFragModule module) {
    this.module = module;
  }

  @Override
  public LoadCountDataView get() {
    return provideGetLoadCountData(module);
  }

  public static MyFragModule_ProvideGetLoadCountDataFactory create(MyFragModule module) {
    return new MyFragModule_ProvideGetLoadCountDataFactory(module);
  }

  /**
   * Nothing is cached, so each call reads the module's field again.
   */
  public static LoadCountDataView provideGetLoadCountData(MyFragModule module) {
    return Preconditions.checkNotNull(
        module.provideGetLoadCountData(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
