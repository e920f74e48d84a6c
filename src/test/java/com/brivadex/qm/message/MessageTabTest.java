/*
 * Checks the message tab of Main2Activity. Account "1002" sends two texts to "1001". The
 * recent-chat list must then show one row with the sender's IM name, the last text and an unread
 * count of 2, and the tab badge must show the same count. Opening the chat hides the badge, and
 * the add-friend entry starts AddFriendsActivity.
 */
package com.brivadex.qm.message;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.brivadex.qm.Main2Activity;
import com.brivadex.qm.R;
import com.brivadex.qm.message.chat.main.activity.AddFriendsActivity;
import com.brivadex.qm.testing.AppSession;
import com.brivadex.qm.testing.Backend;
import com.google.android.material.tabs.TabLayout;
import com.netease.nim.uikit.business.session.activity.MessageActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The message tab lists recent chats with unread counts, feeds the tab badge, and leads to add-friends. */
@RunWith(RobolectricTestRunner.class)
public class MessageTabTest {

    @Before
    public void setUp() {
        Backend.start();
        Backend.reset();
        AppSession.loginAsUser();
        // freshLogin resets the IM cloud, so the recent list holds only what each test sends.
        ImTesting.freshLogin("1001");
    }

    @Test
    public void listsTheChatWithItsUnreadCountAndOpeningItClearsTheBadge() {
        // sendAs signs in as "1002", sets that account's IM name, sends both texts to "1001", then
        // signs back in as "1001", leaving two unread messages.
        ImTesting.sendAs("1002", "示例商家", "1001", "1001", "你好", "在吗");
        Main2Activity main = Robolectric.buildActivity(Main2Activity.class).setup().get();
        ((ViewPager) main.findViewById(R.id.viewpager_main)).setCurrentItem(0);
        shadowOf(Looper.getMainLooper()).idle();

        ListView list = main.findViewById(R.id.list_message_recent);
        assertEquals(1, list.getAdapter().getCount());
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("示例商家", ((TextView) row.findViewById(R.id.tv_item_message_recent_name)).getText().toString());
        // The row shows the later of the two texts, and its unread count of 2 is the number of
        // texts sent.
        assertEquals("在吗", ((TextView) row.findViewById(R.id.tv_item_message_recent_content)).getText().toString());
        assertEquals("2", ((TextView) row.findViewById(R.id.tv_item_message_recent_unread)).getText().toString());
        TextView badge = ((TabLayout) main.findViewById(R.id.tablayout_main)).getTabAt(0).getCustomView()
                .findViewById(R.id.tv_msg_unread_count);
        assertEquals("2", badge.getText().toString());

        // Clicking the row must start MessageActivity; building it from that intent and idling
        // clears the unread count, which hides the badge.
        list.performItemClick(row, 0, 0);
        Robolectric.buildActivity(MessageActivity.class, ImTesting.started(main, MessageActivity.class)).setup();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, badge.getVisibility());

        main.findViewById(R.id.tv_message_add_friend).performClick();
        ImTesting.started(main, AddFriendsActivity.class);
    }
}
