// Stand-in for the NetEase NIM SDK profile service (com.netease.nimlib.sdk.uinfo.UserService).
package com.netease.nimlib.sdk.uinfo;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.uinfo.constant.UserInfoFieldEnum;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

import java.util.Map;

public interface UserService {
    /** The profile the cloud holds for account, or null for an account it has never seen. */
    NimUserInfo getUserInfo(String account);

    /** Changes the logged-in account's own profile. */
    InvocationFuture<Void> updateUserInfo(Map<UserInfoFieldEnum, Object> fields);
}
