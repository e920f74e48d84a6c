/*
 * Builds the paged query for a merchant's dynamic feed. It asks for page current with 25 entries
 * and uses a condition tied to the current user id from DemoCache, the given merchant and a fixed
 * user type.
 */
package com.brivadex.qm.booking.util;

import com.brivadex.qm.DemoCache;
import com.brivadex.qm.my.model.entity.LoadDyDataBean;

public class BuildSceneBeanUtil {
    public static LoadDyDataBean getLoadBusiDyBean(int current, String merchantId) {
        LoadDyDataBean loadBusiDyBean = new LoadDyDataBean();
        LoadDyDataBean.PageDyBean pageSubBeans = new LoadDyDataBean.PageDyBean();
        LoadDyDataBean.ConditionDyBean requestDysBean = new LoadDyDataBean.ConditionDyBean();
        pageSubBeans.setSize(25);
        pageSubBeans.setCurrent(current);
        loadBusiDyBean.setPage(pageSubBeans);
        requestDysBean.setCurrentUserId(DemoCache.getUserId());
        requestDysBean.setMerchantId(merchantId);
        requestDysBean.setUserType("1");//0：享惠用户    1：惠聊用户
        loadBusiDyBean.setCondition(requestDysBean);
        return loadBusiDyBean;
    }
}
