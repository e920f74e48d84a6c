/*
 * Puts a LoadPersonDyPresenter into PersonHActivity.mPresenter. injectMembers takes one instance
 * from the Provider passed in through the constructor or create, then hands it to the static
 * injectMPresenter, which only assigns the field.
 */
package com.brivadex.qm.my.ui;

import com.brivadex.qm.my.presenter.LoadPersonDyPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PersonHActivity_MembersInjector implements MembersInjector<PersonHActivity> {
  private final Provider<LoadPersonDyPresenter> mPresenterProvider;

  public PersonHActivity_MembersInjector(Provider<LoadPersonDyPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<PersonHActivity> create(
      Provider<LoadPersonDyPresenter> mPresenterProvider) {
    return new PersonHActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(PersonHActivity instance) {
    // get() runs on every injection, so whether two activities share a presenter depends on the
    // Provider's scope.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(
      PersonHActivity instance, LoadPersonDyPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
