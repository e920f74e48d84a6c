/*
 * Combines two models behind one presenter: getUploadFileToken goes to an UploadPicFileModel built
 * with a GetUploadFileView, and changeUserInfo goes to a ChangeUserInfoModel built with a
 * ChangeUserInfoView. The two calls share no state here, so any order between fetching the token
 * and updating the profile is up to the caller.
 */
package com.brivadex.qm.my.presenter;

import com.brivadex.qm.my.model.ChangeUserInfoModel;
import com.brivadex.qm.my.model.UploadPicFileModel;
import com.brivadex.qm.my.model.entity.PersonInfoBean;
import com.brivadex.qm.my.view.ChangeUserInfoView;
import com.brivadex.qm.my.view.GetUploadFileView;

public class UploadPicFilePresenter {

    UploadPicFileModel fileModel;
    ChangeUserInfoModel userInfoModel;

    public UploadPicFilePresenter(GetUploadFileView getUploadFileView, ChangeUserInfoView changeUserInfoView) {
        fileModel = new UploadPicFileModel(getUploadFileView);
        userInfoModel = new ChangeUserInfoModel(changeUserInfoView);
    }

    public void getUploadFileToken() {
        fileModel.getUploadFileToken();
    }

    public void changeUserInfo(PersonInfoBean bean) {
        userInfoModel.changeUserInfo(bean);
    }
}
