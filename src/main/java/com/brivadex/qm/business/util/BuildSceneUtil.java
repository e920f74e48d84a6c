/*
 * Packages venue-site list state into server request bodies: a sort entry per site taken from its
 * list position, and, for checked sites only, an id array wrapped in a status-change or delete
 * request. The private getSelectIds collects the checked ids for both of those builders, which
 * return null when nothing is checked; merchantId is added only when non-empty.
 */
package com.brivadex.qm.business.util;

import com.netease.nim.uikit.common.util.string.StringUtil;
import com.brivadex.qm.booking.model.entity.IdsBean;
import com.brivadex.qm.business.bean.VenueSiteBean;
import com.brivadex.qm.business.model.entity.IdsStatusBean;
import com.brivadex.qm.business.model.entity.VenueSortBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 封装场地操作对象，传给服务器
 */
public class BuildSceneUtil {

    //构建场地排序对象
    public static List<VenueSortBean> buildSortVenueSiteBean(List<VenueSiteBean> venSiteList, String merchantId) {
       List<VenueSortBean> list = new ArrayList<VenueSortBean>();
        // A null list yields an empty result rather than null.
        int size = venSiteList == null ? 0 : venSiteList.size();
        for (int i = 0; i < size; i++) {
            VenueSiteBean venSiteBean = venSiteList.get(i);
            VenueSortBean bean = new VenueSortBean();
            bean.setId(venSiteBean.getId());
            // The sort value is the list index, so the order in the list becomes the saved order;
            // e.g. the third site gets 2.
            bean.setSort(i);
            if (!StringUtil.isEmpty(merchantId)) {
                bean.setMerchantId(merchantId);
            }
            list.add(bean);
        }
        return list;
    }

    /**
     * 修改场地状态
     */
    public static IdsStatusBean buildChangeVenueStatusBean(List<VenueSiteBean> venSiteList,
                                                      String enableStatus, String merchantId) {
         IdsStatusBean statusBean = new IdsStatusBean();

        String[] selectIds = getSelectIds(venSiteList);
        // A null list or no checked site gives null, so the caller gets no request object.
        if (selectIds == null || selectIds.length == 0) {
            return null;
        }

        statusBean.setEnable(enableStatus);
        statusBean.setIdList(selectIds);

        if (!StringUtil.isEmpty(merchantId)) {
            statusBean.setKey(merchantId);
        }
        return statusBean;
    }

    /**
     * 构建删除场地对象
     */
    public static IdsBean buildDelVenueBean(List<VenueSiteBean> venSiteList, String merchantId) {
        IdsBean idsBean = new IdsBean();
        String[] selectIds = getSelectIds(venSiteList);
        idsBean.setIdList(selectIds);

        if (!StringUtil.isEmpty(merchantId)) {
            idsBean.setKey(merchantId);
        }
        // The id list and key are set before this check, but an empty or null selection still
        // discards the bean and returns null.
        if (selectIds == null || selectIds.length == 0) {
            return null;
        }
        return idsBean;
    }


    private static String[] getSelectIds(List<VenueSiteBean> venSiteList) {
       if (venSiteList == null) {
            return null;
        }
        List<String> list = new ArrayList<String>();
        for (VenueSiteBean venSiteBean : venSiteList) {
            // Only checked sites are collected, in list order.
            if (venSiteBean.isChecked()) {
                list.add(venSiteBean.getId());
            }
        }

        int size = list.size();
        // Copied into an array because the request beans take String[]; zero checked sites gives a
        // zero-length array, not null.
        String[] selectIds = new String[size];
        for (int i = 0; i < size; i++) {
            selectIds[i] = list.get(i);
        }
        return selectIds;
    }

}
