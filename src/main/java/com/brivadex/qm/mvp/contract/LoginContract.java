/*
 * Contract for an MVP login screen. The view supplies its Activity and an RxPermissions helper,
 * and it receives the UserInfoBean on success. The model turns the credentials and a one-key flag
 * into an Observable of that bean.
 */
package com.brivadex.qm.mvp.contract;

import android.app.Activity;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.brivadex.qm.my.bean.UserInfoBean;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Observable;

public interface LoginContract {
    interface LoginView extends IView {


        RxPermissions getRxPermissions();


        Activity getActivity();


        void loginSuccess(UserInfoBean userInfoBean);
    }

    interface LoginModel extends IModel {
        Observable<UserInfoBean> login(String emailphone, String psw, boolean isOnekeyLogin);
    }
}
