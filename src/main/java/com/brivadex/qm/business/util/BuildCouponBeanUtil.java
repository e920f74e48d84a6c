/*
 * Turns coupon beans into the IdsBean request body sent to the server: each coupon's order
 * consumption code goes into the id list and a merchant id goes into the key, for one coupon or
 * for a whole list.
 */
package com.brivadex.qm.business.util;

import com.brivadex.qm.booking.model.entity.IdsBean;
import com.brivadex.qm.my.bean.CouponCodeBean;

import java.util.List;

public class BuildCouponBeanUtil {

    /**
     * 构建传给服务器更新数据
     */
    public static IdsBean buildCouponBean(CouponCodeBean couponBean){
        if (couponBean == null) {
            return null;
        }
        String orderConCode = couponBean.getOrderConsumptionCode();
        String merchantId = couponBean.getMerchantId();
        IdsBean bean = new IdsBean();
        // A single coupon yields a one-element id list.
        String[] ids = new String[]{orderConCode};
        bean.setIdList(ids);
        bean.setKey(merchantId);
        return bean;
    }

    //构建实体
    public static IdsBean buildCouponBeanList(List<CouponCodeBean> couponBeanList) {
        if (couponBeanList == null) {
            return null;
        }
        int size = couponBeanList.size();
        IdsBean bean = new IdsBean();
        String[] idList = new String[size];
        String mId = "";

        for (int i = 0; i < size; i++) {
            CouponCodeBean couponCodeBean  = couponBeanList.get(i);
            idList[i] = couponCodeBean.getOrderConsumptionCode();
            // Each pass overwrites mId, so the key is the merchant id of the last coupon; an empty
            // list leaves the id array empty and the key at its starting value.
            mId = couponCodeBean.getMerchantId();
        }
        bean.setIdList(idList);
        bean.setKey(mId);
        return bean;
    }
}
