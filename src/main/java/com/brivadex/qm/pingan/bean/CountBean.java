/*
 * Carries two counters as Integer rather than int, so either can be null when unset and must be
 * checked before unboxing.
 */
package com.brivadex.qm.pingan.bean;

/**
 * The user's pingan points (平安豆) and card count.
 */
public class CountBean {
    private Integer point;
    private Integer cardNumber;

    public Integer getPoint() {
        return point;
    }

    public void setPoint(Integer point) {
        this.point = point;
    }

    public Integer getCardNumber() {
        return cardNumber;
    }

    public void setCardNumber(Integer cardNumber) {
        this.cardNumber = cardNumber;
    }
}
