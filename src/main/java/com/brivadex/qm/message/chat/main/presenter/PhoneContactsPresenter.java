/*
 * A presenter that owns two independent models. One uploads phone contacts and reports to an
 * UploadContactsView, and the other loads mall activity goods for a LoadMallActGoodsView. Each
 * call is forwarded to its own model, and the two flows share no state.
 */
package com.brivadex.qm.message.chat.main.presenter;

import com.brivadex.qm.message.chat.main.model.UploadContactsModel;
import com.brivadex.qm.message.chat.main.view.UploadContactsView;
import com.brivadex.qm.shopmall.model.LoadMallActGoodsModel;
import com.brivadex.qm.shopmall.model.entity.MallGoodsSubBean;
import com.brivadex.qm.shopmall.view.LoadMallActGoodsView;

public class PhoneContactsPresenter {
    UploadContactsModel uploadContactsModel;
    LoadMallActGoodsModel loadMallActGoodsModel;

    public PhoneContactsPresenter(UploadContactsView uploadContactsView,LoadMallActGoodsView loadMallActGoodsView) {
        this.uploadContactsModel = new UploadContactsModel(uploadContactsView);
        this.loadMallActGoodsModel = new LoadMallActGoodsModel(loadMallActGoodsView);
    }

    public void uploadContacts(String[] contentArr) {
        // A null array is dropped silently, with no loading or error shown on the view. An empty
        // array is still sent.
        if (contentArr != null ){
            uploadContactsModel.uploadContacts(contentArr);
        }
    }

    public void loadMallActGoodsData(MallGoodsSubBean subBean){
        loadMallActGoodsModel.loadMallActGoodsData(subBean);
    }
}
