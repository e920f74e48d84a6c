// Stand-in for the NetEase NIM UIKit team lookups (com.netease.nim.uikit.api.model.team.TeamProvider).
package com.netease.nim.uikit.api.model.team;

import com.netease.nimlib.sdk.team.model.Team;
import com.netease.nimlib.sdk.team.model.TeamMember;

import java.util.List;

public interface TeamProvider {
    Team getTeamById(String teamId);

    TeamMember getTeamMember(String teamId, String account);
}
