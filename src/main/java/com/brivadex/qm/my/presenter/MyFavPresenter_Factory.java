/*
 * Dagger factory for MyFavPresenter that keeps one provider of the result view. get fetches a view
 * from it on every call and passes it to newInstance, so no presenter is reused between calls.
 */
package com.brivadex.qm.my.presenter;

import com.brivadex.qm.my.view.LoadMyFavResultView;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyFavPresenter_Factory implements Factory<MyFavPresenter> {
  private final Provider<LoadMyFavResultView> myFavResultViewProvider;

  public MyFavPresenter_Factory(Provider<LoadMyFavResultView> myFavResultViewProvider) {
    this.myFavResultViewProvider = myFavResultViewProvider;
  }

  @Override
  public MyFavPresenter get() {
    return newInstance(myFavResultViewProvider.get());
  }

  public static MyFavPresenter_Factory create(
      Provider<LoadMyFavResultView> myFavResultViewProvider) {
    return new MyFavPresenter_Factory(myFavResultViewProvider);
  }

  public static MyFavPresenter newInstance(LoadMyFavResultView loadMyFavResultView) {
    return new MyFavPresenter(loadMyFavResultView);
  }
}
