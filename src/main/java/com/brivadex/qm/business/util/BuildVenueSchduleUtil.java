/*
 * Turns venue schedule entries into IdsSchduleBean lists for the server, one bean per entry with
 * no selection filter. Both builders apply one status to every entry and add merchantId only when
 * non-empty; they differ only in where the price comes from.
 */
package com.brivadex.qm.business.util;

import com.netease.nim.uikit.common.util.string.StringUtil;
import com.brivadex.qm.business.bean.VenueScheduleBean;
import com.brivadex.qm.business.model.entity.IdsSchduleBean;

import java.util.ArrayList;
import java.util.List;

public class BuildVenueSchduleUtil {

    public static List<IdsSchduleBean> buildEditSchduelBean(List<VenueScheduleBean> schduleList,
                                                            double schPrice, String schStatus,String merchantId) {
        List<IdsSchduleBean> list = new ArrayList<IdsSchduleBean>();
        // A null list gives an empty list, so the caller always gets a list back.
        int size = schduleList == null ? 0 : schduleList.size();
        for (int i = 0; i < size; i++) {
            VenueScheduleBean bean = schduleList.get(i);
            IdsSchduleBean idsSchduleBean = new IdsSchduleBean();
            idsSchduleBean.setId(bean.getId());
            idsSchduleBean.setStatus(schStatus);
            // Every entry gets the same price, replacing its own; e.g. three slots with different
            // prices all become schPrice.
            idsSchduleBean.setPrice(schPrice);
            if(!StringUtil.isEmpty(merchantId)) {
                idsSchduleBean.setMerchantId(merchantId);
            }
            list.add(idsSchduleBean);
        }
        return list;
    }


    public static List<IdsSchduleBean> buildChangeSchduleStatusBean(List<VenueScheduleBean> schduleList,
                                                                    String schStatus, String merchantId) {
        List<IdsSchduleBean> list = new ArrayList<IdsSchduleBean>();
        int size = schduleList == null ? 0 : schduleList.size();
        for (int i = 0; i < size; i++) {
            VenueScheduleBean bean = schduleList.get(i);
            IdsSchduleBean idsSchduleBean = new IdsSchduleBean();
            idsSchduleBean.setId(bean.getId());
            idsSchduleBean.setStatus(schStatus);
            // Keeps each entry's existing price, so only the status changes.
            idsSchduleBean.setPrice(bean.getPrice());
            if(!StringUtil.isEmpty(merchantId)) {
                idsSchduleBean.setMerchantId(merchantId);
            }
            list.add(idsSchduleBean);
        }
        return list;
    }



}
