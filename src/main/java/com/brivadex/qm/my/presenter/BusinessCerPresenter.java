/*
 * Backs a business certificate form through three models, each built in the constructor with its
 * own view. One model submits the certificate bean, one handles getUploadFileToken, and one loads
 * the user's pay info. Each method forwards one call, and no order between the token request and
 * the submission is enforced here.
 */
package com.brivadex.qm.my.presenter;

import com.brivadex.qm.booking.model.LoadUserPayInfoModel;
import com.brivadex.qm.booking.view.LoadUserPayInfoView;
import com.brivadex.qm.my.model.SubBusiCerInfoModel;
import com.brivadex.qm.my.model.SubBusiCerInfoSubBean;
import com.brivadex.qm.my.model.UploadPicFileModel;
import com.brivadex.qm.my.view.GetUploadFileView;
import com.brivadex.qm.my.view.SubBusiCerInfoView;

public class BusinessCerPresenter {
    SubBusiCerInfoModel subBusiCerInfoModel;
    UploadPicFileModel fileModel;
    LoadUserPayInfoModel loadUserPayInfoModel;

    public BusinessCerPresenter(SubBusiCerInfoView subBusiCerInfoView,
                                GetUploadFileView getUploadFileView,
                                LoadUserPayInfoView userPayInfoView) {
        subBusiCerInfoModel = new SubBusiCerInfoModel(subBusiCerInfoView);
        fileModel = new UploadPicFileModel(getUploadFileView);
        loadUserPayInfoModel = new LoadUserPayInfoModel(userPayInfoView);
    }


    public void subBusiInfo(SubBusiCerInfoSubBean busiCerInfoSubBean) {
        subBusiCerInfoModel.subBusiInfo(busiCerInfoSubBean);
    }

    public void getUploadFileToken() {
        fileModel.getUploadFileToken();
    }

    public void loadUserPayInfo() {
        loadUserPayInfoModel.loadUserPayInfo();
    }
}
