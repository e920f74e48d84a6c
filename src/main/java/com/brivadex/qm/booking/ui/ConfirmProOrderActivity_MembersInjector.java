/*
 * Sets ConfirmProOrderActivity's mPresenter field from a Provider. create wraps the provider, and
 * injectMembers fetches a presenter and assigns it through the static injectMPresenter.
 */
package com.brivadex.qm.booking.ui;

import com.brivadex.qm.booking.presenter.ConfirmOrderPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ConfirmProOrderActivity_MembersInjector implements MembersInjector<ConfirmProOrderActivity> {
  private final Provider<ConfirmOrderPresenter> mPresenterProvider;

  public ConfirmProOrderActivity_MembersInjector(
      Provider<ConfirmOrderPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ConfirmProOrderActivity> create(
      Provider<ConfirmOrderPresenter> mPresenterProvider) {
    return new ConfirmProOrderActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ConfirmProOrderActivity instance) {
    // The provider is asked anew on each call, so whether presenters are shared depends on how it
    // is scoped.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(ConfirmProOrderActivity instance,
      ConfirmOrderPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
