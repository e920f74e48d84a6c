/*
 * View contract whose one callback receives a GetCashInBankStrBean with the cash request result.
 */
package com.brivadex.qm.my.view;

import com.brivadex.qm.base.MvpView;
import com.brivadex.qm.my.model.entitystr.GetCashInBankStrBean;

public interface GetCashInBankView extends MvpView {

    void getCashResult(GetCashInBankStrBean result);
}
