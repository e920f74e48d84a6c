/*
 * Dagger member injector that sets BindPhoneActivity.mPresenter from a Provider. injectMembers
 * asks the provider for an instance on each call and hands it to injectMPresenter, which writes
 * the package-visible field directly.
 */
package com.brivadex.qm.my.ui;

import com.brivadex.qm.my.presenter.BindPhonePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BindPhoneActivity_MembersInjector implements MembersInjector<BindPhoneActivity> {
  private final Provider<BindPhonePresenter> mPresenterProvider;

  public BindPhoneActivity_MembersInjector(Provider<BindPhonePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<BindPhoneActivity> create(
      Provider<BindPhonePresenter> mPresenterProvider) {
    return new BindPhoneActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(BindPhoneActivity instance) {
    // Whether get returns a new or a shared presenter depends on the provider's scope.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(BindPhoneActivity instance,
      BindPhonePresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
