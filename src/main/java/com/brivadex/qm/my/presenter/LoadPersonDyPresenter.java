/*
 * Gathers the actions for a person's Dy page behind one object. Each public method forwards its
 * arguments to one of eight models, and the constructor builds each model around exactly one of
 * the injected views. The presenter holds no state other than these models. Dagger builds it
 * through LoadPersonDyPresenter_Factory, which passes the views in this constructor's parameter
 * order, so the two must stay in step.
 */
package com.brivadex.qm.my.presenter;

import com.brivadex.qm.explore.model.DelMyDyModel;
import com.brivadex.qm.explore.model.DoZanFromDyModel;
import com.brivadex.qm.explore.model.LoadAllDyDataModel;
import com.brivadex.qm.explore.view.DelMyDyView;
import com.brivadex.qm.explore.view.DoZanFromDyView;
import com.brivadex.qm.explore.view.LoadAllDyDataView;
import com.brivadex.qm.my.model.LoadDyStatisticsModel;
import com.brivadex.qm.my.model.LoadPersonDyModel;
import com.brivadex.qm.my.model.LoadPersonInfoModel;
import com.brivadex.qm.my.model.ReportInfoModel;
import com.brivadex.qm.my.model.UserAttenModel;
import com.brivadex.qm.my.model.entity.LoadDyDataBean;
import com.brivadex.qm.my.view.LoadDyStatisticView;
import com.brivadex.qm.my.view.LoadPersonDyView;
import com.brivadex.qm.my.view.LoadPersonInfoView;
import com.brivadex.qm.my.view.OnReportInfoView;
import com.brivadex.qm.my.view.UserAttenView;

import javax.inject.Inject;

public class LoadPersonDyPresenter {


    /**
     * Two list sources sit side by side here: this model serves the loadPersonDyInfo paging pair,
     * and allDyDataModel serves the by-id paging pair.
     */
    LoadPersonDyModel personDyModel;
    LoadAllDyDataModel allDyDataModel;
    LoadDyStatisticsModel dyStatisticsModel;
    LoadPersonInfoModel personInfoModel;
    DoZanFromDyModel doZanFromDyModel;
    DelMyDyModel delMyDyModel;
    UserAttenModel userAttenModel;

    ReportInfoModel reportInfoModel;


    /**
     * Each view goes to exactly one model, so a model can only reach the view it was given here.
     */
    @Inject
    public LoadPersonDyPresenter(LoadAllDyDataView allDyDataView, LoadDyStatisticView
            dyStatisticView, LoadPersonInfoView loadPersonInfoView, DoZanFromDyView
                                         doZanFromDyView
            , DelMyDyView delMyDyView, UserAttenView userAttenView,
                                 LoadPersonDyView personDyView, OnReportInfoView onReportInfoView) {

        personDyModel = new LoadPersonDyModel(personDyView);

        allDyDataModel = new LoadAllDyDataModel(allDyDataView);

        dyStatisticsModel = new LoadDyStatisticsModel(dyStatisticView);

        personInfoModel = new LoadPersonInfoModel(loadPersonInfoView);

        doZanFromDyModel = new DoZanFromDyModel(doZanFromDyView);

        delMyDyModel = new DelMyDyModel(delMyDyView);

        userAttenModel = new UserAttenModel(userAttenView);

        reportInfoModel = new ReportInfoModel(onReportInfoView);

    }


    //个人动态
    public void loadPersonDyInfo(LoadDyDataBean bean, boolean
            isFirstPost) {

        personDyModel.loadPersonDyInfo(bean, isFirstPost);

    }


    //加载个人更多动态
    public void loadMorePersonDyInfo(LoadDyDataBean bean) {

        personDyModel.loadMorePersonDyInfo(bean);

    }


    /**
     * Reuses the all-Dy model with a fixed true as its middle argument, so a caller only chooses
     * isFirstPost. Later pages go through loadMorePersonDyByIdData on the same model.
     */
    public void loadPersonDyByIdData(LoadDyDataBean bean, boolean
            isFirstPost) {

        allDyDataModel.loadAllDyData(bean, true, isFirstPost);

    }


    public void loadMorePersonDyByIdData(LoadDyDataBean bean) {

        allDyDataModel.loadMoreAllDyData(bean);

    }


    public void loadDyStatisticsInfo(String userId) {

        dyStatisticsModel.loadDyStatisticsInfo(userId);

    }


    //加载个人信息
    public void loadPersonInfo(String dyId) {

        personInfoModel.loadPersonInfo(dyId);

    }


    //动态点赞
    public void doZanFromDy(String dyId, int type) {

        doZanFromDyModel.doZanFromDy(dyId, type);

    }


    //删除我的动态
    public void delMyDy(String dyId) {

        delMyDyModel.delMyDy(dyId);

    }


    /**
     * attenUser and isUserAtten share userAttenModel, whose only view is the UserAttenView given
     * at construction.
     */
    public void attenUser(String userId) {

        userAttenModel.attenUser(userId);

    }


    public void isUserAtten(String dyId) {

        userAttenModel.isUserAtten(dyId);

    }


    public void reportInfo(String userId, String reason) {
        reportInfoModel.reportInfo(userId, reason);
    }
}
