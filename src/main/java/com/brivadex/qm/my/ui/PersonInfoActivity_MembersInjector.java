/*
 * Puts a LoadUserInfoPresenter into PersonInfoActivity.mPresenter. injectMembers takes one
 * instance from the stored Provider and passes it to the static injectMPresenter, which assigns
 * the field; create is a factory equivalent to calling the constructor.
 */
package com.brivadex.qm.my.ui;

import com.brivadex.qm.my.presenter.LoadUserInfoPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PersonInfoActivity_MembersInjector implements MembersInjector<PersonInfoActivity> {
  private final Provider<LoadUserInfoPresenter> mPresenterProvider;

  public PersonInfoActivity_MembersInjector(Provider<LoadUserInfoPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<PersonInfoActivity> create(
      Provider<LoadUserInfoPresenter> mPresenterProvider) {
    return new PersonInfoActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(PersonInfoActivity instance) {
    // A new get() call happens on each injection, so whether presenters are shared is decided by
    // the Provider.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(
      PersonInfoActivity instance, LoadUserInfoPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
