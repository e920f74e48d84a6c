/*
 * Read-only bank card record that implements Serializable, so it can be written to and restored
 * from Java serialization streams whole.
 */
package com.brivadex.qm.my.bean;

import java.io.Serializable;

/***
 *
 * 银行卡的信息
 *
 *
 */

public class BankInfoBean implements Serializable {
    String id;
    String cardNo;
    /**
     * Phone is kept beside the card number.
     */
    String phone;
    String cardName;
    String bankName;


    public String getId() {
        return id;
    }

    public String getCardNo() {
        return cardNo;
    }

    public String getCardName() {
        return cardName;
    }

    public String getBankName() {
        return bankName;
    }

    public String getPhone() {
        return phone;
    }

}
