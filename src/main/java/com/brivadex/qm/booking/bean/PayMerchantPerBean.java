/*
 * A read-only payment summary for a merchant order: channel, business type, pay flag, order id,
 * amount, deadline and title, all as received. The amount is a double here, while PayOrderStrBean
 * keeps its payment as a BigDecimal.
 */
package com.brivadex.qm.booking.bean;

public class PayMerchantPerBean {

    String orderChannel;
    String orderBusinessType;
    String payFlag;//是否需要支付 0:是 1:否
    String orderId;
    double payment;
    String latestPayDateTime;
    String title;

    public String getOrderChannel() {
        return orderChannel;
    }

    public String getOrderBusinessType() {
        return orderBusinessType;
    }

    public String getPayFlag() {
        return payFlag;
    }

    public String getOrderId() {
        return orderId;
    }

    public double getPayment() {
        return payment;
    }

    public String getLatestPayDateTime() {
        return latestPayDateTime;
    }

    public String getTitle() {
        return title;
    }

}
