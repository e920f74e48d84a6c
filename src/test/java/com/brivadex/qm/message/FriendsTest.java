/*
 * Tests the add-friend screens by building each activity in Robolectric and clicking its views.
 * Data comes from Backend and the IM SDK's ImCloud. Each step passes the Intent an activity
 * started, as captured by ImTesting.started, to the next activity it builds. Results that arrive
 * later are polled with Loop.until. Every test expects setUp's order: the app session and the IM
 * client are both signed in as AppSession.USER_ID, and the IM cloud has been reset.
 */
package com.brivadex.qm.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CompoundButton;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brivadex.qm.R;
import com.brivadex.qm.message.chat.main.DataInfoSettingActivity;
import com.brivadex.qm.message.chat.main.activity.AddFriendInfoActivity;
import com.brivadex.qm.message.chat.main.activity.AddFriendsActivity;
import com.brivadex.qm.message.chat.main.activity.ApplyAddFriendActivity;
import com.brivadex.qm.message.chat.main.activity.SearchFriendListActivity;
import com.brivadex.qm.testing.AppSession;
import com.brivadex.qm.testing.Backend;
import com.brivadex.qm.testing.Loop;
import com.brivadex.qm.window.dialog.TipDialog;
import com.netease.nimlib.impl.ImCloud;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.friend.FriendService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The add-friend hub and search, a user's profile, the friend request and the friend settings. */
@RunWith(RobolectricTestRunner.class)
public class FriendsTest {

    @Before
    public void setUp() {
        // Starting and then resetting Backend, and resetting ImCloud inside freshLogin, means
        // friend lists, blacklists and pending requests from one test never leak into the next.
        Backend.start();
        Backend.reset();
        AppSession.loginAsUser();
        ImTesting.freshLogin(AppSession.USER_ID);
    }

    @Test
    public void searchByPhoneFindsTheUserAndOpensTheProfile() {
        // setup() runs the activity through create, start and resume, so its click listeners are
        // wired before performClick.
        AddFriendsActivity hub = Robolectric.buildActivity(AddFriendsActivity.class).setup().get();
        hub.findViewById(R.id.rlayout_msg_add_friend_search).performClick();
        // started drains the hub's started intents until it finds one for
        // SearchFriendListActivity, and throws an AssertionError if none matches.
        Intent next = ImTesting.started(hub, SearchFriendListActivity.class);

        // Building the search screen from the captured intent gives it exactly the extras the hub
        // put there.
        SearchFriendListActivity search = Robolectric.buildActivity(SearchFriendListActivity.class, next).setup().get();
        ((EditText) search.findViewById(R.id.etv_search_friend_list_con)).setText("138-0000-0002");
        search.findViewById(R.id.tv_search_friend_content).performClick();
        RecyclerView list = search.findViewById(R.id.recyclerview_search_friend_list);
        // The search result comes back asynchronously, so the test polls the adapter count against
        // a 10000 limit instead of asserting at once.
        Loop.until(() -> list.getAdapter().getItemCount() == 1, 10000);
        // Creating and binding a holder by hand reads row 0 without depending on the RecyclerView
        // having laid out any children, and it assumes view type 0.
        RecyclerView.ViewHolder row = list.getAdapter().createViewHolder(list, 0);
        list.getAdapter().bindViewHolder(row, 0);
        assertEquals("示例商家", ((TextView) row.itemView.findViewById(R.id.tv_search_person_name)).getText().toString());
        row.itemView.performClick();
        Intent profile = ImTesting.started(search, AddFriendInfoActivity.class);
        // The profile screen learns whose profile to show only from the "UserId" extra.
        assertEquals(AppSession.MERCHANT_ID, profile.getStringExtra("UserId"));
    }

    @Test
    public void keyboardSearchKeySearches() {
        SearchFriendListActivity search = Robolectric.buildActivity(SearchFriendListActivity.class).setup().get();
        EditText input = search.findViewById(R.id.etv_search_friend_list_con);
        input.setText("13800000002");
        // onEditorAction with IME_ACTION_SEARCH stands in for the keyboard's search key and must
        // start the same search as the button.
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView list = search.findViewById(R.id.recyclerview_search_friend_list);
        Loop.until(() -> list.getAdapter().getItemCount() == 1, 10000);
    }

    @Test
    public void aPlusOnlyStripsTheChinaCode() {
        SearchFriendListActivity search = Robolectric.buildActivity(SearchFriendListActivity.class).setup().get();
        EditText input = search.findViewById(R.id.etv_search_friend_list_con);
        RecyclerView list = search.findViewById(R.id.recyclerview_search_friend_list);
        // A lone "+8" is searched first, and idleFor lets whatever that search posts run out
        // before the real query is entered.
        input.setText("+8");
        search.findViewById(R.id.tv_search_friend_content).performClick();
        Loop.idleFor(300);
        // The space and dashes after "+86" must still reduce to the registered number, so the
        // final count of 1 shows the full query matched.
        input.setText("+86 138-0000-0002");
        search.findViewById(R.id.tv_search_friend_content).performClick();
        Loop.until(() -> list.getAdapter().getItemCount() == 1, 10000);
    }

    @Test
    public void emptySearchOnlyAsksForInput() {
        SearchFriendListActivity search = Robolectric.buildActivity(SearchFriendListActivity.class).setup().get();
        // With no text typed, the click must neither query nor fill the list; idleFor gives the
        // toast time to be posted before it is checked.
        search.findViewById(R.id.tv_search_friend_content).performClick();
        Loop.idleFor(300);
        assertTrue(ShadowToast.showedToast(search.getString(R.string.please_input_content)));
        assertEquals(0, ((RecyclerView) search.findViewById(R.id.recyclerview_search_friend_list)).getAdapter().getItemCount());
    }

    @Test
    public void profileOfAStrangerLeadsToAFriendRequestKeptByTheImCloud() {
        // No befriend call precedes this, so the merchant is a stranger, and only the "UserId"
        // extra is passed.
        Intent open = new Intent().putExtra("UserId", AppSession.MERCHANT_ID);
        AddFriendInfoActivity profile = Robolectric.buildActivity(AddFriendInfoActivity.class, open).setup().get();
        TextView name = profile.findViewById(R.id.tv_add_friend_info_name);
        // The name is filled after an asynchronous load, so the layout checks below wait for it.
        Loop.until(() -> "示例商家".contentEquals(name.getText()), 10000);
        // A stranger's profile must show the add-friend entry and hide the send-message entry.
        assertEquals(View.VISIBLE, profile.findViewById(R.id.layout_user_home_add_friend).getVisibility());
        assertEquals(View.GONE, profile.findViewById(R.id.layout_user_home_send).getVisibility());
        profile.findViewById(R.id.layout_user_home_add_friend).performClick();
        Intent apply = ImTesting.started(profile, ApplyAddFriendActivity.class);

        ApplyAddFriendActivity request = Robolectric.buildActivity(ApplyAddFriendActivity.class, apply).setup().get();
        ((EditText) request.findViewById(R.id.etv_apply_add_friend_info)).setText("我是测试用户");
        request.findViewById(R.id.tv_sub_title_send).performClick();
        // The request screen finishes itself once sending is done, so isFinishing marks the point
        // where ImCloud must already hold the request.
        Loop.until(request::isFinishing, 5000);
        // pendingFriendRequests is keyed by the target account and then by the sender, and the
        // value is the verification text.
        assertEquals("我是测试用户", ImCloud.get().pendingFriendRequests(AppSession.MERCHANT_ID).get(AppSession.USER_ID));
    }

    @Test
    public void friendSettingsBlacklistReportAndDelete() {
        // befriend has each side sign in in turn and ends signed in as USER_ID, so the settings
        // screen acts as the user.
        ImTesting.befriend(AppSession.USER_ID, AppSession.MERCHANT_ID);
        Intent open = new Intent().putExtra("UserId", AppSession.MERCHANT_ID).putExtra("NickName", "示例商家");
        DataInfoSettingActivity settings = Robolectric.buildActivity(DataInfoSettingActivity.class, open).setup().get();
        FriendService friends = NIMClient.getService(FriendService.class);

        ((CompoundButton) settings.findViewById(R.id.switch_data_setting_add_blacklist)).setChecked(true);
        // Idling the main looper runs the work posted by the switch listener before the blacklist
        // state is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(friends.isInBlackList(AppSession.MERCHANT_ID));

        // The click opens a TipDialog, and clickSure confirms it.
        settings.findViewById(R.id.tv_data_setting_tousu).performClick();
        clickSure();
        // The match is on raw text, including the space after the colon, so the stored state must
        // contain exactly "rId": followed by the quoted merchant id.
        Loop.until(() -> Backend.state("business").contains("\"rId\": \"" + AppSession.MERCHANT_ID + "\""), 10000);

        settings.findViewById(R.id.tv_data_setting_del_friend).performClick();
        clickSure();
        shadowOf(Looper.getMainLooper()).idle();
        // After the delete is confirmed and the looper idles, the merchant is no longer a friend,
        // and the screen reports RESULT_OK and closes.
        assertFalse(friends.isMyFriend(AppSession.MERCHANT_ID));
        assertEquals(Activity.RESULT_OK, shadowOf(settings).getResultCode());
        assertTrue(settings.isFinishing());
    }

    /**
     * The latest dialog is cast to TipDialog, so this must be called right after the click that
     * opens one, or the cast fails.
     */
    private static void clickSure() {
        TipDialog dialog = (TipDialog) ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.btn_tip_sure).performClick();
    }
}
