/*
 * A presenter that binds an OnReportInfoView to a new ReportInfoModel and passes each report
 * request, a target id and a reason, straight through to it.
 */
package com.brivadex.qm.message.chat.main.presenter;

import com.brivadex.qm.my.model.ReportInfoModel;
import com.brivadex.qm.my.view.OnReportInfoView;

public class DataInfoSettingPresenter {
    ReportInfoModel reportInfoModel;
    public DataInfoSettingPresenter(OnReportInfoView loadFriendListByIdView) {
        this.reportInfoModel = new ReportInfoModel(loadFriendListByIdView);

    }

    public void reportInfo(String targetId,String reason){
        reportInfoModel.reportInfo(targetId,reason);
    }
}
