package com.brivadex.qm.mvp.model.entity;

/**
 * Body of admin/login/wx/bind: the WeChat authorization code to bind to the logged-in account.
 */
public class BindWechatBean {
    String code;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
