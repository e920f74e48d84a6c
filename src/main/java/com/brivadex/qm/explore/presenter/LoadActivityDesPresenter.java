/*
 * Presenter for an activity's detail screen. It builds three models, each on its own view, and
 * passes detail loading, joining and reporting to them unchanged. The models share no state in
 * this class, so this class allows the calls in any order. Each outcome reaches only the view that
 * was supplied for that action.
 */
package com.brivadex.qm.explore.presenter;

import com.brivadex.qm.explore.model.JoinActivityModel;
import com.brivadex.qm.explore.model.LoadActivityDesModel;
import com.brivadex.qm.explore.model.entity.JoinActivityBean;
import com.brivadex.qm.explore.view.JoinActivityResultView;
import com.brivadex.qm.explore.view.LoadActivityDesInfoView;
import com.brivadex.qm.my.model.ReportInfoModel;
import com.brivadex.qm.my.view.OnReportInfoView;

public class LoadActivityDesPresenter {
    LoadActivityDesModel desModel;
    JoinActivityModel joinActivityModel;
    ReportInfoModel reportInfoModel;

    public LoadActivityDesPresenter(LoadActivityDesInfoView desInfoView, JoinActivityResultView joinActivityResultView, OnReportInfoView reportInfoView) {
        desModel = new LoadActivityDesModel(desInfoView);
        joinActivityModel = new JoinActivityModel(joinActivityResultView);
        reportInfoModel = new ReportInfoModel(reportInfoView);
    }

    public void loadActiDetailInfo(String activityId) {
        desModel.loadActiDetailInfo(activityId);
    }

    public void joinActivity(JoinActivityBean bean) {
        joinActivityModel.joinActivity(bean);
    }

    public void reportInfo(String userId, String msg) {
        reportInfoModel.reportInfo(userId, msg);
    }
}
