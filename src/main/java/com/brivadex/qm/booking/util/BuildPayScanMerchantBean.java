/*
 * Wraps a single scan-to-pay purchase into the nested order structure. The result is one
 * PayMerchantPerSubBean holding a list with exactly one buy-info entry, which in turn holds a list
 * with exactly one goods entry carrying the amount. Channel, order type and business type are
 * fixed codes, so every call produces the same shape of order and differs only in amount,
 * merchant, bean count and remark.
 */
package com.brivadex.qm.booking.util;

import com.netease.nim.uikit.common.util.string.StringUtil;
import com.brivadex.qm.booking.model.entity.PayMerchantPerSubBean;

import java.util.ArrayList;
import java.util.List;

public class BuildPayScanMerchantBean {

    public static PayMerchantPerSubBean buildPayScanMerchant(String businessType, double amount, String merchantId, int pingAnNumber, String remark) {
        PayMerchantPerSubBean bean = new PayMerchantPerSubBean();
        bean.setOrderChannel("3"); //0：订单渠道--新增josn  线下扫码 3：扫码信息录入
        bean.setOrderType("1"); //订单类型 1：商家订单 2：运营订单（自主业务订单）
        List<PayMerchantPerSubBean.BuyInfoSetBean> setSets = new ArrayList<>();

        PayMerchantPerSubBean.BuyInfoSetBean perBuyInfo = new PayMerchantPerSubBean.BuyInfoSetBean();

        perBuyInfo.setOrderBusinessType("6");//订单业务类型-扫码业务（addrOrderBusinessType枚举类）：   6-扫码用户   7-管理员
        List<PayMerchantPerSubBean.goodsSetBean> goodsListSub = new ArrayList<>();
        PayMerchantPerSubBean.goodsSetBean goodsSubBean = new PayMerchantPerSubBean.goodsSetBean();
        // The amount is sent as the double's string form, e.g. 12.5 becomes "12.5" and 10 becomes
        // "10.0".
        goodsSubBean.setAmount(String.valueOf(amount));
        goodsListSub.add(goodsSubBean);
        perBuyInfo.setGoodsSet(goodsListSub); // 商品信息

        // The bean count is always stringified and set, so 0 is sent as "0" rather than left out.
        perBuyInfo.setPingAnNumber(String.valueOf(pingAnNumber));// 平安豆
        perBuyInfo.setMerchantId(merchantId);
        // A null or empty remark leaves userRemark unset.
        if (!StringUtil.isEmpty(remark)) {
            perBuyInfo.setUserRemark(remark);
        }
        setSets.add(perBuyInfo);
        bean.setBuyInfoSet(setSets);
        return bean;
    }
}
