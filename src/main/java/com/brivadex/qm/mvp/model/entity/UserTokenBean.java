package com.brivadex.qm.mvp.model.entity;

import com.brivadex.qm.base.ResultBean;

import java.io.Serializable;

/**
 * The token answer of auth/oauth/token and the data of the login answers: the OAuth fields plus
 * the user they belong to. A WeChat account not yet bound comes back with only weChatId/nickname.
 */
public class UserTokenBean extends ResultBean implements Serializable {
    String access_token;
    String token_type;
    String refresh_token;
    long expires_in;
    String scope;
    String id;
    String username;
    String phone;
    String nickname;
    String weChatId;

    public String getAccess_token() {
        return access_token;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public String getToken_type() {
        return token_type;
    }

    public String getRefresh_token() {
        return refresh_token;
    }

    public long getExpires_in() {
        return expires_in;
    }

    public String getScope() {
        return scope;
    }

    public String getId() {
        return id;
    }

    public String getUsername() {
        return username;
    }

    public String getPhone() {
        return phone;
    }

    public String getNickname() {
        return nickname;
    }

    public String getWeChatId() {
        return weChatId;
    }
}
