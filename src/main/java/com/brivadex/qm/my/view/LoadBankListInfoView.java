/*
 * View contract whose single callback receives the bank list as a BankInfoStrBean.
 */
package com.brivadex.qm.my.view;

import com.brivadex.qm.base.MvpView;
import com.brivadex.qm.my.model.entitystr.BankInfoStrBean;

public interface LoadBankListInfoView extends MvpView {

    void loadBankListInfo(BankInfoStrBean result);
}
