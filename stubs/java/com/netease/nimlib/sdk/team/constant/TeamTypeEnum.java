// Stand-in for the NetEase NIM SDK team kinds (com.netease.nimlib.sdk.team.constant.TeamTypeEnum).
package com.netease.nimlib.sdk.team.constant;

public enum TeamTypeEnum {
    Normal, Advanced
}
