// Stand-in for the NetEase NIM UIKit team helper (com.netease.nim.uikit.business.team.helper.TeamHelper).
package com.netease.nim.uikit.business.team.helper;

import android.text.TextUtils;

import com.netease.nim.uikit.impl.cache.TeamDataCache;
import com.netease.nimlib.sdk.team.model.Team;

public class TeamHelper {

    /** The team's name, or its id while it has none or is unknown. */
    public static String getTeamName(String teamId) {
        Team team = TeamDataCache.getInstance().getTeamById(teamId);
        return team == null || TextUtils.isEmpty(team.getName()) ? teamId : team.getName();
    }

    public static int getTeamMemberCount(String teamId) {
        Team team = TeamDataCache.getInstance().getTeamById(teamId);
        return team == null ? 0 : team.getMemberCount();
    }
}
