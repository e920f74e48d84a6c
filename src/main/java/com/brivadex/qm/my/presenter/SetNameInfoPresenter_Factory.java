/*
 * Dagger Factory for SetNameInfoPresenter: create wraps a Provider of ChangeUserInfoView, and each
 * get call takes a fresh view from it and passes it to newInstance, so every get returns a new
 * presenter. newInstance runs the injectable constructor directly when a view is already at hand.
 */
package com.brivadex.qm.my.presenter;

import com.brivadex.qm.my.view.ChangeUserInfoView;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SetNameInfoPresenter_Factory implements Factory<SetNameInfoPresenter> {
  private final Provider<ChangeUserInfoView> userInfoViewProvider;

  public SetNameInfoPresenter_Factory(Provider<ChangeUserInfoView> userInfoViewProvider) {
    this.userInfoViewProvider = userInfoViewProvider;
  }

  @Override
  public SetNameInfoPresenter get() {
    return newInstance(userInfoViewProvider.get());
  }

  public static SetNameInfoPresenter_Factory create(
      Provider<ChangeUserInfoView> userInfoViewProvider) {
    return new SetNameInfoPresenter_Factory(userInfoViewProvider);
  }

  public static SetNameInfoPresenter newInstance(ChangeUserInfoView userInfoView) {
    return new SetNameInfoPresenter(userInfoView);
  }
}
