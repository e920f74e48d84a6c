// Stand-in for the NetEase NIM UIKit profile lookups (com.netease.nim.uikit.api.model.user.UserInfoProvider).
package com.netease.nim.uikit.api.model.user;

import com.netease.nimlib.sdk.uinfo.model.UserInfo;

public interface UserInfoProvider {
    UserInfo getUserInfo(String account);
}
