// Stand-in for the NetEase NIM SDK team member (com.netease.nimlib.sdk.team.model.TeamMember).
package com.netease.nimlib.sdk.team.model;

import com.netease.nimlib.sdk.team.constant.TeamMemberType;

import java.io.Serializable;

public interface TeamMember extends Serializable {

    String getAccount();

    TeamMemberType getType();

    boolean isMute();
}
