/*
 * Callback that receives the UserBankCardPayMethodBean chosen when creating a new card.
 */
package com.brivadex.qm.booking.iml;

import com.brivadex.qm.my.bean.PayMethodBean;

public interface OnCreateNewCardHandler {
    void onCreateNewCardClick(PayMethodBean.UserBankCardPayMethodBean payMethodBean);
}
