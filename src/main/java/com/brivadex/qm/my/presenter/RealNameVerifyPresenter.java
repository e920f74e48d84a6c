/*
 * Forwards real-name steps to two models. setRealName goes to a SetRealNameModel, while fetching
 * the Cer token and submitting GongAn face info both go to one GetCerTokenModel, so those two
 * steps share that model and its single view.
 */
package com.brivadex.qm.my.presenter;

import com.brivadex.qm.my.model.GetCerTokenModel;
import com.brivadex.qm.my.model.SetRealNameModel;
import com.brivadex.qm.my.model.entity.GongAnFaceSubBean;
import com.brivadex.qm.my.model.entitystr.RealNameStrBean;
import com.brivadex.qm.my.view.GetCerTokenView;
import com.brivadex.qm.my.view.SetRealNameView;

public class RealNameVerifyPresenter {


    SetRealNameModel setRealNameModel;
    GetCerTokenModel getCerTokenModel;


    public RealNameVerifyPresenter(SetRealNameView setRealNameView, GetCerTokenView
            getCerTokenView) {

        setRealNameModel = new SetRealNameModel(setRealNameView);

        getCerTokenModel = new GetCerTokenModel(getCerTokenView);

    }


    public void setRealName(RealNameStrBean realNameStrBean) {
        setRealNameModel.setRealName(realNameStrBean);
    }


    //get cer token
    public void getCerToken() {

        getCerTokenModel.getCerToken();

    }


    //sub gong an identify cer info
    public void subGongAnCerInfo(GongAnFaceSubBean gongAnFaceSubBean) {

        // Uses the model created for getCerToken rather than a separate one, so only the
        // GetCerTokenView is available to it.
        getCerTokenModel.subGongAnCerInfo(gongAnFaceSubBean);
    }

}
