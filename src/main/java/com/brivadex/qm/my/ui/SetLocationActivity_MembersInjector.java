/*
 * Fills SetLocationActivity's presenter field from a Provider. The constructor and create only
 * store the provider; injectMembers asks it for a presenter on each call and assigns it through
 * the static injectMPresenter, which writes the package-visible field directly.
 */
package com.brivadex.qm.my.ui;

import com.brivadex.qm.my.presenter.SetLocationPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SetLocationActivity_MembersInjector implements MembersInjector<SetLocationActivity> {
  private final Provider<SetLocationPresenter> mPresenterProvider;

  public SetLocationActivity_MembersInjector(Provider<SetLocationPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SetLocationActivity> create(Provider<SetLocationPresenter> mPresenterProvider) {
    return new SetLocationActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SetLocationActivity instance) {
    // Calls get on every injection; whether the presenter is new or shared depends on the
    // provider.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(SetLocationActivity instance, SetLocationPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
