package com.brivadex.qm.mvp.login.bean;

/**
 * Body of the WeChat logins: the authorization code (admin/login/wx/code), or the WeChat account
 * a new user account is created for (admin/login/wx/token).
 */
public class LoginWechatSubBean {
    String code;
    String weChatId;
    String nickname;

    public void setCode(String code) {
        this.code = code;
    }

    public void setWeChatId(String weChatId) {
        this.weChatId = weChatId;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }
}
