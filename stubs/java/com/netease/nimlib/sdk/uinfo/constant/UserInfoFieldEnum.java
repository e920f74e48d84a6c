// Stand-in for the NetEase NIM SDK editable profile fields (com.netease.nimlib.sdk.uinfo.constant.UserInfoFieldEnum).
package com.netease.nimlib.sdk.uinfo.constant;

public enum UserInfoFieldEnum {
    Name, AVATAR, SIGNATURE, GENDER, EMAIL, BIRTHDAY, MOBILE, EXTEND
}
