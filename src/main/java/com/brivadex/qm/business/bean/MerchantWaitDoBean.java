/*
 * Holds a result whose data is a merchant's pending-task count, which stays 0 until set.
 */
package com.brivadex.qm.business.bean;

import com.brivadex.qm.base.ResultBean;

/***
 * 商家待办数量
 */
public class MerchantWaitDoBean extends ResultBean {

    int data;
    public int getData() {
        return data;
    }

}
