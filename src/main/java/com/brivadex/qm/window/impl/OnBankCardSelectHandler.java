/*
 * Callback for either a chosen saved bank card with its list position, or adding a new card.
 */
package com.brivadex.qm.window.impl;

import com.brivadex.qm.my.bean.PayMethodBean;

public interface OnBankCardSelectHandler {
    void onBankCardClick(PayMethodBean.UserBankCardPayMethodBean bankCard, int position);
    void onNewBankCardClick();
}
