// Stand-in for the NetEase NIM SDK editable team fields (com.netease.nimlib.sdk.team.constant.TeamFieldEnum).
package com.netease.nimlib.sdk.team.constant;

public enum TeamFieldEnum {
    Name, ICON, Introduce, Announcement, Extension, VerifyType, BeInviteMode
}
