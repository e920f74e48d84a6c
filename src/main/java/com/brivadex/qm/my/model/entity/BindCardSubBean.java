/*
 * Holds the fields of a card-binding request: an id, an order number, a verification code, a phone
 * number, and the card's expiry and CVV2. Callers fill it through setters. Only the phone can be
 * read back through a getter. Implementing Serializable lets Java serialization write the whole
 * object.
 */
package com.brivadex.qm.my.model.entity;

import java.io.Serializable;

public class BindCardSubBean implements Serializable {
    String id;
    //订单号
    String tranceNum;
    // 验证码
    String verificationCode;
    //手机号
    String phone;
    //信用卡有效期 MMyy 例如2105 表示 2021年5月
    String validate;
    //信用卡后三位
    String cvv2;

    public void setTranceNum(String tranceNum) {
        this.tranceNum = tranceNum;
    }

    public void setVerificationCode(String verificationCode) {
        this.verificationCode = verificationCode;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setValidate(String validate) {
        this.validate = validate;
    }

    public void setCvv2(String cvv2) {
        this.cvv2 = cvv2;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPhone() {
        return phone;
    }
}
