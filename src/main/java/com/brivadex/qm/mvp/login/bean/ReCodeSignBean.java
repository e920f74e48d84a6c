package com.brivadex.qm.mvp.login.bean;

/**
 * Body of the code login (phone, code, uuid), the one-tap login (token) and the third-party login.
 * weChatId, when set, binds that WeChat account to the account logged in.
 */
public class ReCodeSignBean {
    String phone;
    String code;
    String uuid;
    String token;
    String weChatId;

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setWeChatId(String weChatId) {
        this.weChatId = weChatId;
    }
}
