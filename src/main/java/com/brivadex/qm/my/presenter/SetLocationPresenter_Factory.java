/*
 * Dagger Factory for SetLocationPresenter: create wraps a Provider of ChangeUserInfoView, and each
 * get call takes a view from that provider and hands it to newInstance, so every get builds a new
 * presenter. newInstance calls the injectable constructor directly for callers that already hold a
 * view.
 */
package com.brivadex.qm.my.presenter;

import com.brivadex.qm.my.view.ChangeUserInfoView;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SetLocationPresenter_Factory implements Factory<SetLocationPresenter> {
  private final Provider<ChangeUserInfoView> userInfoViewProvider;

  public SetLocationPresenter_Factory(Provider<ChangeUserInfoView> userInfoViewProvider) {
    this.userInfoViewProvider = userInfoViewProvider;
  }

  @Override
  public SetLocationPresenter get() {
    return newInstance(userInfoViewProvider.get());
  }

  public static SetLocationPresenter_Factory create(
      Provider<ChangeUserInfoView> userInfoViewProvider) {
    return new SetLocationPresenter_Factory(userInfoViewProvider);
  }

  public static SetLocationPresenter newInstance(ChangeUserInfoView userInfoView) {
    return new SetLocationPresenter(userInfoView);
  }
}
