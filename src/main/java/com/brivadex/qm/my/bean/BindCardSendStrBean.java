/*
 * Response wrapper for a card-binding verification step. The ResultBean envelope carries a nested
 * data object whose getters expose the fields returned by that step.
 */
package com.brivadex.qm.my.bean;

import com.brivadex.qm.base.ResultBean;

/***
 *
 * 绑定银行卡获取验证码
 *
 *
 */

public class BindCardSendStrBean extends ResultBean {
    BindCardResultBean data;

    public BindCardResultBean getData() {
        return data;
    }

    /**
     * Static nested class, so it can be created without an outer BindCardSendStrBean instance. It
     * has no setters and is filled field by field.
     */
    public static class BindCardResultBean{
        String bizUserId;
        String tranceNum;
        String bankName;
        String bankCode;
        int cardType;
        String id;

        public String getBizUserId() {
            return bizUserId;
        }

        public String getTranceNum() {
            return tranceNum;
        }

        public String getBankName() {
            return bankName;
        }

        public String getBankCode() {
            return bankCode;
        }

        public int getCardType() {
            return cardType;
        }

        public String getId() {
            return id;
        }
    }


}
