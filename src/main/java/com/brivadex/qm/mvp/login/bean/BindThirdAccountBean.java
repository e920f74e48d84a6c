package com.brivadex.qm.mvp.login.bean;

/**
 * Body of admin/login/thirdparty/bind: the third-party account id and name bound to the user.
 */
public class BindThirdAccountBean {
    String thirdId;
    String thirdName;

    public BindThirdAccountBean(String thirdId, String thirdName) {
        this.thirdId = thirdId;
        this.thirdName = thirdName;
    }
}
