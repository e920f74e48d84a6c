/*
 * Read-only carrier of six string fields, user and order identifiers plus extension, wechatappinfo
 * and payment strings, with no setters or constructor.
 */
package com.brivadex.qm.booking.bean;

public class SubmitOrderParBean {


    String bizUserId;
    String orderNo;
    String bizOrderNo;
    String extendInfo;
    String wechatappinfo;
    String payInfo;

    public String getBizUserId() {
        return bizUserId;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getBizOrderNo() {
        return bizOrderNo;
    }

    public String getExtendInfo() {
        return extendInfo;
    }

    public String getWechatappinfo() {
        return wechatappinfo;
    }

    public String getPayInfo() {
        return payInfo;
    }
}
