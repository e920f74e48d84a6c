/*
 * Callback handing the filled recharge submission back when submit is tapped.
 */
package com.brivadex.qm.window.impl;

import com.brivadex.qm.recharge.bean.entity.RechargePhoneSubBean;

public interface OnRechargeVideoConHandler {
    void onSubmitClick(RechargePhoneSubBean subBean);
}
