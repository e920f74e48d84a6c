/*
 * Builds paged LoadDyDataBean queries with a fixed page size, each tagged with the cached current
 * user id and user type "0". The second builder also sets the user whose entries are requested.
 */
package com.brivadex.qm.explore.util;

import com.brivadex.qm.DemoCache;
import com.brivadex.qm.my.model.entity.LoadDyDataBean;

public class BuildLoadDyData {

    /**
     * Page size used by both builders, so changing it changes every request built here.
     */
    private static final int Size = 20;
    //查询用户全部动态
    public static LoadDyDataBean buildAllDyDataBean(int currentPage){
        LoadDyDataBean allDyDataBean = new LoadDyDataBean();

        LoadDyDataBean.PageDyBean dyBean = new LoadDyDataBean.PageDyBean();
        dyBean.setCurrent(currentPage);
        dyBean.setSize(Size);
        allDyDataBean.setPage(dyBean);


        LoadDyDataBean.ConditionDyBean conditionDyBean = new LoadDyDataBean.ConditionDyBean();
        conditionDyBean.setCurrentUserId(DemoCache.getUserId());
        conditionDyBean.setUserType("0");
        allDyDataBean.setCondition(conditionDyBean);


        return  allDyDataBean;
    }


    //查询某人id为userId的人的某些动态
    public static LoadDyDataBean buildPersonDyByIdBean(int currentPage,String userId){
        LoadDyDataBean personDyDataBean = new LoadDyDataBean();

        LoadDyDataBean.PageDyBean dyBean = new LoadDyDataBean.PageDyBean();
        dyBean.setCurrent(currentPage);
        dyBean.setSize(Size);

        LoadDyDataBean.ConditionDyBean conditionDyBean = new LoadDyDataBean.ConditionDyBean();
        conditionDyBean.setCurrentUserId(DemoCache.getUserId());
        // userId picks whose entries are fetched, while currentUserId still comes from DemoCache.
        conditionDyBean.setUserId(userId);
        conditionDyBean.setUserType("0");
        personDyDataBean.setCondition(conditionDyBean);

        personDyDataBean.setPage(dyBean);
        return  personDyDataBean;
    }
}
