/*
 * Forwards the phone calls to one model built around the given view. These calls send a code, bind
 * a number with a code, and unbind with only a code.
 */
package com.brivadex.qm.my.presenter;

import com.brivadex.qm.my.model.BindPhoneModel;
import com.brivadex.qm.my.view.BindPhoneView;

import javax.inject.Inject;

public class BindPhonePresenter {
    BindPhoneModel bindPhoneModel;

    @Inject
    public BindPhonePresenter(BindPhoneView bindPhoneView) {
        bindPhoneModel = new BindPhoneModel(bindPhoneView);
    }

    public void sendVerCode(String phoneNum, String moduleName) {
        bindPhoneModel.sendVerCode(phoneNum, moduleName);
    }

    public void binPhoneNum(String phoneNum, String verCode) {
        bindPhoneModel.binPhoneNum(phoneNum, verCode);
    }

    public void unBinPhoneNum(String verCode) {
        bindPhoneModel.unBinPhoneNum(verCode);
    }
}
