/*
 * Callback that receives a clicked BankInfoBean together with its list position.
 */
package com.brivadex.qm.booking.iml;

import com.brivadex.qm.my.bean.BankInfoBean;

public interface OnBankCardItemClickHandler {
    void onBankCardClick(BankInfoBean bankCard, int position);
}
