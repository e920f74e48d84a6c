/*
 * Gathers the scene detail screen's actions behind one object: free time-slot lookup, scene detail
 * loading, feed loading and paging, favouriting, feed deletion and reporting. Each method forwards
 * its arguments to one of six models built in the constructor, and feed loading also adds a fixed
 * flag. Favouriting and the favourite check share one model, so both go through the same favourite
 * result view.
 */
package com.brivadex.qm.booking.presenter;

import com.brivadex.qm.booking.model.LoadSceneDetailInfoModel;
import com.brivadex.qm.booking.model.RequestSceneDetailModel;
import com.brivadex.qm.booking.view.LoadSceneDetailInfoView;
import com.brivadex.qm.booking.view.RequestSceneDetailView;
import com.brivadex.qm.explore.model.DelMyDyModel;
import com.brivadex.qm.explore.model.LoadAllDyDataModel;
import com.brivadex.qm.explore.view.DelMyDyView;
import com.brivadex.qm.explore.view.LoadAllDyDataView;
import com.brivadex.qm.my.model.AddFavModel;
import com.brivadex.qm.my.model.ReportInfoModel;
import com.brivadex.qm.my.model.entity.AddFavSubBean;
import com.brivadex.qm.my.model.entity.LoadDyDataBean;
import com.brivadex.qm.my.view.AddFavResultView;
import com.brivadex.qm.my.view.OnReportInfoView;

public class RequestSceneDetailPresenter {
    RequestSceneDetailModel model;
    LoadAllDyDataModel allDyDataModel;
    AddFavModel addFavModel;
    DelMyDyModel delMyDyModel;
    ReportInfoModel reportInfoModel;
    LoadSceneDetailInfoModel detailInfoModel;

    /**
     * Each model receives the view passed in the matching position, so argument order decides
     * which view each model is tied to.
     */
    public RequestSceneDetailPresenter(RequestSceneDetailView view, LoadAllDyDataView dyDataView,
                                       AddFavResultView favResultView, DelMyDyView delMyDyView, OnReportInfoView reportInfoView, LoadSceneDetailInfoView detailInfoView) {
        model = new RequestSceneDetailModel(view);
        allDyDataModel = new LoadAllDyDataModel(dyDataView);
        addFavModel = new AddFavModel(favResultView);
        delMyDyModel = new DelMyDyModel(delMyDyView);
        reportInfoModel = new ReportInfoModel(reportInfoView);
        detailInfoModel = new LoadSceneDetailInfoModel(detailInfoView);
    }

    /**
     * 根据场地ID获取空闲时段
     *
     * @param date
     * @param sceneId
     * @param shopId
     */
    public void requestSchduleData(String date, String sceneId, String shopId) {
        // The same slot lookup also exists in RequestSceneSchdulePresenter, but there it goes
        // through a separate model instance.
        model.requestSchduleData(date, sceneId, shopId);
    }


    /**
     * 获取所有动态信息
     *
     * @param subBean
     * @param isRefresh
     */
    public void loadAllDyData(LoadDyDataBean subBean, boolean isRefresh) {
        // The middle argument is always true whatever the caller wants; only the refresh choice
        // comes from the caller, as the last argument.
        allDyDataModel.loadAllDyData(subBean, true, isRefresh);
    }

    /**
     * 更多所有动态信息
     *
     * @param subBean
     */
    public void loadMoreAllDyData(LoadDyDataBean subBean) {
        allDyDataModel.loadMoreAllDyData(subBean);
    }

    /**
     * 添加收藏
     *
     * @param subBean
     */
    public void addFav(AddFavSubBean subBean) {
        addFavModel.addFav(subBean);
    }


    /**
     * 删除动态
     *
     * @param dyId
     */
    public void delMyDy(String dyId) {
        delMyDyModel.delMyDy(dyId);
    }


    /**
     * 是否已收藏
     *
     * @param targetId
     * @param userId
     */
    public void isHadFav(String targetId, String userId) {
        // Uses the same model as addFav, so checking the favourite state and adding a favourite
        // both reach the one favourite result view.
        addFavModel.isHadFav(targetId, userId);
    }

    /**
     * 举报
     *
     * @param id
     * @param reason
     */
    public void reportInfo(String id, String reason) {
        reportInfoModel.reportInfo(id, reason);
    }


    /**
     * 加载场地详情信息
     *
     * @param sceneId
     */
    public void loadSceneDetail(String sceneId) {
        detailInfoModel.loadSceneDetail(sceneId);
    }
}
