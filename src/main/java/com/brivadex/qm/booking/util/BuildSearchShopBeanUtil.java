/*
 * Builds paged shop-search request bodies with 25 results per page. getRequestDataBean combines
 * optional category ids, a name, an optional city and, when DemoCache holds a location, the user's
 * coordinates, with orderByDistance fixed to "0". getWeiShangDataBean sets only the weiFlag code
 * and an optional name. Both leave a condition field unset when its optional input is empty.
 */
package com.brivadex.qm.booking.util;

import com.netease.nim.uikit.common.util.string.StringUtil;
import com.brivadex.qm.DemoCache;
import com.brivadex.qm.booking.model.entity.BusiShopDataSubBean;

import java.util.List;

public class BuildSearchShopBeanUtil {

    public static BusiShopDataSubBean getRequestDataBean(int current, String pro, String shopType, String cityStr, List<String> categorys) {
        BusiShopDataSubBean busiShopData = new BusiShopDataSubBean();
        BusiShopDataSubBean.Page pageSubBeans = new BusiShopDataSubBean.Page();
        pageSubBeans.setSize(25);
        pageSubBeans.setCurrent(current);
        BusiShopDataSubBean.Condition requestDysBean = new BusiShopDataSubBean.Condition();

        // The list is copied into an array because the condition takes String[], e.g. ["12","30"]
        // becomes {"12","30"}. A null or empty list leaves categoryIdList unset.
        if (categorys != null && !categorys.isEmpty()) {
            int size = categorys.size();
            String[] strings = new String[size];
            for (int i = 0; i < size; i++) {
                strings[i] = categorys.get(i);
            }
            requestDysBean.setCategoryIdList(strings);
        }
        // shopType is written to the name field without a check, so null or empty is passed
        // through as is.
        requestDysBean.setName(shopType);
        requestDysBean.setOrderByDistance("0");
        if (!StringUtil.isEmpty(cityStr)) {

            requestDysBean.setCity(cityStr);
        }
        // Latitude and longitude are attached only when a location has been cached, and each is
        // converted with String.valueOf.
        if (DemoCache.getLocationBean() != null) {

            requestDysBean.setUserLat(String.valueOf(DemoCache.getLocationBean().getLatitude()));
            requestDysBean.setUserLon(String.valueOf(DemoCache.getLocationBean().getLongitude()));
        }
        busiShopData.setPage(pageSubBeans);
        busiShopData.setCondition(requestDysBean);
        return busiShopData;
    }

    public static BusiShopDataSubBean getWeiShangDataBean(int current, String name) {
        BusiShopDataSubBean busiShopData = new BusiShopDataSubBean();
        BusiShopDataSubBean.Page pageSubBeans = new BusiShopDataSubBean.Page();
        pageSubBeans.setSize(25);
        pageSubBeans.setCurrent(current);
        BusiShopDataSubBean.Condition requestDysBean = new BusiShopDataSubBean.Condition();

        requestDysBean.setWeiFlag("0");//微商 softwareMerchant   0：软件登陆用户    1：浏览器用户
        if (!StringUtil.isEmpty(name)) {
            requestDysBean.setName(name);//     微商名字
        }
        busiShopData.setPage(pageSubBeans);
        busiShopData.setCondition(requestDysBean);
        return busiShopData;
    }

}
