/*
 * Builds request beans for loading activity lists and for joining an activity. Each of the three
 * list builders pairs a page bean (current page and size) with a condition bean and attaches both
 * to a new LoadActivityInfoBean. They differ only in which conditions they set, and which they
 * skip when blank. The join builder nests one goods entry inside one buy-info entry inside a
 * JoinActivityBean, taking the phone number from DemoCache.
 */
package com.brivadex.qm.explore.util;

import com.netease.nim.uikit.common.util.string.StringUtil;
import com.brivadex.qm.DemoCache;
import com.brivadex.qm.explore.bean.ActivityBean;
import com.brivadex.qm.explore.model.entity.JoinActivityBean;
import com.brivadex.qm.explore.model.entity.LoadActivityInfoBean;

import java.util.ArrayList;
import java.util.List;

public class BuildLoadDataInfo {



    public static LoadActivityInfoBean buildLoadActiInfoBean(int current,int size,String type,String day,String categoryId){
        LoadActivityInfoBean loadActivityInfoBean = new LoadActivityInfoBean();
        LoadActivityInfoBean.ActiPageBean pageBean = new LoadActivityInfoBean.ActiPageBean();
        LoadActivityInfoBean.ActiConditionBean conditionBean = new LoadActivityInfoBean.ActiConditionBean();
        pageBean.setCurrent(current);
        pageBean.setSize(size);
        conditionBean.setType(type);
        conditionBean.setDay(day);
        // The equals call is made on the literal, so a null categoryId passes safely on to the
        // isEmpty check instead of throwing; "12" is set, while "0", "" or null leave the category
        // unset.
        if (!"0".equals(categoryId) && !StringUtil.isEmpty(categoryId)){ //"0"或空表示查询全部分类
            conditionBean.setCategoryId(categoryId);
        }

        loadActivityInfoBean.setCondition(conditionBean);
        loadActivityInfoBean.setPage(pageBean);
        return  loadActivityInfoBean;
    }

    /**
     * Unlike buildLoadActiInfoBean, type is set even when blank and authorLoad is always set,
     * while the relation status is added only when userUseType is non-empty.
     */
    public static LoadActivityInfoBean loadMyActivityBean(int current,int size,String type, boolean authorLoad,String userUseType){

        LoadActivityInfoBean loadActivityInfoBean = new LoadActivityInfoBean();
        LoadActivityInfoBean.ActiPageBean pageBean = new LoadActivityInfoBean.ActiPageBean();
        LoadActivityInfoBean.ActiConditionBean conditionBean = new LoadActivityInfoBean.ActiConditionBean();
        pageBean.setCurrent(current);
        pageBean.setSize(size);
        conditionBean.setType(type);
        conditionBean.setAuthorLoad(authorLoad);

        if (!StringUtil.isEmpty(userUseType))
            conditionBean.setActivityUserRelationStatus(userUseType);
        loadActivityInfoBean.setCondition(conditionBean);
        loadActivityInfoBean.setPage(pageBean);
        return  loadActivityInfoBean;
    }

    public static LoadActivityInfoBean loadMyAllActivityBean(int current,int size,String type){
        LoadActivityInfoBean loadActivityInfoBean = new LoadActivityInfoBean();
        LoadActivityInfoBean.ActiPageBean pageBean = new LoadActivityInfoBean.ActiPageBean();
        LoadActivityInfoBean.ActiConditionBean conditionBean = new LoadActivityInfoBean.ActiConditionBean();
        pageBean.setCurrent(current);
        pageBean.setSize(size);
        // With a blank type, this method sets no condition fields, and only the page values are
        // filled in.
        if (!StringUtil.isEmpty(type))
            conditionBean.setType(type);
        loadActivityInfoBean.setCondition(conditionBean);
        loadActivityInfoBean.setPage(pageBean);
        return  loadActivityInfoBean;
    }

    /**
     * Produces a single-item order: one buy-info entry whose merchant id is the applying user's
     * id, holding one goods entry whose product id is the activity id. The codes "1", "3" and "4"
     * are fixed and pass through unchanged.
     */
    public static JoinActivityBean getJoinActivityBean(ActivityBean activityBean, ActivityBean.ApplyUserBean applyUserBean){
        JoinActivityBean joinActivityBean = new JoinActivityBean();
        joinActivityBean.setOrderType("1");
        joinActivityBean.setOrderChannel("3");

        List<JoinActivityBean.BuyInfoSetBean> buyInfoSet = new ArrayList<>();
        JoinActivityBean.BuyInfoSetBean buyInfoSetBean = new JoinActivityBean.BuyInfoSetBean();
        buyInfoSetBean.setOrderBusinessType("4");
        // The phone comes from the cached current user, not from applyUserBean.
        buyInfoSetBean.setPhone(DemoCache.getUserPhone());
        buyInfoSetBean.setMerchantId(applyUserBean.getUserId());// 门店ID
        List<JoinActivityBean.GoodsSetBean> goodsSets = new ArrayList<>();
        JoinActivityBean.GoodsSetBean goodsSetBean = new JoinActivityBean.GoodsSetBean();
        goodsSetBean.setProductId(activityBean.getId());// 活动ID
        goodsSets.add(goodsSetBean);
        buyInfoSetBean.setGoodsSet(goodsSets);


        buyInfoSet.add(buyInfoSetBean);
        joinActivityBean.setBuyInfoSet(buyInfoSet);

        return  joinActivityBean;
    }

}
