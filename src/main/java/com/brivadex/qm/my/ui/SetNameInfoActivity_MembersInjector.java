/*
 * Fills SetNameInfoActivity's presenter field from a Provider. The constructor and create only
 * store the provider; injectMembers asks it for a presenter on each call and assigns it through
 * the static injectMPresenter, which writes the package-visible field directly.
 */
package com.brivadex.qm.my.ui;

import com.brivadex.qm.my.presenter.SetNameInfoPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SetNameInfoActivity_MembersInjector implements MembersInjector<SetNameInfoActivity> {
  private final Provider<SetNameInfoPresenter> mPresenterProvider;

  public SetNameInfoActivity_MembersInjector(Provider<SetNameInfoPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SetNameInfoActivity> create(Provider<SetNameInfoPresenter> mPresenterProvider) {
    return new SetNameInfoActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SetNameInfoActivity instance) {
    // Calls get on every injection; whether the presenter is new or shared depends on the
    // provider.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(SetNameInfoActivity instance, SetNameInfoPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
