/*
 * Holds a shipment's tracking data and its ordered detail entries. getLogisticStatus maps the
 * string status code to a string resource id, not to text, so the caller must resolve the id
 * through resources. Codes "0" through "10" each have their own resource. An empty, null or
 * unrecognised code falls back to the resource used for "1".
 */
package com.brivadex.qm.booking.bean;

import com.netease.nim.uikit.common.util.string.StringUtil;
import com.brivadex.qm.R;

import java.util.List;

public class LogisticInfoBean {
    /**
     * expressCompanyName : string 物流公司名称
     * expressCompanySimpleName : string 公司物流简称
     * expressCompanyPhone : string 公司电话
     * expressCompanyImgUrl : string 图标
     * expressNo : string 物流单号
     * recipientPhone: string 收件人号码
     * expressStatus : string 物流状态
     * expressDetail : [
     * {
     * time : string 时间
     * context : string 详情
     * }
     * ]
     * expressDetailUpdateDateTime : string
     */

    String expressCompanyName;
    String expressCompanySimpleName;
    String expressCompanyPhone;
    String expressCompanyImgUrl;
    String expressNo;
    String recipientPhone;
    String expressStatus;
    String expressDetailUpdateDateTime;
    List<ExpressDetailBean> expressDetail;

    /**
     * The empty check must run first, because a switch on a null String throws
     * NullPointerException. Matching is exact and the code is not trimmed. For example, "7" gives
     * logistic_state_7, while "11" or " 3" gives logistic_state_1.
     */
    public int getLogisticStatus() {
        if (StringUtil.isEmpty(expressStatus))
            return R.string.logistic_state_1;
        switch (expressStatus) {
            case "0":
                return R.string.logistic_state_0;
            case "1":
                return R.string.logistic_state_1;
            case "2":
                return R.string.logistic_state_2;
            case "3":
                return R.string.logistic_state_3;
            case "4":
                return R.string.logistic_state_4;
            case "5":
                return R.string.logistic_state_5;
            case "6":
                return R.string.logistic_state_6;
            case "7":
                return R.string.logistic_state_7;
            case "8":
                return R.string.logistic_state_8;
            case "9":
                return R.string.logistic_state_9;
            case "10":
                return R.string.logistic_state_10;
            // The default shares its resource with case "1", so an unknown code looks the same as
            // state 1 on screen.
            default:
                return R.string.logistic_state_1;
        }
    }

    public String getExpressCompanyName() {
        return expressCompanyName;
    }

    public String getExpressCompanySimpleName() {
        return expressCompanySimpleName;
    }

    public String getExpressCompanyPhone() {
        return expressCompanyPhone;
    }

    public String getExpressCompanyImgUrl() {
        return expressCompanyImgUrl;
    }

    public String getExpressNo() {
        return expressNo;
    }

    public String getRecipientPhone() {
        return recipientPhone;
    }

    public String getExpressStatus() {
        return expressStatus;
    }

    public List<ExpressDetailBean> getExpressDetail() {
        return expressDetail;
    }

    public String getExpressDetailUpdateDateTime() {
        return expressDetailUpdateDateTime;
    }

    /**
     * One tracking step. time and context are kept as plain strings and are never parsed.
     */
    public class ExpressDetailBean {
        /**
         * time : string
         * context : string
         */

        String time;
        String context;

        public String getTime() {
            return time;
        }

        public String getContext() {
            return context;
        }
    }
}
