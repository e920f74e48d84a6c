// Stand-in for the NetEase NIM SDK editable friend fields (com.netease.nimlib.sdk.friend.constant.FriendFieldEnum).
package com.netease.nimlib.sdk.friend.constant;

public enum FriendFieldEnum {
    ALIAS, EXTENSION
}
