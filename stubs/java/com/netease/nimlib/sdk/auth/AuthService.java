// Stand-in for the NetEase NIM SDK sign-in service (com.netease.nimlib.sdk.auth.AuthService).
package com.netease.nimlib.sdk.auth;

import com.netease.nimlib.sdk.AbortableFuture;

public interface AuthService {
    AbortableFuture<LoginInfo> login(LoginInfo info);

    void logout();

    /** The client type that kicked this one out, or ClientType.UNKNOW. */
    int getKickedClientType();
}
