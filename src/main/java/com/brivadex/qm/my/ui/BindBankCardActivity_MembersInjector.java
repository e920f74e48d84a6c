/*
 * Assigns the activity's presenter from a Provider. injectMembers obtains a presenter on each call
 * and writes it through injectMPresenter straight into the package-private field.
 */
package com.brivadex.qm.my.ui;

import com.brivadex.qm.my.presenter.BindBankCardPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BindBankCardActivity_MembersInjector implements MembersInjector<BindBankCardActivity> {
  private final Provider<BindBankCardPresenter> mPresenterProvider;

  public BindBankCardActivity_MembersInjector(Provider<BindBankCardPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<BindBankCardActivity> create(
      Provider<BindBankCardPresenter> mPresenterProvider) {
    return new BindBankCardActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(BindBankCardActivity instance) {
    // Provider.get() runs on each injection, so whether instances are shared depends on the
    // provider's scope.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(BindBankCardActivity instance,
      BindBankCardPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
