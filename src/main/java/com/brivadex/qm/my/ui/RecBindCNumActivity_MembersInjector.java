/*
 * Puts a BindCardCodePresenter taken from a Provider into the activity's mPresenter field.
 */
package com.brivadex.qm.my.ui;

import com.brivadex.qm.my.presenter.BindCardCodePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RecBindCNumActivity_MembersInjector implements MembersInjector<RecBindCNumActivity> {
  private final Provider<BindCardCodePresenter> mPresenterProvider;

  public RecBindCNumActivity_MembersInjector(Provider<BindCardCodePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<RecBindCNumActivity> create(
      Provider<BindCardCodePresenter> mPresenterProvider) {
    return new RecBindCNumActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(RecBindCNumActivity instance) {
    // Each call takes the presenter from the provider at that moment.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(
      RecBindCNumActivity instance, BindCardCodePresenter mPresenter) {
    // Writes the field directly, so mPresenter must stay non-private.
    instance.mPresenter = mPresenter;
  }
}
