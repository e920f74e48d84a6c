/*
 * Presenter for a group-buy order detail screen that forwards three id-based loads: the user's
 * order detail, the group-buy details, and the related business service info. Each load goes to
 * its own model, which was bound to one view at construction. The loads are independent; nothing
 * here orders them or combines their results.
 */
package com.brivadex.qm.booking.presenter;

import com.brivadex.qm.booking.model.LoadGroupBuyInfoModel;
import com.brivadex.qm.booking.model.LoadUserOrderDetailModel;
import com.brivadex.qm.booking.view.LoadGroupBuyInfoView;
import com.brivadex.qm.booking.view.LoadUserOrderDetailView;
import com.brivadex.qm.my.model.LoadBusiInfoModel;
import com.brivadex.qm.my.view.LoadBusinessInfoView;

public class GroupBuyOrderPresenter {
    /**
     * Each of the three views is handed to exactly one model.
     */
    public GroupBuyOrderPresenter(LoadUserOrderDetailView userOrderView,LoadGroupBuyInfoView groupBuyView,
                                  LoadBusinessInfoView busiService) {
        loadUserOrderDetailModel = new LoadUserOrderDetailModel(userOrderView);
        loadGroupBuyInfoModel = new LoadGroupBuyInfoModel(groupBuyView);
        loadBusiInfoModel = new LoadBusiInfoModel(busiService);
    }
    LoadUserOrderDetailModel loadUserOrderDetailModel;
    LoadGroupBuyInfoModel loadGroupBuyInfoModel;
    LoadBusiInfoModel loadBusiInfoModel;
    /**
     * 加载用户订单详情
     */
    public void loadUserOrderDetail(String id){
        // The id is passed through unchanged; the same screen may pass different ids to the three
        // load methods.
        loadUserOrderDetailModel.loadUserOrderDetail(id);
    }
    /**
     * 拼团拼团详情
     */
    public void loadGroupBuyInfo(String id){
        loadGroupBuyInfoModel.loadGroupBuyInfo(id);
    }
    /**
     * 拼团运营服务详情
     */
    public void loadBusiInfo(String id){
        loadBusiInfoModel.loadBusiInfo(id);
    }
}
