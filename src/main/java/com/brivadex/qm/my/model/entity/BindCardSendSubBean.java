/*
 * Mutable holder of every field of a card-binding request as a String: user, holder name, identity
 * number, phone, card details, bank, cvv2, validate and cardCheck. Setters store values as given,
 * with no format checks, trimming or cross-field consistency, so empty or null strings pass
 * through unchanged.
 */
package com.brivadex.qm.my.model.entity;

import java.io.Serializable;

/**
 * Serializable without a serialVersionUID, so Java computes one from the class shape; adding,
 * removing or retyping a field changes it and makes earlier serialized instances unreadable.
 */
public class BindCardSendSubBean implements Serializable {
    String userId;
    String name;
    String identityNo;
    String phone;
    String cardNo;
    String cardName;
    String cardType;
    /**
     * Stored apart from cardType; no setter updates one when the other changes, so callers have to
     * keep the pair in step.
     */
    String cardTypeLabel;
    /**
     * Spelled cardLenth in both the field and its accessors; it is a String, so length comparisons
     * need parsing first, for example "16" to 16.
     */
    String cardLenth;
    String bankName;
    String bankCode;
    String cvv2;
    String validate;
    String cardCheck;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIdentityNo() {
        return identityNo;
    }

    public void setIdentityNo(String identityNo) {
        this.identityNo = identityNo;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getCardNo() {
        return cardNo;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public String getCardName() {
        return cardName;
    }

    public void setCardName(String cardName) {
        this.cardName = cardName;
    }

    public String getCardType() {
        return cardType;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    public String getCardTypeLabel() {
        return cardTypeLabel;
    }

    public void setCardTypeLabel(String cardTypeLabel) {
        this.cardTypeLabel = cardTypeLabel;
    }

    public String getCardLenth() {
        return cardLenth;
    }

    public void setCardLenth(String cardLenth) {
        this.cardLenth = cardLenth;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getBankCode() {
        return bankCode;
    }

    public void setBankCode(String bankCode) {
        this.bankCode = bankCode;
    }

    public String getCvv2() {
        return cvv2;
    }

    public void setCvv2(String cvv2) {
        this.cvv2 = cvv2;
    }

    public String getValidate() {
        return validate;
    }

    public void setValidate(String validate) {
        this.validate = validate;
    }

    public String getCardCheck() {
        return cardCheck;
    }

    public void setCardCheck(String cardCheck) {
        this.cardCheck = cardCheck;
    }
}
