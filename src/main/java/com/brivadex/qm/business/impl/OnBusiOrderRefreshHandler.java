/*
 * Callback that reports an order count for the tab or slot given by index.
 */
package com.brivadex.qm.business.impl;

public interface OnBusiOrderRefreshHandler {

    /**
     * 刷新订单数量
     */
    public void onOrderRefreshCount(int index, int count);

}
