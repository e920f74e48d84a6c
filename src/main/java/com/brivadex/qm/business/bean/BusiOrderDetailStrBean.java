package com.brivadex.qm.business.bean;

import com.brivadex.qm.base.ResultBean;

/***
 * 商家 未消费/已消费订单详情
 */
public class BusiOrderDetailStrBean extends ResultBean {

    /**
     * Holds the order with its child orders, not the flat BusiOrderDetailInfoBean.
     */
    BusiOrderInfoBean data;

    public BusiOrderInfoBean getData() {
        return data;
    }
}
