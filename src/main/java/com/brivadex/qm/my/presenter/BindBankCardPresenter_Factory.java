/*
 * Builds BindBankCardPresenter instances under the dagger Factory contract from four view
 * providers. create stores the providers, and get asks each provider for a view and passes the
 * four views to newInstance. newInstance calls the presenter constructor directly. Nothing is
 * cached, so every get call returns a new presenter and calls get on all four providers again.
 */
package com.brivadex.qm.my.presenter;

import com.brivadex.qm.booking.view.LoadUserPayInfoView;
import com.brivadex.qm.my.view.BindCardSendView;
import com.brivadex.qm.my.view.LoadBankCardInfoView;
import com.brivadex.qm.my.view.SetRealNameView;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BindBankCardPresenter_Factory implements Factory<BindBankCardPresenter> {
  private final Provider<LoadBankCardInfoView> bankCardInfoViewProvider;

  private final Provider<SetRealNameView> setRealNameViewProvider;

  private final Provider<BindCardSendView> bindCardSendViewProvider;

  private final Provider<LoadUserPayInfoView> userPayInfoViewProvider;

  public BindBankCardPresenter_Factory(
      Provider<LoadBankCardInfoView> bankCardInfoViewProvider,
      Provider<SetRealNameView> setRealNameViewProvider,
      Provider<BindCardSendView> bindCardSendViewProvider,
      Provider<LoadUserPayInfoView> userPayInfoViewProvider) {
    this.bankCardInfoViewProvider = bankCardInfoViewProvider;
    this.setRealNameViewProvider = setRealNameViewProvider;
    this.bindCardSendViewProvider = bindCardSendViewProvider;
    this.userPayInfoViewProvider = userPayInfoViewProvider;
  }

  /**
   * Views are fetched in the constructor's order: card info, real name, card send, then pay info.
   */
  @Override
  public BindBankCardPresenter get() {
    return newInstance(
        bankCardInfoViewProvider.get(),
        setRealNameViewProvider.get(),
        bindCardSendViewProvider.get(),
        userPayInfoViewProvider.get());
  }

  public static BindBankCardPresenter_Factory create(
      Provider<LoadBankCardInfoView> bankCardInfoViewProvider,
      Provider<SetRealNameView> setRealNameViewProvider,
      Provider<BindCardSendView> bindCardSendViewProvider,
      Provider<LoadUserPayInfoView> userPayInfoViewProvider) {
    return new BindBankCardPresenter_Factory(
        bankCardInfoViewProvider,
        setRealNameViewProvider,
        bindCardSendViewProvider,
        userPayInfoViewProvider);
  }

  /**
   * Lets a caller that already holds the four views build a presenter without going through
   * providers.
   */
  public static BindBankCardPresenter newInstance(
      LoadBankCardInfoView bankCardInfoView,
      SetRealNameView setRealNameView,
      BindCardSendView bindCardSendView,
      LoadUserPayInfoView userPayInfoView) {
    return new BindBankCardPresenter(
        bankCardInfoView, setRealNameView, bindCardSendView, userPayInfoView);
  }
}
