// Stand-in for the NetEase NIM SDK team service (com.netease.nimlib.sdk.team.TeamService).
package com.netease.nimlib.sdk.team;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.team.constant.TeamFieldEnum;
import com.netease.nimlib.sdk.team.constant.TeamTypeEnum;
import com.netease.nimlib.sdk.team.model.Team;
import com.netease.nimlib.sdk.team.model.TeamMember;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public interface TeamService {
    /** Creates a team owned by the logged-in account with the given members; answers the new team. */
    InvocationFuture<Team> createTeam(Map<TeamFieldEnum, Serializable> fields, TeamTypeEnum type, String postscript,
                                      List<String> members);

    InvocationFuture<Void> updateTeam(String teamId, TeamFieldEnum field, Serializable value);

    /** Hands ownership to account; quit also removes the old owner. Answers the changed members. */
    InvocationFuture<List<TeamMember>> transferTeam(String teamId, String account, boolean quit);

    Team queryTeamBlock(String teamId);

    TeamMember queryTeamMemberBlock(String teamId, String account);

    List<TeamMember> queryMemberListBlock(String teamId);
}
