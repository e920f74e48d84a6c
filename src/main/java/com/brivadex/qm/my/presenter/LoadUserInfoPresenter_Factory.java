/*
 * Dagger factory for LoadUserInfoPresenter. create wraps a provider of the view, and each get asks
 * that provider for a view and passes it to newInstance, so every call builds a fresh presenter
 * and model.
 */
package com.brivadex.qm.my.presenter;

import com.brivadex.qm.my.view.LoadUserInfoView;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoadUserInfoPresenter_Factory implements Factory<LoadUserInfoPresenter> {
  private final Provider<LoadUserInfoView> infoViewProvider;

  public LoadUserInfoPresenter_Factory(Provider<LoadUserInfoView> infoViewProvider) {
    this.infoViewProvider = infoViewProvider;
  }

  @Override
  public LoadUserInfoPresenter get() {
    return newInstance(infoViewProvider.get());
  }

  public static LoadUserInfoPresenter_Factory create(Provider<LoadUserInfoView> infoViewProvider) {
    return new LoadUserInfoPresenter_Factory(infoViewProvider);
  }

  public static LoadUserInfoPresenter newInstance(LoadUserInfoView myActivitiesView) {
    return new LoadUserInfoPresenter(myActivitiesView);
  }
}
