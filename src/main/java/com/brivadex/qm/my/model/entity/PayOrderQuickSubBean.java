/*
 * Carries an order number, a verification code and a consumer IP address, each written only
 * through its setter.
 */
package com.brivadex.qm.my.model.entity;

public class PayOrderQuickSubBean {
    String orderNo;
    String verificationCode;
    String consumerIP;

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setVerificationCode(String verificationCode) {
        this.verificationCode = verificationCode;
    }

    public void setConsumerIP(String consumerIP) {
        this.consumerIP = consumerIP;
    }
}
