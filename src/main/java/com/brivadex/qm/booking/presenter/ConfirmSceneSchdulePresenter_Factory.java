/*
 * Dagger Factory for ConfirmSceneSchdulePresenter holding two view Providers. get obtains one view
 * from each and calls newInstance, which passes the schedule view first and the payment view
 * second to the @Inject constructor. Each get call makes a new presenter.
 */
package com.brivadex.qm.booking.presenter;

import com.brivadex.qm.booking.view.ConfirmSceneSchduleView;
import com.brivadex.qm.booking.view.LoadMerchantPaysInfoView;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConfirmSceneSchdulePresenter_Factory implements Factory<ConfirmSceneSchdulePresenter> {
  private final Provider<ConfirmSceneSchduleView> schduleViewProvider;

  private final Provider<LoadMerchantPaysInfoView> loadMerchantPaysInfoViewProvider;

  public ConfirmSceneSchdulePresenter_Factory(
      Provider<ConfirmSceneSchduleView> schduleViewProvider,
      Provider<LoadMerchantPaysInfoView> loadMerchantPaysInfoViewProvider) {
    this.schduleViewProvider = schduleViewProvider;
    this.loadMerchantPaysInfoViewProvider = loadMerchantPaysInfoViewProvider;
  }

  @Override
  public ConfirmSceneSchdulePresenter get() {
    // Both providers are queried on every call; this factory caches neither the views nor the
    // presenter.
    return newInstance(schduleViewProvider.get(), loadMerchantPaysInfoViewProvider.get());
  }

  /**
   * Returns a new factory around the given providers without validating them.
   */
  public static ConfirmSceneSchdulePresenter_Factory create(
      Provider<ConfirmSceneSchduleView> schduleViewProvider,
      Provider<LoadMerchantPaysInfoView> loadMerchantPaysInfoViewProvider) {
    return new ConfirmSceneSchdulePresenter_Factory(schduleViewProvider, loadMerchantPaysInfoViewProvider);
  }

  /**
   * Direct construction path used by get; the argument order must match the presenter constructor,
   * schedule view before payment view.
   */
  public static ConfirmSceneSchdulePresenter newInstance(
      ConfirmSceneSchduleView schduleView, LoadMerchantPaysInfoView payView) {
    return new ConfirmSceneSchdulePresenter(schduleView, payView);
  }
}
