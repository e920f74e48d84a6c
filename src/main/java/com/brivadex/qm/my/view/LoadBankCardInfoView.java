/*
 * Callback contract for a BankCardInfoStrBean; it does not extend MvpView.
 */
package com.brivadex.qm.my.view;

import com.brivadex.qm.my.model.entitystr.BankCardInfoStrBean;

public interface LoadBankCardInfoView {

    void loadBankCardData(BankCardInfoStrBean result);
}
