/*
 * Builds MyFragPresenter objects for Dagger from five view providers, one for each view type the
 * presenter constructor takes. The constructor and create only store the providers and resolve
 * nothing. get() asks each provider for a value and passes the five results, in constructor order,
 * to newInstance, which calls the presenter constructor.
 */
package com.brivadex.qm.my.presenter;

import com.brivadex.qm.booking.view.LoadUserPayInfoView;
import com.brivadex.qm.business.view.LoadMerchantDoNumberView;
import com.brivadex.qm.my.view.LoadUserInfoView;
import com.brivadex.qm.my.view.LoadUserRoleView;
import com.brivadex.qm.pingan.view.LoadCountDataView;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyFragPresenter_Factory implements Factory<MyFragPresenter> {
  private final Provider<LoadUserInfoView> infoViewProvider;

  private final Provider<LoadUserRoleView> roleViewProvider;

  private final Provider<LoadCountDataView> countDataViewProvider;

  private final Provider<LoadUserPayInfoView> userPayInfoViewProvider;

  private final Provider<LoadMerchantDoNumberView> loadMerchantDoNumberViewProvider;

  public MyFragPresenter_Factory(Provider<LoadUserInfoView> infoViewProvider,
      Provider<LoadUserRoleView> roleViewProvider,
      Provider<LoadCountDataView> countDataViewProvider,
      Provider<LoadUserPayInfoView> userPayInfoViewProvider,
      Provider<LoadMerchantDoNumberView> loadMerchantDoNumberViewProvider) {
    this.infoViewProvider = infoViewProvider;
    this.roleViewProvider = roleViewProvider;
    this.countDataViewProvider = countDataViewProvider;
    this.userPayInfoViewProvider = userPayInfoViewProvider;
    this.loadMerchantDoNumberViewProvider = loadMerchantDoNumberViewProvider;
  }

  @Override
  public MyFragPresenter get() {
    // Each call asks all five providers again, in argument order from left to right, so repeated
    // get() calls build separate presenters, each holding whatever views the providers return at
    // that time.
    return newInstance(infoViewProvider.get(), roleViewProvider.get(), countDataViewProvider.get(), userPayInfoViewProvider.get(), loadMerchantDoNumberViewProvider.get());
  }

  public static MyFragPresenter_Factory create(Provider<LoadUserInfoView> infoViewProvider,
      Provider<LoadUserRoleView> roleViewProvider,
      Provider<LoadCountDataView> countDataViewProvider,
      Provider<LoadUserPayInfoView> userPayInfoViewProvider,
      Provider<LoadMerchantDoNumberView> loadMerchantDoNumberViewProvider) {
    return new MyFragPresenter_Factory(infoViewProvider, roleViewProvider, countDataViewProvider, userPayInfoViewProvider, loadMerchantDoNumberViewProvider);
  }

  /**
   * Takes finished views instead of providers, so it can build a presenter when all five views are
   * already at hand.
   */
  public static MyFragPresenter newInstance(LoadUserInfoView infoView,
      LoadUserRoleView roleView, LoadCountDataView countDataView,
      LoadUserPayInfoView userPayInfoView,
      LoadMerchantDoNumberView loadMerchantDoNumberView) {
    return new MyFragPresenter(infoView, roleView, countDataView, userPayInfoView, loadMerchantDoNumberView);
  }
}
