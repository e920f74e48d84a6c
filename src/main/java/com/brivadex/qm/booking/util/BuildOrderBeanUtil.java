/*
 * Static factories that each fill a fresh RequestOrderParBean for one payment route. Each sets a
 * fixed pay-method code plus whichever of amount, business order number, open id, card id and
 * token that route carries. Blank optional strings are skipped, so those fields stay unset.
 * buildBalancePayBean and buildOrderSubBean set the order number without checking it. Only
 * buildWechatBean reads shared state, the token held in DemoCache, and the builders need no
 * particular call order.
 */
package com.brivadex.qm.booking.util;

import com.netease.nim.uikit.common.util.string.StringUtil;
import com.brivadex.qm.DemoCache;
import com.brivadex.qm.booking.model.entity.RequestOrderParBean;

public class BuildOrderBeanUtil {
    public static RequestOrderParBean buildAlipayBean(double amount, String orderId) {
        RequestOrderParBean parBean = new RequestOrderParBean();
        parBean.setAmount(amount);
        // A null or empty order id leaves bizOrderNo unset rather than sending an empty string;
        // the same check appears in each amount-based builder.
        if (!StringUtil.isEmpty(orderId)) {
            parBean.setBizOrderNo(orderId);
        }
        parBean.setPayMethod("SCAN_ALIPAY_ORG");
        return parBean;
    }

    public static RequestOrderParBean buildFlashPayBean(double amount, String orderId) {
        RequestOrderParBean parBean = new RequestOrderParBean();
        parBean.setAmount(amount);
        if (!StringUtil.isEmpty(orderId)) {
            parBean.setBizOrderNo(orderId);
        }
        parBean.setPayMethod("SCAN_UNIONPAY_ORG");
        return parBean;
    }

    public static RequestOrderParBean buildWechatBean(String openId, double amount, String orderId) {
        RequestOrderParBean parBean = new RequestOrderParBean();
        parBean.setAmount(amount);
        if (!StringUtil.isEmpty(orderId)) {
            parBean.setBizOrderNo(orderId);
        }
        parBean.setPayMethod("WECHATPAY_MINIPROGRAM_ORG");
        if (!StringUtil.isEmpty(openId)) {
            parBean.setOpenId(openId);
        }
        // The token is read from DemoCache on every call, so the bean carries whatever token is
        // cached at the moment it is built.
        parBean.setToken(DemoCache.getToken());

        return parBean;
    }

    public static RequestOrderParBean buildQuickPayBean(String orderId, double amount, String cardNo) {
        RequestOrderParBean parBean = new RequestOrderParBean();
        parBean.setPayMethod("QUICKPAY_VSP");
        parBean.setAmount(amount);
        parBean.setCardNoId(cardNo);
        if (!StringUtil.isEmpty(orderId)) {
            parBean.setBizOrderNo(orderId);
        }
        return parBean;
    }

    /**
     * Carries no amount, only the pay method and the order number, which is set even when null or
     * empty.
     */
    public static RequestOrderParBean buildBalancePayBean(String orderId) {
        RequestOrderParBean parBean = new RequestOrderParBean();
        parBean.setPayMethod("BALANCE");
        parBean.setBizOrderNo(orderId);
        return parBean;
    }

    /**
     * The caller supplies payMethod directly. Open id and card id are added only when non-empty,
     * no amount is set, and orderId is set as given.
     */
    public static RequestOrderParBean buildOrderSubBean(String payMethod, String openId, String cardNo, String orderId) {
        RequestOrderParBean parBean = new RequestOrderParBean();
        if (!StringUtil.isEmpty(openId)) {
            parBean.setOpenId(openId);
        }
        if (!StringUtil.isEmpty(cardNo)) {
            parBean.setCardNoId(cardNo);
        }
        parBean.setPayMethod(payMethod);
        parBean.setBizOrderNo(orderId);
        return parBean;
    }


}
