// Stand-in for the NetEase NIM SDK cloud user profile (com.netease.nimlib.sdk.uinfo.model.NimUserInfo).
package com.netease.nimlib.sdk.uinfo.model;

import java.io.Serializable;

public interface NimUserInfo extends UserInfo, Serializable {
    String getSignature();

    String getMobile();
}
