/*
 * Sets PublishDyActivity's presenter field from a Dagger provider: injectMembers takes one
 * instance from the provider and assigns it through injectMPresenter, which writes the
 * package-visible field directly.
 */
package com.brivadex.qm.explore.ui;

import com.brivadex.qm.explore.presenter.PublishDyPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PublishDyActivity_MembersInjector implements MembersInjector<PublishDyActivity> {
  private final Provider<PublishDyPresenter> mPresenterProvider;

  public PublishDyActivity_MembersInjector(Provider<PublishDyPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<PublishDyActivity> create(
      Provider<PublishDyPresenter> mPresenterProvider) {
    return new PublishDyActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(PublishDyActivity instance) {
    // The provider is asked again on every call, so whether activities share a presenter depends
    // on the provider's scope.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(PublishDyActivity instance,
      PublishDyPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
