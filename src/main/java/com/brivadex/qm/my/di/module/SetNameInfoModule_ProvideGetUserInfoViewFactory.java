/*
 * Dagger factory for ChangeUserInfoView that reads it from SetNameInfoModule; instance get() and
 * the static method both end in the module call below.
 */
package com.brivadex.qm.my.di.module;

import com.brivadex.qm.my.view.ChangeUserInfoView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Factory that delegates each get() to the module's provider; the module reference is fixed at
 * creation.
 */
public final class SetNameInfoModule_ProvideGetUserInfoViewFactory
    implements Factory<ChangeUserInfoView> {
  private final SetNameInfoModule module;

  public SetNameInfoModule_ProvideGetUserInfoViewFactory(SetNameInfoModule module) {
    this.module = module;
  }

  @Override
  public ChangeUserInfoView get() {
    return provideGetUserInfoView(module);
  }

  public static SetNameInfoModule_ProvideGetUserInfoViewFactory create(SetNameInfoModule module) {
    return new SetNameInfoModule_ProvideGetUserInfoViewFactory(module);
  }

  public static ChangeUserInfoView provideGetUserInfoView(SetNameInfoModule module) {
    // A null from the module, which can only come from a null constructor argument, throws
    // NullPointerException carrying this message; otherwise the one stored view comes back each
    // time.
    return Preconditions.checkNotNull(
        module.provideGetUserInfoView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
