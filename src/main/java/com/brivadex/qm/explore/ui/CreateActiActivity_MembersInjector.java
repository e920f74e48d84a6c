/*
 * Sets the activity's mPresenter field from a Provider: injectMembers fetches a presenter on each
 * call and assigns it through the static injectMPresenter, which writes the package-visible field
 * directly.
 */
package com.brivadex.qm.explore.ui;

import com.brivadex.qm.explore.presenter.CreateActiPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CreateActiActivity_MembersInjector implements MembersInjector<CreateActiActivity> {
  private final Provider<CreateActiPresenter> mPresenterProvider;

  public CreateActiActivity_MembersInjector(Provider<CreateActiPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CreateActiActivity> create(
      Provider<CreateActiPresenter> mPresenterProvider) {
    return new CreateActiActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CreateActiActivity instance) {
    // Whether each injection gets a new or a shared presenter depends on how the component binds
    // the Provider.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(
      CreateActiActivity instance, CreateActiPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
