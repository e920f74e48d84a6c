/*
 * Supplies BindCardCodePresenter under the dagger Factory contract from three view providers.
 * create keeps the providers, and get pulls one view from each and passes them to newInstance,
 * which calls the constructor directly.
 */
package com.brivadex.qm.my.presenter;

import com.brivadex.qm.booking.view.LoadExtrantIdView;
import com.brivadex.qm.my.view.PayOrderQuickView;
import com.brivadex.qm.my.view.ResendPaySmsView;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BindCardCodePresenter_Factory implements Factory<BindCardCodePresenter> {
  private final Provider<LoadExtrantIdView> loadExtrantIdViewProvider;

  private final Provider<PayOrderQuickView> payOrderQuickViewProvider;

  private final Provider<ResendPaySmsView> resendPaySmsViewProvider;

  public BindCardCodePresenter_Factory(
      Provider<LoadExtrantIdView> loadExtrantIdViewProvider,
      Provider<PayOrderQuickView> payOrderQuickViewProvider,
      Provider<ResendPaySmsView> resendPaySmsViewProvider) {
    this.loadExtrantIdViewProvider = loadExtrantIdViewProvider;
    this.payOrderQuickViewProvider = payOrderQuickViewProvider;
    this.resendPaySmsViewProvider = resendPaySmsViewProvider;
  }

  /**
   * Calls get on all three providers every time and builds a separate presenter with its own three
   * models, keeping no instance.
   */
  @Override
  public BindCardCodePresenter get() {
    return newInstance(
        loadExtrantIdViewProvider.get(),
        payOrderQuickViewProvider.get(),
        resendPaySmsViewProvider.get());
  }

  public static BindCardCodePresenter_Factory create(
      Provider<LoadExtrantIdView> loadExtrantIdViewProvider,
      Provider<PayOrderQuickView> payOrderQuickViewProvider,
      Provider<ResendPaySmsView> resendPaySmsViewProvider) {
    return new BindCardCodePresenter_Factory(
        loadExtrantIdViewProvider, payOrderQuickViewProvider, resendPaySmsViewProvider);
  }

  /**
   * Lets a caller that already holds the three views build a presenter without providers.
   */
  public static BindCardCodePresenter newInstance(
      LoadExtrantIdView extrantIdView,
      PayOrderQuickView payOrderQuickView,
      ResendPaySmsView resendPaySmsView) {
    return new BindCardCodePresenter(extrantIdView, payOrderQuickView, resendPaySmsView);
  }
}
