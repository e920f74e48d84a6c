/*
 * Dagger factory for LoadUserInfoView backed by UserInfoModule; the provider name matches the one
 * in SetLocationModule and SetNameInfoModule, but the type bound here is LoadUserInfoView.
 */
package com.brivadex.qm.my.di.module;

import com.brivadex.qm.my.view.LoadUserInfoView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Factory that delegates each get() to the module's provider; the module reference is fixed at
 * creation.
 */
public final class UserInfoModule_ProvideGetUserInfoViewFactory
    implements Factory<LoadUserInfoView> {
  private final UserInfoModule module;

  public UserInfoModule_ProvideGetUserInfoViewFactory(UserInfoModule module) {
    this.module = module;
  }

  @Override
  public LoadUserInfoView get() {
    return provideGetUserInfoView(module);
  }

  public static UserInfoModule_ProvideGetUserInfoViewFactory create(UserInfoModule module) {
    return new UserInfoModule_ProvideGetUserInfoViewFactory(module);
  }

  public static LoadUserInfoView provideGetUserInfoView(UserInfoModule module) {
    // Throws NullPointerException with this message when UserInfoModule was given a null view;
    // otherwise it returns that module's one stored instance.
    return Preconditions.checkNotNull(
        module.provideGetUserInfoView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
