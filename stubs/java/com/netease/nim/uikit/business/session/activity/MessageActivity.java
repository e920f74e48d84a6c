// Stand-in for the NetEase NIM UIKit chat screens (P2P and team session activities): a plain session screen that lists
// the session's messages, sends text, and shows the "+" panel of actions the app registered.
package com.netease.nim.uikit.business.session.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.netease.nim.uikit.R;
import com.netease.nim.uikit.api.model.session.SessionCustomization;
import com.netease.nim.uikit.business.session.actions.BaseAction;
import com.netease.nim.uikit.business.session.module.Container;
import com.netease.nim.uikit.business.session.module.ModuleProxy;
import com.netease.nim.uikit.business.team.helper.TeamHelper;
import com.netease.nim.uikit.business.uinfo.UserInfoHelper;
import com.netease.nim.uikit.common.ToastHelper;
import com.netease.nim.uikit.common.activity.UI;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.attachment.FileAttachment;
import com.netease.nimlib.sdk.msg.attachment.LocationAttachment;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MessageActivity extends UI implements ModuleProxy {
    public static final String EXTRA_ACCOUNT = "account";
    public static final String EXTRA_TYPE = "type";
    public static final String EXTRA_ANCHOR = "anchor";

    /** Customizations hold actions (live objects), so they wait here for the screen instead of riding the Intent. */
    private static final Map<String, SessionCustomization> pendingCustomizations = new HashMap<>();

    private String sessionId;
    private SessionTypeEnum sessionType;
    private SessionCustomization customization;
    private final List<IMMessage> messages = new ArrayList<>();
    private ArrayAdapter<String> listAdapter;
    private ListView listView;
    private EditText input;
    private LinearLayout actionPanel;
    private List<BaseAction> actions = new ArrayList<>();

    public static void start(Context context, String sessionId, SessionTypeEnum sessionType,
                             SessionCustomization customization, IMMessage anchor) {
        pendingCustomizations.put(sessionType.getValue() + "/" + sessionId, customization);
        Intent intent = new Intent(context, MessageActivity.class);
        intent.putExtra(EXTRA_ACCOUNT, sessionId);
        intent.putExtra(EXTRA_TYPE, sessionType.getValue());
        if (anchor != null) {
            intent.putExtra(EXTRA_ANCHOR, anchor);
        }
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * The whole list is reloaded whenever a recent-contact change names this session, whereas the
     * UIKit chat screen watches incoming messages and status changes and updates rows in place.
     */
    private final Observer<List<RecentContact>> recentObserver = new Observer<List<RecentContact>>() {
        @Override
        public void onEvent(List<RecentContact> contacts) {
            for (RecentContact contact : contacts) {
                if (contact.getSessionType() == sessionType && sessionId.equals(contact.getContactId())) {
                    refresh(null);
                    return;
                }
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.nim_message_activity);
        sessionId = getIntent().getStringExtra(EXTRA_ACCOUNT);
        sessionType = SessionTypeEnum.typeOfValue(getIntent().getIntExtra(EXTRA_TYPE, SessionTypeEnum.P2P.getValue()));
        customization = pendingCustomizations.get(sessionType.getValue() + "/" + sessionId);

        ((TextView) findViewById(R.id.nim_message_title)).setText(sessionType == SessionTypeEnum.Team
                ? TeamHelper.getTeamName(sessionId) : UserInfoHelper.getUserDisplayName(sessionId));
        findViewById(R.id.nim_message_back).setOnClickListener(v -> finish());
        listView = findViewById(R.id.nim_message_list);
        listAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new ArrayList<>());
        listView.setAdapter(listAdapter);
        input = findViewById(R.id.nim_message_input);
        Button send = findViewById(R.id.nim_message_send);
        send.setOnClickListener(v -> onSendText());
        actionPanel = findViewById(R.id.nim_message_actions);
        findViewById(R.id.nim_message_more).setOnClickListener(v ->
                actionPanel.setVisibility(actionPanel.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE));
        initActions();
        NIMClient.getService(MsgServiceObserve.class).observeRecentContact(recentObserver, true);
        refresh((IMMessage) getIntent().getSerializableExtra(EXTRA_ANCHOR));
    }

    private void initActions() {
        actions = customization != null && customization.actions != null
                ? new ArrayList<>(customization.actions) : new ArrayList<>();
        Container container = new Container(this, sessionId, sessionType, this);
        for (int i = 0; i < actions.size(); i++) {
            final BaseAction action = actions.get(i);
            action.setIndex(i);
            action.setContainer(container);
            TextView item = new TextView(this);
            item.setText(action.getTitleId());
            item.setCompoundDrawablesWithIntrinsicBounds(0, action.getIconResId(), 0, 0);
            item.setPadding(20, 20, 20, 20);
            item.setOnClickListener(v -> action.onClick());
            actionPanel.addView(item);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        NIMClient.getService(MsgService.class).setChattingAccount(sessionId, sessionType);
    }

    @Override
    protected void onPause() {
        super.onPause();
        NIMClient.getService(MsgService.class).setChattingAccount(MsgService.MSG_CHATTING_ACCOUNT_NONE,
                SessionTypeEnum.None);
    }

    @Override
    protected void onDestroy() {
        NIMClient.getService(MsgServiceObserve.class).observeRecentContact(recentObserver, false);
        super.onDestroy();
    }

    private void onSendText() {
        String text = input.getText().toString();
        if (TextUtils.isEmpty(text.trim())) {
            return;
        }
        if (sendMessage(MessageBuilder.createTextMessage(sessionId, sessionType, text))) {
            input.setText("");
        }
    }

    @Override
    public boolean sendMessage(IMMessage message) {
        // A sent message appears only after the SDK calls back, when the list is reloaded, and a
        // failure only shows a toast; the UIKit chat screen adds the outgoing message to its list
        // as soon as it is sent.
        NIMClient.getService(MsgService.class).sendMessage(message, false).setCallback(new RequestCallback<Void>() {
            @Override
            public void onSuccess(Void param) {
                refresh(null);
            }

            @Override
            public void onFailed(int code) {
                ToastHelper.showToast(MessageActivity.this, getString(R.string.nim_message_send_failed, code));
                refresh(null);
            }

            @Override
            public void onException(Throwable exception) {
                refresh(null);
            }
        });
        return true;
    }

    /** Reloads the session's messages; with an anchor the list shows that message, else the newest. */
    private void refresh(IMMessage anchor) {
        messages.clear();
        messages.addAll(NIMClient.getService(MsgService.class).queryMessageListBySessionBlock(sessionId, sessionType));
        List<String> rows = new ArrayList<>();
        int anchorPos = -1;
        for (int i = 0; i < messages.size(); i++) {
            IMMessage m = messages.get(i);
            rows.add(UserInfoHelper.getUserDisplayName(m.getFromAccount()) + ": " + describe(m));
            if (anchor != null && anchor.isTheSame(m)) {
                anchorPos = i;
            }
        }
        listAdapter.clear();
        listAdapter.addAll(rows);
        listAdapter.notifyDataSetChanged();
        listView.setSelection(anchorPos >= 0 ? anchorPos : Math.max(0, rows.size() - 1));
    }

    private String describe(IMMessage m) {
        String content = m.getContent() == null ? "" : m.getContent();
        if (m.getAttachment() instanceof LocationAttachment) {
            return content + " " + ((LocationAttachment) m.getAttachment()).getAddress();
        }
        if (m.getAttachment() instanceof FileAttachment) {
            return content + " " + ((FileAttachment) m.getAttachment()).getDisplayName();
        }
        return content;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        int index = (requestCode >> 8) - 1;
        if (index >= 0 && index < actions.size()) {
            actions.get(index).onActivityResult(requestCode & 0xff, resultCode, data);
        }
    }
}
