/*
 * Sets ShopDetailInfoActivity's mPresenter when Dagger injects the activity. injectMembers asks
 * the provider for a presenter on each call and passes it to injectMPresenter. injectMPresenter
 * assigns the field directly, so mPresenter must not be private.
 */
package com.brivadex.qm.booking.ui;

import com.brivadex.qm.booking.presenter.LoadShopDInfoPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShopDetailInfoActivity_MembersInjector implements MembersInjector<ShopDetailInfoActivity> {
  private final Provider<LoadShopDInfoPresenter> mPresenterProvider;

  public ShopDetailInfoActivity_MembersInjector(Provider<LoadShopDInfoPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ShopDetailInfoActivity> create(
      Provider<LoadShopDInfoPresenter> mPresenterProvider) {
    return new ShopDetailInfoActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ShopDetailInfoActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(
      ShopDetailInfoActivity instance, LoadShopDInfoPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
