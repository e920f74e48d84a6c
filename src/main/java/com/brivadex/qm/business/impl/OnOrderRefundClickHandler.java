/*
 * Click callbacks for a merchant's answer to a refund request; both receive the whole order info
 * bean.
 */
package com.brivadex.qm.business.impl;

import com.brivadex.qm.business.bean.BusiOrderInfoBean;

public interface OnOrderRefundClickHandler {

    /**
     * 同意退款
     * @param info
     */
    public void onAgreeRefundClick(BusiOrderInfoBean info);

    /**
     * 拒绝退款
     * @param info
     */
    public void onRefuseRefundClick(BusiOrderInfoBean info);
}
