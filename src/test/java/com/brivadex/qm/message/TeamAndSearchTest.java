package com.brivadex.qm.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.brivadex.qm.R;
import com.brivadex.qm.message.chat.main.activity.GlobalSearchDetailActivity;
import com.brivadex.qm.testing.AppSession;
import com.netease.nim.uikit.business.session.activity.MessageActivity;
import com.netease.nim.uikit.business.team.activity.AdvancedTeamManaActivity;
import com.netease.nim.uikit.business.team.activity.TeamNameResetActivity;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.search.SearchService;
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

/** Job 7: search inside a session, group management and the group name. */
@RunWith(RobolectricTestRunner.class)
public class TeamAndSearchTest {
    private static final String PEER = AppSession.MERCHANT_ID;

    @Before
    public void setUp() {
        ImTesting.freshLogin(AppSession.USER_ID);
    }

    @Test
    public void searchInASessionListsTheHitsAndOpensTheChatAtOne() {
        for (String text : new String[]{"今晚吃饭", "好的", "吃饭了吗"}) {
            NIMClient.getService(MsgService.class).sendMessage(
                    MessageBuilder.createTextMessage(PEER, SessionTypeEnum.P2P, text), false);
        }
        GlobalSearchDetailActivity.start(RuntimeHolder.host(),
                NIMClient.getService(SearchService.class).searchAllSessionBlock("吃饭", 0).get(0));
        Intent open = shadowOf(RuntimeHolder.host).getNextStartedActivity();
        GlobalSearchDetailActivity search = Robolectric.buildActivity(GlobalSearchDetailActivity.class, open).setup().get();
        assertEquals("共2条与\"吃饭\"相关的聊天记录",
                ((TextView) search.findViewById(R.id.search_result_tip)).getText().toString());
        ListView hits = search.findViewById(R.id.search_result_list);
        assertEquals(2, hits.getAdapter().getCount());

        hits.performItemClick(hits.getAdapter().getView(0, null, hits), 0, 0);
        Intent chat = shadowOf(search).getNextStartedActivity();
        assertEquals(MessageActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("吃饭了吗", ((IMMessage) chat.getSerializableExtra(MessageActivity.EXTRA_ANCHOR)).getContent());
    }

    @Test
    public void ownerRenamesTheGroupAndSetsInviteApproval() {
        Team team = ChatPanelTest.createTeam();
        Activity host = RuntimeHolder.host();
        TeamNameResetActivity.start(host, team.getId(), TeamFieldEnum.Name, "", null);
        TeamNameResetActivity rename = Robolectric.buildActivity(TeamNameResetActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        ((EditText) rename.findViewById(R.id.etv_team_name_reset_name)).setText("周末球队");
        rename.findViewById(R.id.tv_team_name_reset_save).performClick();
        ChatPanelTest.idle();
        assertEquals("周末球队", NIMClient.getService(TeamService.class).queryTeamBlock(team.getId()).getName());

        AdvancedTeamManaActivity.start(host, team.getId(), new ArrayList<>(Arrays.asList(AppSession.USER_ID, PEER)));
        AdvancedTeamManaActivity manage = Robolectric.buildActivity(AdvancedTeamManaActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        manage.findViewById(R.id.user_profile_toggle_notify).performClick();
        ChatPanelTest.idle();
        assertEquals(TeamBeInviteModeEnum.NeedAuth,
                NIMClient.getService(TeamService.class).queryTeamBlock(team.getId()).getTeamBeInviteMode());
    }

    @Test
    public void plainMemberCannotRenameTheGroup() {
        Team team = ChatPanelTest.createTeam();
        ImTesting.login(PEER);
        Activity host = RuntimeHolder.host();
        TeamNameResetActivity.start(host, team.getId(), TeamFieldEnum.Name, "", null);
        TeamNameResetActivity rename = Robolectric.buildActivity(TeamNameResetActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        ((EditText) rename.findViewById(R.id.etv_team_name_reset_name)).setText("改名");
        rename.findViewById(R.id.tv_team_name_reset_save).performClick();
        ChatPanelTest.idle();
        assertEquals(rename.getString(R.string.no_permission), ShadowToast.getTextOfLatestToast());
        assertNull(NIMClient.getService(TeamService.class).queryTeamBlock(team.getId()).getName());
    }

    private static final class RuntimeHolder {
        static Activity host;

        static Activity host() {
            host = Robolectric.buildActivity(Activity.class).setup().get();
            return host;
        }
    }
}
