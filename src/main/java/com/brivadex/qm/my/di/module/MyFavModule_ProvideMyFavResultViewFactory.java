/*
 * Adapts a MyFavModule to Dagger's Factory interface. get() delegates to the static
 * provideMyFavResultView, which calls the module and throws a NullPointerException with the given
 * message if the view is null.
 */
package com.brivadex.qm.my.di.module;

import com.brivadex.qm.my.view.LoadMyFavResultView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MyFavModule_ProvideMyFavResultViewFactory
    implements Factory<LoadMyFavResultView> {
  private final MyFavModule module;

  public MyFavModule_ProvideMyFavResultViewFactory(MyFavModule module) {
    this.module = module;
  }

  @Override
  public LoadMyFavResultView get() {
    return provideMyFavResultView(module);
  }

  public static MyFavModule_ProvideMyFavResultViewFactory create(MyFavModule module) {
    return new MyFavModule_ProvideMyFavResultViewFactory(module);
  }

  /**
   * Nothing is cached, so every call asks the module again.
   */
  public static LoadMyFavResultView provideMyFavResultView(MyFavModule module) {
    return Preconditions.checkNotNull(
        module.provideMyFavResultView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
