/*
 * Drives the group management screens under Robolectric against the in-process IM SDK. Each test
 * logs in as account 1001, creates a group with 1002, and starts screens from a bare host
 * activity; the intent the host records is then built into the real screen. Screens that return
 * data are chained by taking the intent they started for a result, building that activity from it,
 * and passing its result code and intent back with receiveResult. Outcomes are read back through
 * TeamService.queryTeamBlock rather than from the UI, so the main looper is idled after clicks to
 * let posted work finish first.
 */
package com.brivadex.qm.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;

import com.brivadex.qm.R;
import com.brivadex.qm.testing.Loop;
import com.netease.nim.uikit.business.contact.selector.activity.ContactSelectActivity;
import com.netease.nim.uikit.business.team.activity.AdvancedTeamManaActivity;
import com.netease.nim.uikit.business.team.activity.TeamNameResetActivity;
import com.netease.nim.uikit.common.media.imagepicker.ImagePickerActivity;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;

/** Group management (invite approval, handing over the group), the group name and icon, as the owner and as a plain member. */
@RunWith(RobolectricTestRunner.class)
public class TeamManagementTest {
    /**
     * Created fresh in setUp; its id is the key every queryTeamBlock lookup uses.
     */
    private Team team;
    /**
     * A plain activity used only as a launcher: the static start helpers need a context, and its
     * shadow records the intent they start.
     */
    private Activity host;

    @Before
    public void setUp() {
        // Login comes first so the group is created under account 1001, the account the owner
        // tests act as.
        ImTesting.freshLogin("1001");
        team = ImTesting.createTeam("1002");
        host = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void ownerRenamesTheGroupAndTurnsOnInviteApproval() {
        // The helper types the name, taps save and idles the looper, so the new name is already
        // stored when it is read back.
        rename("周末球队");
        assertEquals("周末球队", NIMClient.getService(TeamService.class).queryTeamBlock(team.getId()).getName());

        // Both accounts are handed over as the member list the management screen starts with.
        AdvancedTeamManaActivity.start(host, team.getId(), new ArrayList<>(Arrays.asList("1001", "1002")));
        AdvancedTeamManaActivity manage = Robolectric.buildActivity(AdvancedTeamManaActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        manage.findViewById(R.id.user_profile_toggle_notify).performClick();
        // Runs the work posted by the toggle click so the invite mode change reaches the group
        // before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(TeamBeInviteModeEnum.NeedAuth,
                NIMClient.getService(TeamService.class).queryTeamBlock(team.getId()).getTeamBeInviteMode());

        // Handing over the group opens the contact picker for a result, which is why the intent
        // comes from getNextStartedActivityForResult.
        manage.findViewById(R.id.rlayout_advanced_team_mana_change_onwer).performClick();
        Intent pick = shadowOf(manage).getNextStartedActivityForResult().intent;
        ContactSelectActivity picker = Robolectric.buildActivity(ContactSelectActivity.class, pick).setup().get();
        ListView members = picker.findViewById(android.R.id.list);
        members.performItemClick(members.getAdapter().getView(1, null, members), 1, 1);   // 1002, after the owner
        // Feeds the picker's answer to the management screen as if the picker had returned;
        // without this the transfer never starts.
        shadowOf(manage).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("1002", NIMClient.getService(TeamService.class).queryTeamBlock(team.getId()).getCreator());
        // Once the group has a new owner, the management screen is expected to finish.
        assertTrue(manage.isFinishing());
    }

    @Test
    public void ownerSetsTheGroupIconFromTheGallery() throws Exception {
        // Opens the same reset screen in icon mode, with an empty starting value.
        TeamNameResetActivity.start(host, team.getId(), TeamFieldEnum.ICON, "", null);
        TeamNameResetActivity screen = Robolectric.buildActivity(TeamNameResetActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        screen.findViewById(R.id.img_team_name_reset_icon).performClick();
        // Tapping the icon shows a confirmation dialog, and its confirm button is what launches
        // the picker.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_tip_sure).performClick();
        Intent pick = shadowOf(screen).getNextStartedActivityForResult().intent;
        ImagePickerActivity picker = Robolectric.buildActivity(ImagePickerActivity.class, pick).setup().get();
        // The file only has to exist, so three arbitrary bytes are enough for the check at the
        // end.
        File photo = new File(screen.getCacheDir(), "group.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(new byte[]{1, 2, 3});
        }
        // The picker asks the gallery in turn; that request is answered with the file's Uri.
        shadowOf(picker).receiveResult(shadowOf(picker).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(photo)));   // the gallery's answer
        // Feeds the picker's result back to the reset screen, which starts the icon upload.
        shadowOf(screen).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        // The upload finishes asynchronously, so this polls for up to 5000 ms until the group has
        // an icon.
        Loop.until(() -> NIMClient.getService(TeamService.class).queryTeamBlock(team.getId()).getIcon() != null, 5000);
        String icon = NIMClient.getService(TeamService.class).queryTeamBlock(team.getId()).getIcon();
        // The stored icon is a Uri whose path must name a real file.
        assertTrue(new File(Uri.parse(icon).getPath()).isFile());
    }

    @Test
    public void plainMemberCannotRenameTheGroup() {
        // Switches to 1002, who is in the group but is not the owner.
        ImTesting.login("1002");
        TeamNameResetActivity screen = rename("改名");
        assertTrue(ShadowToast.showedToast(screen.getString(R.string.no_permission)));
        // The name is still null: the group was created without one, and the refused rename stored
        // nothing.
        assertNull(NIMClient.getService(TeamService.class).queryTeamBlock(team.getId()).getName());
    }

    /**
     * Shared by the owner and member tests; it returns the screen so a caller can check which
     * toast it showed.
     */
    private TeamNameResetActivity rename(String name) {
        TeamNameResetActivity.start(host, team.getId(), TeamFieldEnum.Name, "", null);
        TeamNameResetActivity screen = Robolectric.buildActivity(TeamNameResetActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        ((EditText) screen.findViewById(R.id.etv_team_name_reset_name)).setText(name);
        screen.findViewById(R.id.tv_team_name_reset_save).performClick();
        // Lets the save click's posted work finish before the caller reads the group or the
        // toasts.
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }
}
