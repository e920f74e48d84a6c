/*
 * Dagger factory that obtains the AddFavResultView from an AddFavModule, either through an
 * instance's get() or through the static method that generated components call directly.
 */
package com.brivadex.qm.booking.di.module;

import com.brivadex.qm.my.view.AddFavResultView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AddFavModule_ProvideAddFavResultViewFactory implements Factory<AddFavResultView> {
  private final AddFavModule module;

  public AddFavModule_ProvideAddFavResultViewFactory(AddFavModule module) {
    this.module = module;
  }

  @Override
  public AddFavResultView get() {
    return provideAddFavResultView(module);
  }

  public static AddFavModule_ProvideAddFavResultViewFactory create(AddFavModule module) {
    return new AddFavModule_ProvideAddFavResultViewFactory(module);
  }

  /**
   * Throws NullPointerException with this message if the module was built with a null view.
   */
  public static AddFavResultView provideAddFavResultView(AddFavModule module) {
    return Preconditions.checkNotNull(module.provideAddFavResultView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
