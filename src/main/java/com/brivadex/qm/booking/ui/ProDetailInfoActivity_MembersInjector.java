/*
 * Fills the mPresenter field of ProDetailInfoActivity from a Provider. injectMembers asks the
 * provider for a value on each call and assigns it directly, which needs the field to be
 * non-private.
 */
package com.brivadex.qm.booking.ui;

import com.brivadex.qm.booking.presenter.LoadGoodInfoPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProDetailInfoActivity_MembersInjector implements MembersInjector<ProDetailInfoActivity> {
  private final Provider<LoadGoodInfoPresenter> mPresenterProvider;

  public ProDetailInfoActivity_MembersInjector(Provider<LoadGoodInfoPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ProDetailInfoActivity> create(
      Provider<LoadGoodInfoPresenter> mPresenterProvider) {
    return new ProDetailInfoActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ProDetailInfoActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * Static, so a caller that already holds a presenter can assign it without a Provider.
   */
  public static void injectMPresenter(ProDetailInfoActivity instance,
      LoadGoodInfoPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
