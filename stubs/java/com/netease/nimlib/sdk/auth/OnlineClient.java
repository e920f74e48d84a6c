// Stand-in for the NetEase NIM SDK "other device online" record (com.netease.nimlib.sdk.auth.OnlineClient).
package com.netease.nimlib.sdk.auth;

import java.io.Serializable;

public class OnlineClient implements Serializable {
    private final int clientType;
    private final long loginTime;

    public OnlineClient(int clientType, long loginTime) {
        this.clientType = clientType;
        this.loginTime = loginTime;
    }

    public int getClientType() {
        return clientType;
    }

    public long getLoginTime() {
        return loginTime;
    }
}
