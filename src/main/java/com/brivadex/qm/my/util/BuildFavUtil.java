/*
 * Builds the request beans for the favorites feature: one to add a favorite, one to page through
 * the user's favorites near a given location, and one to request details for a list of favorites
 * by their ids.
 */
package com.brivadex.qm.my.util;

import com.brivadex.qm.booking.model.entity.IdsBean;
import com.brivadex.qm.booking.model.entity.LoadMyFavSubBean;
import com.brivadex.qm.my.bean.MyFavStrBean;
import com.brivadex.qm.my.model.entity.AddFavSubBean;

import java.util.List;

public class BuildFavUtil {

    /**
     *  构建 添加 收藏记录 参数
     */
    public static AddFavSubBean buildAddFavBean(String objectId, String objectStr) {
        AddFavSubBean addFavSubBean = new AddFavSubBean();
                // The second argument becomes the type and the first becomes the related id, so
                // callers pass the id before the type string.
                addFavSubBean.setType(objectStr);
                addFavSubBean.setRelatedId(objectId);
        return addFavSubBean;
    }

    /**
     *  构建 分页 获取 收藏记录 参数
     */
    public static LoadMyFavSubBean buildLoadMyFavBean(int current, double userLat, double userLon) {

        LoadMyFavSubBean loadMyFavSubBean = new LoadMyFavSubBean();
        LoadMyFavSubBean.PageBean pageBean = new LoadMyFavSubBean.PageBean();
        LoadMyFavSubBean.ConditionBean conditionBean = new LoadMyFavSubBean.ConditionBean();

                // Pages hold 25 entries. The latitude and longitude go into the condition
                // unchanged.
                pageBean.setCurrent(current);
                pageBean.setSize(25);
        loadMyFavSubBean.setPage(pageBean);

                conditionBean.setUserLat(userLat);
                conditionBean.setUserLon(userLon);
        loadMyFavSubBean.setCondition(conditionBean);

        return loadMyFavSubBean;
    }

    /**
     *  构建 获取 收藏 详情 参数
     */
    public static IdsBean buildFavIdsBean(List<MyFavStrBean.MyFavBean> favBeanList) {
        // A null list gives an empty id array. For example, three favorites give a three-element
        // array in the same order. A null id is copied into the array as null.
        String[] idList = new String[favBeanList == null ? 0:favBeanList.size()];
        for (int i=0;i<idList.length;i++){
            idList[i] = favBeanList.get(i).getId();
        }

        IdsBean idsBean = new IdsBean();
                idsBean.setIdList(idList);
        return idsBean;
    }
}
