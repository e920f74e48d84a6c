/*
 * Builds server payloads for venue categories: a sort list numbering every category by its list
 * position, and a delete list of maps holding the categoryId of each checked category.
 */
package com.brivadex.qm.business.util;

import com.netease.nim.uikit.common.util.string.StringUtil;
import com.brivadex.qm.business.bean.BusiVenueCateBean;
import com.brivadex.qm.business.model.entity.VenueSortProSubBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BuildVenueCateUtil {

    /**
     * 构建场地类型排序对象，该对象传给服务器
     */
    public static List<VenueSortProSubBean> buildSortVenueSiteBean(List<BusiVenueCateBean> cateList, String merchantId) {
        List<VenueSortProSubBean> list = new ArrayList<VenueSortProSubBean>();

        int size = cateList == null ? 0 : cateList.size();
        for (int i = 0; i < size; i++) {
            BusiVenueCateBean businessBean = cateList.get(i);
            VenueSortProSubBean bean = new VenueSortProSubBean();
            bean.setCategoryId(businessBean.getCategoryId());
            // Position in the list is the sort value, starting at 0.
            bean.setSort(i);
            // Unlike the delete path, merchantId is set here even when it is empty or null.
            bean.setMerchantId(merchantId);
            list.add(bean);
        }
        return list;
    }

    /**
     * 删除场地类型
     */
    public static List<Map<String, String>> buildDelVenueCateBean(List<BusiVenueCateBean> cateList, String merchantId) {
        return getSelectIds(cateList, merchantId);
    }


    private static List<Map<String, String>> getSelectIds(List<BusiVenueCateBean> cateList, String merchantId) {

        // A null list returns null, while a list with nothing checked returns an empty list.
        if (cateList == null) {
            return null;
        }
        List<Map<String, String>> cateMapList = new ArrayList<Map<String, String>>();
        for (BusiVenueCateBean venueCateBean : cateList) {
            if (venueCateBean.isChecked()) {
                Map<String, String> map = new HashMap<String, String>();
                map.put("categoryId", venueCateBean.getCategoryId());
                // The merchantId entry is left out when merchantId is empty, so the map then holds
                // only categoryId.
                if (!StringUtil.isEmpty(merchantId)) {
                    map.put("merchantId", merchantId);
                }
                cateMapList.add(map);
            }
        }
        return cateMapList;
    }

}
