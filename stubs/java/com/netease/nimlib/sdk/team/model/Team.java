// Stand-in for the NetEase NIM SDK team (com.netease.nimlib.sdk.team.model.Team).
package com.netease.nimlib.sdk.team.model;

import com.netease.nimlib.sdk.team.constant.TeamBeInviteModeEnum;
import com.netease.nimlib.sdk.team.constant.TeamTypeEnum;
import com.netease.nimlib.sdk.team.constant.VerifyTypeEnum;

import java.io.Serializable;

public interface Team extends Serializable {
    String getId();

    String getName();

    String getIcon();

    TeamTypeEnum getType();

    String getCreator();

    int getMemberCount();

    VerifyTypeEnum getVerifyType();

    TeamBeInviteModeEnum getTeamBeInviteMode();
}
