/*
 * One revenue order entry: order number, product name, amount, commission, time, status and mark.
 * It is exposed through getters only.
 */
package com.brivadex.qm.my.bean;

public class MyRevenueDetailBean {
    String orderNo;//订单号
    String productName;//商品名称
    double orderAmount;//订单金额
    /**
     * userCommission is a boxed Double, so getUserCommission can return null when no value is set.
     * orderAmount is a primitive and defaults to 0.0 instead.
     */
    Double userCommission;//收益
    String orderTime;//订单时间
    String orderStatus;//状态
    String mark;

    public String getOrderNo() {
        return orderNo;
    }

    public String getProductName() {
        return productName;
    }

    public Double getUserCommission() {
        return userCommission;
    }

    public String getOrderTime() {
        return orderTime;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public String getMark() {
        return mark;
    }

    public double getOrderAmount() {
        return orderAmount;
    }
}
