/*
 * ResultBean envelope whose data carries only a payStatus string for a quick-pay order; data is
 * null if the response has none.
 */
package com.brivadex.qm.my.bean;

import com.brivadex.qm.base.ResultBean;

public class PayOrderQuickStrBean extends ResultBean {

    PayOrderQuickBean data;

    public PayOrderQuickBean getData() {
        return data;
    }

    public static class PayOrderQuickBean{
        String payStatus;

        public String getPayStatus() {
            return payStatus;
        }
    }
}
