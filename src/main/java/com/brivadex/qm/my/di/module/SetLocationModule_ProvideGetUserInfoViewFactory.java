/*
 * Dagger factory for ChangeUserInfoView backed by SetLocationModule rather than SetNameInfoModule,
 * though both modules expose a provider named provideGetUserInfoView.
 */
package com.brivadex.qm.my.di.module;

import com.brivadex.qm.my.view.ChangeUserInfoView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Factory that delegates each get() to the module's provider; the module reference is fixed at
 * creation.
 */
public final class SetLocationModule_ProvideGetUserInfoViewFactory
    implements Factory<ChangeUserInfoView> {
  private final SetLocationModule module;

  public SetLocationModule_ProvideGetUserInfoViewFactory(SetLocationModule module) {
    this.module = module;
  }

  @Override
  public ChangeUserInfoView get() {
    return provideGetUserInfoView(module);
  }

  public static SetLocationModule_ProvideGetUserInfoViewFactory create(SetLocationModule module) {
    return new SetLocationModule_ProvideGetUserInfoViewFactory(module);
  }

  public static ChangeUserInfoView provideGetUserInfoView(SetLocationModule module) {
    // Throws NullPointerException with this message if the module was given a null view; otherwise
    // it returns the same stored instance on each get(), as the factory itself caches nothing.
    return Preconditions.checkNotNull(
        module.provideGetUserInfoView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
