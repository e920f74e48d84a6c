/*
 * Carries a real name, an ID card number and a certificate token, each written only through its
 * setter.
 */
package com.brivadex.qm.my.model.entity;

public class GongAnFaceSubBean {
    String realName;
    String idCard;
    String certToken;

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public void setCertToken(String certToken) {
        this.certToken = certToken;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }
}
