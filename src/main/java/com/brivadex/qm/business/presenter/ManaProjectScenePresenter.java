/*
 * Sorts and deletes venue categories through one model; sortVenueCate and delVenueCate share it
 * and so share its view.
 */
package com.brivadex.qm.business.presenter;

import com.brivadex.qm.business.model.SortVenueCateModel;
import com.brivadex.qm.business.model.entity.VenueSortProSubBean;
import com.brivadex.qm.business.view.SortVenueCateView;

import java.util.List;
import java.util.Map;

public class ManaProjectScenePresenter {
    SortVenueCateModel sortVenueCateModel;

    public ManaProjectScenePresenter(SortVenueCateView sortVenueCateView)
    {
        sortVenueCateModel=new SortVenueCateModel(sortVenueCateView);
    }

    public void sortVenueCate(List<VenueSortProSubBean> sorts)
    {
        sortVenueCateModel.sortVenueCate(sorts);
    }

    /**
     * Ids arrive as a list of string maps rather than a typed bean, and are forwarded unchanged.
     */
    public void delVenueCate(List<Map<String,String>> ids)
    {
        sortVenueCateModel.delVenueCate(ids);
    }
}
