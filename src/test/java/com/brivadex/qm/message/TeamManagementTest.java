package com.brivadex.qm.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.EditText;

import com.brivadex.qm.R;
import com.netease.nim.uikit.business.team.activity.AdvancedTeamManaActivity;
import com.netease.nim.uikit.business.team.activity.TeamNameResetActivity;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.team.TeamService;
import com.netease.nimlib.sdk.team.constant.TeamBeInviteModeEnum;
import com.netease.nimlib.sdk.team.constant.TeamFieldEnum;
import com.netease.nimlib.sdk.team.model.Team;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;

/** Job 7: group management (invite approval) and the group name, as the owner and as a plain member. */
@RunWith(RobolectricTestRunner.class)
public class TeamManagementTest {
    private Team team;
    private Activity host;

    @Before
    public void setUp() {
        ImTesting.freshLogin("1001");
        team = ImTesting.createTeam("1002");
        host = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void ownerRenamesTheGroupAndTurnsOnInviteApproval() {
        rename("周末球队");
        assertEquals("周末球队", NIMClient.getService(TeamService.class).queryTeamBlock(team.getId()).getName());

        AdvancedTeamManaActivity.start(host, team.getId(), new ArrayList<>(Arrays.asList("1001", "1002")));
        AdvancedTeamManaActivity manage = Robolectric.buildActivity(AdvancedTeamManaActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        manage.findViewById(R.id.user_profile_toggle_notify).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(TeamBeInviteModeEnum.NeedAuth,
                NIMClient.getService(TeamService.class).queryTeamBlock(team.getId()).getTeamBeInviteMode());
    }

    @Test
    public void plainMemberCannotRenameTheGroup() {
        ImTesting.login("1002");
        TeamNameResetActivity screen = rename("改名");
        assertTrue(ShadowToast.showedToast(screen.getString(R.string.no_permission)));
        assertNull(NIMClient.getService(TeamService.class).queryTeamBlock(team.getId()).getName());
    }

    private TeamNameResetActivity rename(String name) {
        TeamNameResetActivity.start(host, team.getId(), TeamFieldEnum.Name, "", null);
        TeamNameResetActivity screen = Robolectric.buildActivity(TeamNameResetActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        ((EditText) screen.findViewById(R.id.etv_team_name_reset_name)).setText(name);
        screen.findViewById(R.id.tv_team_name_reset_save).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }
}
