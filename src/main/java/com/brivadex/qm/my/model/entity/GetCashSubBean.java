/*
 * Mutable request pairing a card id with a double amount, which holds a value such as 0.1 only
 * approximately.
 */
package com.brivadex.qm.my.model.entity;

public class GetCashSubBean {
    double amount;
    String cardId;

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public String getCardId() {
        return cardId;
    }

    public void setCardId(String cardId) {
        this.cardId = cardId;
    }
}
