/*
 * Sets the presenter field of a MyFragment from a Dagger provider: injectMembers takes one
 * presenter from the provider and hands it to the static injectMPresenter, which assigns the field
 * directly.
 */
package com.brivadex.qm.my;

import com.brivadex.qm.my.presenter.MyFragPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyFragment_MembersInjector implements MembersInjector<MyFragment> {
  private final Provider<MyFragPresenter> mPresenterProvider;

  public MyFragment_MembersInjector(Provider<MyFragPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MyFragment> create(
      Provider<MyFragPresenter> mPresenterProvider) {
    return new MyFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MyFragment instance) {
    // The provider's get() runs once per injection, so whether fragments share a presenter depends
    // on that provider.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(MyFragment instance, MyFragPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
