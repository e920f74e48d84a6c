/*
 * Dagger Factory that builds ConfirmOrderPresenter from six view Providers. get asks each provider
 * for a view and hands them to newInstance in the order the @Inject constructor declares. create
 * wraps the providers, and newInstance can also be called directly with views already in hand. The
 * factory holds only the providers, so every get call constructs a new presenter.
 */
package com.brivadex.qm.booking.presenter;

import com.brivadex.qm.booking.view.GetLocationByLonView;
import com.brivadex.qm.booking.view.LoadMerDistanceView;
import com.brivadex.qm.booking.view.LoadMerchantPaysInfoView;
import com.brivadex.qm.booking.view.SubmitShopOrderView;
import com.brivadex.qm.my.view.LoadBusinessInfoView;
import com.brivadex.qm.pingan.view.LoadCountDataView;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConfirmOrderPresenter_Factory implements Factory<ConfirmOrderPresenter> {
  /**
   * Each provider field maps to one presenter constructor parameter; the fields are read in
   * declaration order when get builds the presenter.
   */
  private final Provider<SubmitShopOrderView> shopOrderViewProvider;

  private final Provider<GetLocationByLonView> locationByLonViewProvider;

  private final Provider<LoadMerchantPaysInfoView> loadMerchantPaysInfoViewProvider;

  private final Provider<LoadMerDistanceView> loadMerDistanceViewProvider;

  private final Provider<LoadBusinessInfoView> loadBusinessInfoViewProvider;

  private final Provider<LoadCountDataView> loadCountDataViewProvider;

  /**
   * Stores the providers without calling them, so no view is obtained until get runs.
   */
  public ConfirmOrderPresenter_Factory(
      Provider<SubmitShopOrderView> shopOrderViewProvider,
      Provider<GetLocationByLonView> locationByLonViewProvider,
      Provider<LoadMerchantPaysInfoView> loadMerchantPaysInfoViewProvider,
      Provider<LoadMerDistanceView> loadMerDistanceViewProvider,
      Provider<LoadBusinessInfoView> loadBusinessInfoViewProvider,
      Provider<LoadCountDataView> loadCountDataViewProvider) {
    this.shopOrderViewProvider = shopOrderViewProvider;
    this.locationByLonViewProvider = locationByLonViewProvider;
    this.loadMerchantPaysInfoViewProvider = loadMerchantPaysInfoViewProvider;
    this.loadMerDistanceViewProvider = loadMerDistanceViewProvider;
    this.loadBusinessInfoViewProvider = loadBusinessInfoViewProvider;
    this.loadCountDataViewProvider = loadCountDataViewProvider;
  }

  /**
   * Queries all six providers on every call and builds a fresh presenter; any reuse of views
   * depends on the providers, since nothing is cached here.
   */
  @Override
  public ConfirmOrderPresenter get() {
    return newInstance(
        shopOrderViewProvider.get(),
        locationByLonViewProvider.get(),
        loadMerchantPaysInfoViewProvider.get(),
        loadMerDistanceViewProvider.get(),
        loadBusinessInfoViewProvider.get(),
        loadCountDataViewProvider.get());
  }

  /**
   * Returns a new factory wrapping the same six providers, adding no checks of its own.
   */
  public static ConfirmOrderPresenter_Factory create(
      Provider<SubmitShopOrderView> shopOrderViewProvider,
      Provider<GetLocationByLonView> locationByLonViewProvider,
      Provider<LoadMerchantPaysInfoView> loadMerchantPaysInfoViewProvider,
      Provider<LoadMerDistanceView> loadMerDistanceViewProvider,
      Provider<LoadBusinessInfoView> loadBusinessInfoViewProvider,
      Provider<LoadCountDataView> loadCountDataViewProvider) {
    return new ConfirmOrderPresenter_Factory(
        shopOrderViewProvider,
        locationByLonViewProvider,
        loadMerchantPaysInfoViewProvider,
        loadMerDistanceViewProvider,
        loadBusinessInfoViewProvider,
        loadCountDataViewProvider);
  }

  /**
   * Builds the presenter straight from views, bypassing the providers; get delegates here so both
   * paths call the constructor the same way.
   */
  public static ConfirmOrderPresenter newInstance(
      SubmitShopOrderView submitOrderView,
      GetLocationByLonView getLocation,
      LoadMerchantPaysInfoView paysModel,
      LoadMerDistanceView distanceView,
      LoadBusinessInfoView business,
      LoadCountDataView msgCount) {
    // Arguments follow the presenter constructor's order: submit, location, payments, distance,
    // business info, then message count.
    return new ConfirmOrderPresenter(
        submitOrderView,
        getLocation,
        paysModel,
        distanceView,
        business,
        msgCount);
  }
}
