/*
 * Serves a Dy detail screen by spreading calls over five models, each built in the constructor
 * around the matching view. The detail model handles loading the item, the initial and loadMore
 * comment requests, writing comments and deleting comments. The other four handle doZan on the
 * item, doZan on a comment, attenUser and isUserAtten, and reports. Each method forwards its
 * arguments unchanged, and the presenter keeps no list or page state.
 */
package com.brivadex.qm.my.presenter;

import com.brivadex.qm.explore.model.DoZanFromDyModel;
import com.brivadex.qm.explore.view.DoZanFromDyView;
import com.brivadex.qm.my.model.DoZanCommentModel;
import com.brivadex.qm.my.model.LoadDyDetailModel;
import com.brivadex.qm.my.model.ReportInfoModel;
import com.brivadex.qm.my.model.UserAttenModel;
import com.brivadex.qm.my.model.entity.DyCommentSubBean;
import com.brivadex.qm.my.model.entity.WriteDyCommentBean;
import com.brivadex.qm.my.view.DoZamCommentView;
import com.brivadex.qm.my.view.DyDetailInfoView;
import com.brivadex.qm.my.view.OnReportInfoView;
import com.brivadex.qm.my.view.UserAttenView;

import javax.inject.Inject;

public class LoadDyDetailPresenter {
    LoadDyDetailModel dyDetailModel;
    DoZanFromDyModel zanFromDyModel;
    DoZanCommentModel doZanCommentModel;
    UserAttenModel userAttenModel;
    ReportInfoModel reportInfoModel;

    @Inject
    public LoadDyDetailPresenter(DyDetailInfoView dyDetailInfoView, DoZanFromDyView doZanFromDyView,
                                 DoZamCommentView doZamCommentView, UserAttenView userAttenView,
                                 OnReportInfoView onReportInfoView) {
        dyDetailModel = new LoadDyDetailModel(dyDetailInfoView);
        zanFromDyModel = new DoZanFromDyModel(doZanFromDyView);
        doZanCommentModel = new DoZanCommentModel(doZamCommentView);
        userAttenModel = new UserAttenModel(userAttenView);
        reportInfoModel = new ReportInfoModel(onReportInfoView);
    }

    public void loadDyDetailInfo(String dyId, String userId) {
        dyDetailModel.loadDyDetailInfo(dyId, userId);
    }

    /**
     * This method and loadMoreDyCommentData take the same bean type, so the method called, not the
     * bean, decides which model request runs.
     */
    public void loadDyCommentData(DyCommentSubBean dyCommentSubBean) {
        dyDetailModel.loadDyCommentData(dyCommentSubBean);
    }

    public void loadMoreDyCommentData(DyCommentSubBean dyCommentSubBean) {
        dyDetailModel.loadMoreDyCommentData(dyCommentSubBean);
    }

    public void writeDyComment(WriteDyCommentBean writeDyCommentBean) {
        dyDetailModel.writeDyComment(writeDyCommentBean);
    }

    public void delDyComment(String commentId) {
        dyDetailModel.delDyComment(commentId);
    }

    /**
     * posi goes to the model along with the id, and the presenter itself does not use it.
     */
    public void doZanFromDy(String dyId, final int posi) {
        zanFromDyModel.doZanFromDy(dyId, posi);
    }

    public void doZanComment(String commentId, final int posi) {
        doZanCommentModel.doZanComment(commentId, posi);
    }

    /**
     * attenUser and isUserAtten share one model, so both report to the same UserAttenView.
     */
    public void attenUser(String userId) {
        userAttenModel.attenUser(userId);
    }

    public void isUserAtten(String userId) {
        userAttenModel.isUserAtten(userId);
    }

    /**
     * Both values are caller-supplied strings passed on without checks.
     */
    public void reportInfo(String reportId, String type) {
        reportInfoModel.reportInfo(reportId, type);
    }
}
