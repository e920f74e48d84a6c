/*
 * Wraps a payment result in the ResultBean response shape. isNeedPay decides whether a payment
 * step is needed. The amount is kept as a BigDecimal and the deadline is kept as a raw string.
 */
package com.brivadex.qm.booking.bean;

import com.brivadex.qm.base.ResultBean;

import java.io.Serializable;
import java.math.BigDecimal;

public class PayOrderStrBean extends ResultBean {

    /**
     * data : {}
     */

    PayOrderResultBean data;

    public PayOrderResultBean getData() {
        return data;
    }


    /**
     * Because this is a non-static inner class, each instance is tied to an enclosing
     * PayOrderStrBean.
     */
    public class PayOrderResultBean implements Serializable {
        /**
         * payFlag : string 是否需要支付 0:是   1:否
         * orderId : string 订单id
         * payment : double 实付金额
         * latestPayDateTime : string 最迟支付时间(yyyy-MM-dd HH:mm:ss )
         */
        String payFlag;
        String orderId;
        BigDecimal payment;
        String latestPayDateTime;
        String title;

        /**
         * Only "0" returns true. "1", null or any other value return false, so a missing flag
         * counts as no payment needed.
         */
        public boolean isNeedPay() {
            if ("0".equals(payFlag)) {
                return true;
            } else {
                return false;
            }
        }

        public String getPayFlag() {
            return payFlag;
        }

        public String getOrderId() {
            return orderId;
        }

        public BigDecimal getPayment() {
            return payment;
        }

        public String getLatestPayDateTime() {
            return latestPayDateTime;
        }

        public String getTitle() {
            return title;
        }
    }

}
