/*
 * Robolectric tests of the chat screen, run against the local Backend and the IM test harness
 * ImTesting. Before each test the user logs in fresh and SessionHelper.init sets up the panel
 * actions. open() starts a session through SessionHelper from a host activity and builds
 * MessageActivity from the captured intent. A child screen's result is passed back by hand with
 * receiveResult, and idle() runs the queued main-thread work before last() reads the newest
 * message. In the P2P panel, index 0 is the camera, 1 is location, 2 is files and 3 is the
 * transfer; in a team chat, index 3 is the read-receipt message.
 */
package com.brivadex.qm.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.brivadex.qm.R;
import com.brivadex.qm.booking.ui.TransferAccountsActivity;
import com.brivadex.qm.message.chat.file.browser.FileBrowserActivity;
import com.brivadex.qm.message.chat.location.activity.LocationSendActivity;
import com.brivadex.qm.message.chat.main.activity.GlobalSearchDetailActivity;
import com.brivadex.qm.message.chat.session.SessionHelper;
import com.brivadex.qm.message.chat.session.activity.SendAckMsgActivity;
import com.brivadex.qm.message.chat.session.activity.TransferAccoDetailActivity;
import com.brivadex.qm.message.chat.session.extension.MoneyAccountAttachment;
import com.brivadex.qm.testing.AppSession;
import com.brivadex.qm.testing.Backend;
import com.netease.nim.uikit.business.session.activity.MessageActivity;
import com.netease.nim.uikit.common.media.imagepicker.ImagePickerLauncher;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.attachment.FileAttachment;
import com.netease.nimlib.sdk.msg.attachment.LocationAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.search.SearchService;
import com.netease.nimlib.sdk.team.model.Team;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/** The chat screen's "+" panel as SessionHelper sets it up, the transfer detail, search in a chat. */
@RunWith(RobolectricTestRunner.class)
public class ChatPanelTest {
    /**
     * The chat partner in every test is the merchant account.
     */
    private static final String PEER = AppSession.MERCHANT_ID;

    @Before
    public void setUp() {
        // Starting and then resetting the backend gives each test empty state. SessionHelper.init
        // has to run before any chat opens, because the panel reads its actions then.
        Backend.start();
        Backend.reset();
        AppSession.loginAsUser();
        ImTesting.freshLogin(AppSession.USER_ID);
        SessionHelper.init();
    }

    @Test
    public void p2pPanelSendsTextPhotoFileLocationAndOpensTheTransfer() throws Exception {
        // The two accounts are made friends before the P2P chat is opened.
        ImTesting.befriend(AppSession.USER_ID, PEER);
        MessageActivity chat = open(SessionTypeEnum.P2P, PEER);
        LinearLayout panel = chat.findViewById(R.id.nim_message_actions);
        assertEquals(4, panel.getChildCount());
        assertEquals(chat.getString(R.string.money_account), ((TextView) panel.getChildAt(3)).getText().toString());

        ((EditText) chat.findViewById(R.id.nim_message_input)).setText("你好");
        chat.findViewById(R.id.nim_message_send).performClick();
        // Sending is finished on the main looper, so it has to be idled before the last message is
        // read.
        idle();
        assertEquals("你好", last(SessionTypeEnum.P2P, PEER).getContent());

        panel.getChildAt(0).performClick();
        ShadowActivity.IntentForResult camera = shadowOf(chat).getNextStartedActivityForResult();
        // A file is written at the path the picker last gave out, so the camera result of
        // RESULT_OK with null data becomes an image message.
        write(new File(ImagePickerLauncher.getLastPhotoPath()));
        shadowOf(chat).receiveResult(camera.intent, Activity.RESULT_OK, null);
        idle();
        assertEquals(MsgTypeEnum.image, last(SessionTypeEnum.P2P, PEER).getMsgType());

        panel.getChildAt(2).performClick();
        ShadowActivity.IntentForResult browse = shadowOf(chat).getNextStartedActivityForResult();
        assertEquals(FileBrowserActivity.class.getName(), browse.intent.getComponent().getClassName());
        // The browser shows doc.txt as its first entry. Clicking that entry sets the browser's
        // result, which is then relayed to the chat.
        write(new File(Environment.getExternalStorageDirectory(), "doc.txt"));
        FileBrowserActivity files = Robolectric.buildActivity(FileBrowserActivity.class, browse.intent).setup().get();
        ListView entries = files.findViewById(R.id.list_file_browser);
        entries.performItemClick(entries.getAdapter().getView(0, null, entries), 0, 0);
        shadowOf(chat).receiveResult(browse.intent, shadowOf(files).getResultCode(), shadowOf(files).getResultIntent());
        idle();
        assertEquals("doc.txt", ((FileAttachment) last(SessionTypeEnum.P2P, PEER).getAttachment()).getDisplayName());

        panel.getChildAt(1).performClick();
        LocationSendActivity map = Robolectric.buildActivity(LocationSendActivity.class,
                ImTesting.started(chat, LocationSendActivity.class)).setup().get();
        ArrayList<PoiItem> near = new ArrayList<>();
        near.add(new PoiItem("B1", new LatLonPoint(22.2, 113.5), "珠海市香洲区", ""));
        // No real POI search runs. A one-item result page is passed straight to the callback with
        // code 1000, and tapping its row and then send produces the location message.
        map.onPoiSearched(PoiResult.createPagedResult(null, null, null, null, 30, 1, near), 1000);   // the nearby search's answer
        idle();
        ((RecyclerView) map.findViewById(R.id.recyclerview_location_send)).getChildAt(0).performClick();
        map.findViewById(R.id.tv_location_send_send).performClick();
        idle();
        LocationAttachment place = (LocationAttachment) last(SessionTypeEnum.P2P, PEER).getAttachment();
        assertTrue(place.getAddress().endsWith("珠海市香洲区"));
        assertEquals(22.2, place.getLatitude(), 0);
        // The list now holds four messages: text, image, file and location.
        assertEquals(4, ((ListView) chat.findViewById(R.id.nim_message_list)).getAdapter().getCount());

        panel.getChildAt(3).performClick();
        Intent transfer = ImTesting.started(chat, TransferAccountsActivity.class);
        // The transfer screen must receive the peer's user info.
        assertEquals(PEER, ((NimUserInfo) transfer.getSerializableExtra("NimUserInfo")).getAccount());
    }

    @Test
    public void teamPanelSendsAReadReceiptMessage() {
        Team team = ImTesting.createTeam(PEER);
        MessageActivity chat = open(SessionTypeEnum.Team, team.getId());
        LinearLayout panel = chat.findViewById(R.id.nim_message_actions);
        assertEquals(chat.getString(R.string.input_panel_ack_msg), ((TextView) panel.getChildAt(3)).getText().toString());
        panel.getChildAt(3).performClick();
        ShadowActivity.IntentForResult compose = shadowOf(chat).getNextStartedActivityForResult();
        assertEquals(SendAckMsgActivity.class.getName(), compose.intent.getComponent().getClassName());

        SendAckMsgActivity ack = Robolectric.buildActivity(SendAckMsgActivity.class, compose.intent).setup().get();
        ((EditText) ack.findViewById(R.id.etv_send_ack_msg_content)).setText("明早九点开会");
        ack.findViewById(R.id.tv_send_ack_msg_send).performClick();
        shadowOf(chat).receiveResult(compose.intent, shadowOf(ack).getResultCode(), shadowOf(ack).getResultIntent());
        idle();
        IMMessage sent = last(SessionTypeEnum.Team, team.getId());
        assertEquals("明早九点开会", sent.getContent());
        // A message sent from the compose screen must require read receipts.
        assertTrue(sent.needMsgAck());
    }

    @Test
    public void transferCardCrossesTheImCloudAndShowsItsDetail() {
        MoneyAccountAttachment card = new MoneyAccountAttachment();
        card.setTitle("50" + org.robolectric.RuntimeEnvironment.getApplication().getString(R.string.yuan));
        card.setContent("转账");
        // A custom message holding a MoneyAccountAttachment is sent from the user to the peer.
        // After logging in as the peer, the newest message from the user has to come back as the
        // same attachment type. The test then logs in as the user again to open the sender's copy.
        NIMClient.getService(MsgService.class).sendMessage(
                MessageBuilder.createCustomMessage(PEER, SessionTypeEnum.P2P, "转账", card, null), false);
        ImTesting.login(PEER);
        IMMessage received = last(SessionTypeEnum.P2P, AppSession.USER_ID);
        assertTrue(received.getAttachment() instanceof MoneyAccountAttachment);
        ImTesting.login(AppSession.USER_ID);

        IMMessage mine = last(SessionTypeEnum.P2P, PEER);
        TransferAccoDetailActivity detail = Robolectric.buildActivity(TransferAccoDetailActivity.class,
                new Intent().putExtra("IMMessage", mine)).setup().get();
        // The title was set to 50 followed by the yuan string, and the detail screen shows only
        // the number.
        assertEquals("50", ((TextView) detail.findViewById(R.id.tv_transfer_account_detail_money)).getText().toString());
        assertEquals(detail.getString(R.string.had_save_other_wallect),
                ((TextView) detail.findViewById(R.id.tv_transfer_account_detail_tip)).getText().toString());
    }

    @Test
    public void searchInAChatListsTheHitsAndOpensTheChatAtOne() {
        // Three texts are sent, and two of them contain 吃饭, so the search block should report two
        // hits.
        for (String text : new String[]{"今晚吃饭", "好的", "吃饭了吗"}) {
            NIMClient.getService(MsgService.class).sendMessage(
                    MessageBuilder.createTextMessage(PEER, SessionTypeEnum.P2P, text), false);
        }
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // The first session block returned by the search is passed to the detail screen.
        GlobalSearchDetailActivity.start(host, NIMClient.getService(SearchService.class).searchAllSessionBlock("吃饭", 0).get(0));
        GlobalSearchDetailActivity search = Robolectric.buildActivity(GlobalSearchDetailActivity.class,
                ImTesting.started(host, GlobalSearchDetailActivity.class)).setup().get();
        assertEquals("共2条与\"吃饭\"相关的聊天记录",
                ((TextView) search.findViewById(R.id.search_result_tip)).getText().toString());
        ListView hits = search.findViewById(R.id.search_result_list);
        assertEquals(2, hits.getAdapter().getCount());

        // The first hit is the later of the two matching messages, and the chat opens with that
        // message as its anchor.
        hits.performItemClick(hits.getAdapter().getView(0, null, hits), 0, 0);
        Intent chat = ImTesting.started(search, MessageActivity.class);
        assertEquals("吃饭了吗", ((IMMessage) chat.getSerializableExtra(MessageActivity.EXTRA_ANCHOR)).getContent());
    }

    /**
     * Both branches start the session from a bare host activity. The intent they fire is then used
     * to build the real chat screen.
     */
    static MessageActivity open(SessionTypeEnum type, String id) {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        if (type == SessionTypeEnum.Team) {
            SessionHelper.startTeamSession(host, id);
        } else {
            SessionHelper.startP2PSession(host, id);
        }
        return Robolectric.buildActivity(MessageActivity.class, ImTesting.started(host, MessageActivity.class)).setup().get();
    }

    /**
     * This queries the whole session synchronously and returns its newest message. An empty
     * session makes get(-1) throw.
     */
    static IMMessage last(SessionTypeEnum type, String id) {
        List<IMMessage> all = NIMClient.getService(MsgService.class).queryMessageListBySessionBlock(id, type);
        return all.get(all.size() - 1);
    }

    /**
     * This creates any missing parent directories and writes five bytes into the file. The try
     * block closes the stream before the file is returned.
     */
    private static File write(File file) throws Exception {
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write("hello".getBytes());
        }
        return file;
    }

    /**
     * This runs every task queued on the main looper, so callbacks posted by sends and results
     * complete before the test checks anything.
     */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
