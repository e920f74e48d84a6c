/*
 * Read-only record of bank card lookup details. Its fields are package-private and have getters
 * only, so values come from whatever writes the fields directly, such as reflective JSON mapping.
 */
package com.brivadex.qm.my.bean;

/***
 *
 * 银行卡的信息
 *
 *
 */

public class BankCardInfoBean {
    String cardBin;
    /**
     * The card type is held as an int code, with cardTypeLabel as its separate text form, so the
     * two can be shown without mapping one to the other.
     */
    int cardType;
    String bankCode;
    String bankName;
    String cardName;
    String cardLength;
    String cardState;
    String cardTypeLabel;

    public String getCardBin() {
        return cardBin;
    }

    public int getCardType() {
        return cardType;
    }

    public String getBankCode() {
        return bankCode;
    }

    public String getBankName() {
        return bankName;
    }

    public String getCardName() {
        return cardName;
    }

    public String getCardLength() {
        return cardLength;
    }

    public String getCardState() {
        return cardState;
    }

    public String getCardTypeLabel() {
        return cardTypeLabel;
    }
}
