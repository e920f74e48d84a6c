/*
 * Sets MyFavActivity's presenter field from a Dagger Provider. injectMembers fetches a presenter
 * and assigns it through the static helper.
 */
package com.brivadex.qm.my.ui;

import com.brivadex.qm.my.presenter.MyFavPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyFavActivity_MembersInjector implements MembersInjector<MyFavActivity> {
  private final Provider<MyFavPresenter> mPresenterProvider;

  public MyFavActivity_MembersInjector(Provider<MyFavPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MyFavActivity> create(Provider<MyFavPresenter> mPresenterProvider) {
    return new MyFavActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MyFavActivity instance) {
    // get() is called on every injection, so whether the activity shares a presenter depends on
    // the provider's scope.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(MyFavActivity instance, MyFavPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
