/*
 * Picks one delivery label for a shop from its delivery type codes. Self delivery within range
 * takes priority and shows either the fee or a free-delivery text. Otherwise the method returns
 * the pickup or pay-in-shop label if present, then the express label, and falls back to
 * pay-in-shop.
 */
package com.brivadex.qm.booking.util;

import android.content.Context;

import com.netease.nim.uikit.common.util.string.StringUtil;
import com.brivadex.qm.DemoCache;
import com.brivadex.qm.R;
import com.brivadex.qm.booking.bean.BusiShopDataBean;
import com.brivadex.qm.util.NumberUtil;

import java.util.List;

public class LifeDeliveryUtil {

    public static String getDeliveryMethod(Context context, BusiShopDataBean busiShopDataBean) {
        // A null shop gives an empty string. A null type list behaves like an empty one and
        // reaches the pay-in-shop default.
        if(busiShopDataBean == null ){
            return "";
        }
        List<String> deliveryTypeSets = busiShopDataBean.getDeliveryTypeSet();
        String methodStr = "";
        int size = deliveryTypeSets == null?0:deliveryTypeSets.size();
        String onlyShangMenMethod = "";
        String onlyKuaidi = "";
        for(int i = 0 ;i<size;i++){
            if("0".equals(deliveryTypeSets.get(i))){//0-自主配送
                // Code "0" counts only when isInDeliveryDistance is true; otherwise it is ignored
                // and the scan continues.
                if(busiShopDataBean.isInDeliveryDistance()){
                    // A positive fee shows the fee label, the fee from NumberUtil.removeDouble0
                    // and the unit. Zero or less shows free delivery, with DemoCache's distance
                    // appended when positive, e.g. 3 gives "(3km内)".
                    if(busiShopDataBean.getDeliveryFee() > 0){
                        methodStr = context.getString(R.string.peisongfei_) + NumberUtil.removeDouble0(busiShopDataBean.getDeliveryFee()) + context.getString(R.string.yuan);
                    }else {
                        methodStr = context.getString(R.string.free_send);
                        if(DemoCache.getDistributionDistance()>0){
                            methodStr = methodStr + "(" + DemoCache.getDistributionDistance() +"km内)";
                        }
                    }
                    // Stopping here keeps later codes from being examined once an in-range
                    // self-delivery label is chosen.
                    break;
                }
            }else if("3".equals(deliveryTypeSets.get(i))){
                // Codes "3" and "1" write the same variable, so whichever appears later in the
                // list decides that label.
                onlyShangMenMethod = context.getString(R.string.only_support_pay_in_shop);
            }else if("1".equals(deliveryTypeSets.get(i))){
                onlyShangMenMethod = context.getString(R.string.only_support_ziqu);
            }else if("2".equals(deliveryTypeSets.get(i))){
                onlyKuaidi = context.getString(R.string.kuaidi_send);
            }
        }
        if(StringUtil.isEmpty(methodStr)){
            if(StringUtil.isEmpty(onlyShangMenMethod)){
                if(StringUtil.isEmpty(onlyKuaidi)){
                    onlyShangMenMethod = context.getString(R.string.only_support_pay_in_shop);
                }else {
                    onlyShangMenMethod = onlyKuaidi;
                }
            }
            return onlyShangMenMethod;
        }
        return methodStr;
    }
}
