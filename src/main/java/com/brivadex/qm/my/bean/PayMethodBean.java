/*
 * A payment method choice with its bank cards. The outer bean and each card both carry a checked
 * flag. The setters let the caller build and change the selection on the client, while payload
 * fields only come in through mapping.
 */
package com.brivadex.qm.my.bean;

import java.util.List;

public class PayMethodBean {
    String payMethod;
    List<UserBankCardPayMethodBean> userBankcardOutputs;

    public String getPayMethod() {
        return payMethod;
    }

    public List<UserBankCardPayMethodBean> getUserBankcardOutputs() {
        return userBankcardOutputs;
    }

    /**
     * Replaces the whole card list reference.
     */
    public void setUserBankcardOutputs(List<UserBankCardPayMethodBean> userBankcardOutputs) {
        this.userBankcardOutputs = userBankcardOutputs;
    }

    /**
     * Client-side selection flag for the method, separate from the checked flag of each card, so
     * the caller must keep the two in step.
     */
    boolean checked;

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public void setPayMethod(String payMethod) {
        this.payMethod = payMethod;
    }

    /**
     * Static nested card entry. Only checked and id have setters. The other fields are read-only
     * after mapping.
     */
    public static class UserBankCardPayMethodBean {

        boolean checked;
        /**
         * "phone": "string"
         */
        String id;
        String cardNo;
        String cardName;
        String bankName;
        String phone;

        public String getId() {
            return id;
        }

        public String getCardNo() {
            return cardNo;
        }

        public String getCardName() {
            return cardName;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }

        /**
         * id is writable, so the caller can create or retag a card entry.
         */
        public void setId(String id) {
            this.id = id;
        }

        public String getBankName() {
            return bankName;
        }

        public String getPhone() {
            return phone;
        }
    }
}
