/*
 * Supplies BindPhonePresenter under the dagger Factory contract. create keeps the single view
 * provider, and get asks it for a view on every call. get then builds a new presenter through
 * newInstance, which calls the constructor directly.
 */
package com.brivadex.qm.my.presenter;

import com.brivadex.qm.my.view.BindPhoneView;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BindPhonePresenter_Factory implements Factory<BindPhonePresenter> {
  private final Provider<BindPhoneView> bindPhoneViewProvider;

  public BindPhonePresenter_Factory(Provider<BindPhoneView> bindPhoneViewProvider) {
    this.bindPhoneViewProvider = bindPhoneViewProvider;
  }

  @Override
  public BindPhonePresenter get() {
    return newInstance(bindPhoneViewProvider.get());
  }

  public static BindPhonePresenter_Factory create(Provider<BindPhoneView> bindPhoneViewProvider) {
    return new BindPhonePresenter_Factory(bindPhoneViewProvider);
  }

  public static BindPhonePresenter newInstance(BindPhoneView bindPhoneView) {
    return new BindPhonePresenter(bindPhoneView);
  }
}
