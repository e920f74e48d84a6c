/*
 * A Dagger members injector for DyDetailActivity: it keeps a presenter provider, and on
 * injectMembers it takes a presenter from that provider and assigns it directly to the activity's
 * mPresenter field. The static injectMPresenter sets the field from a given value.
 */
package com.brivadex.qm.my.ui;

import com.brivadex.qm.my.presenter.LoadDyDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DyDetailActivity_MembersInjector implements MembersInjector<DyDetailActivity> {
  private final Provider<LoadDyDetailPresenter> mPresenterProvider;

  public DyDetailActivity_MembersInjector(Provider<LoadDyDetailPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<DyDetailActivity> create(
      Provider<LoadDyDetailPresenter> mPresenterProvider) {
    return new DyDetailActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(DyDetailActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(DyDetailActivity instance,
      LoadDyDetailPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
