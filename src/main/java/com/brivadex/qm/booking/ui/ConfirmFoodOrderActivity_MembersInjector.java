/*
 * Gives a ConfirmFoodOrderActivity its presenter by assigning the mPresenter field. injectMembers
 * asks the provider for a presenter on every call, while the static injectMPresenter assigns one
 * the caller already holds.
 */
package com.brivadex.qm.booking.ui;

import com.brivadex.qm.booking.presenter.ConfirmOrderPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ConfirmFoodOrderActivity_MembersInjector implements MembersInjector<ConfirmFoodOrderActivity> {
  private final Provider<ConfirmOrderPresenter> mPresenterProvider;

  public ConfirmFoodOrderActivity_MembersInjector(Provider<ConfirmOrderPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ConfirmFoodOrderActivity> create(Provider<ConfirmOrderPresenter> mPresenterProvider) {
    return new ConfirmFoodOrderActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ConfirmFoodOrderActivity instance) {
    // Calls get() once per injection; whether repeated injections share one presenter depends on
    // the provider's scope.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(ConfirmFoodOrderActivity instance,
      ConfirmOrderPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
