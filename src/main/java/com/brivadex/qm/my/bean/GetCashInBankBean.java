/*
 * Serializable result of a withdrawal to a bank card, with order numbers, amount, fee and rates.
 * Every field is read-only except phone.
 */
package com.brivadex.qm.my.bean;

import java.io.Serializable;

/***
 *
 *提现到银行卡后返回的参数结果
 *
 *
 */

public class GetCashInBankBean implements Serializable {
    String orderNo;
    String bizOrderNo;
    String extendInfo;
    /**
     * amount, fee and rates are doubles, as sent.
     */
    double amount;
    double fee;
    double rates;
    String phone;

    public String getOrderNo() {
        return orderNo;
    }

    public String getBizOrderNo() {
        return bizOrderNo;
    }

    public String getExtendInfo() {
        return extendInfo;
    }

    public double getAmount() {
        return amount;
    }

    public double getFee() {
        return fee;
    }

    public double getRates() {
        return rates;
    }

    public String getPhone() {
        return phone;
    }

    /**
     * The only setter, so phone can be filled in by the caller after the result arrives.
     */
    public void setPhone(String phone) {
        this.phone = phone;
    }
}
