/*
 * Pairs a publish model with an upload model that requests a file upload token, each built on its
 * own injected view, and passes one call to each. This class sets no order between fetching the
 * token and publishing, so the caller must do any sequencing.
 */
package com.brivadex.qm.explore.presenter;

import com.brivadex.qm.explore.model.PublishDyModel;
import com.brivadex.qm.explore.model.entity.PublishDyBean;
import com.brivadex.qm.explore.view.PublishDyView;
import com.brivadex.qm.my.model.UploadPicFileModel;
import com.brivadex.qm.my.view.GetUploadFileView;

import javax.inject.Inject;

public class PublishDyPresenter {
    PublishDyModel publishDyModule;
    UploadPicFileModel fileModel;

    @Inject
    public PublishDyPresenter(PublishDyView publishDyView, GetUploadFileView getUploadFileView) {
        publishDyModule = new PublishDyModel(publishDyView);
        fileModel = new UploadPicFileModel(getUploadFileView);
    }

    public void publishDy(PublishDyBean bean) {
        publishDyModule.publishDy(bean);
    }

    public void getUploadFileToken() {
        fileModel.getUploadFileToken();
    }
}
