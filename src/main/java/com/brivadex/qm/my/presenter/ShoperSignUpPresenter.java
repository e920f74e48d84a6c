/*
 * Backs the shop sign-up screen with three models, each built in the constructor from its own
 * view: loadBookMenu goes to a LoadBookingModel, signUpShoper forwards the ShoperSignUpBean to a
 * SignUpShoperModle, and loadSignUpInfo goes to a LoadSignUpInfoModel. Nothing is stored between
 * calls.
 */
package com.brivadex.qm.my.presenter;

import com.brivadex.qm.booking.model.LoadBookingModel;
import com.brivadex.qm.booking.view.LoadBookMenuView;
import com.brivadex.qm.my.model.LoadSignUpInfoModel;
import com.brivadex.qm.my.model.SignUpShoperModle;
import com.brivadex.qm.my.model.entity.ShoperSignUpBean;
import com.brivadex.qm.my.view.LoadSignUpInfoView;
import com.brivadex.qm.my.view.SignUpShoperView;

public class ShoperSignUpPresenter {

    LoadBookingModel loadBookingModel;

    SignUpShoperModle signUpShoperModle;

    LoadSignUpInfoModel loadSignUpInfoModel;

    public ShoperSignUpPresenter(LoadBookMenuView linkManView, SignUpShoperView signUpView, LoadSignUpInfoView infoView) {
        loadBookingModel = new LoadBookingModel(linkManView);
        signUpShoperModle = new SignUpShoperModle(signUpView);
        loadSignUpInfoModel = new LoadSignUpInfoModel(infoView);
    }

    /**
     * The second argument is always true here, so callers choose only the menu type.
     */
    public void loadBookMenu(int type) {
        loadBookingModel.loadBookMenu(type, true);
    }

    public void signUpShoper(ShoperSignUpBean signUpBean) {
        signUpShoperModle.signUpShoper(signUpBean);
    }

    public void loadSignUpInfo() {
        loadSignUpInfoModel.loadSignUpInfo();
    }

}
