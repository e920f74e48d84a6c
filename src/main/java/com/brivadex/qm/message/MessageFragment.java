/*
 * Keeps a local copy of the IM SDK's recent contacts and rebuilds it in refresh. refresh runs on
 * resume, on every recent-contact change, and when the login state becomes LOGINED or UNLOGIN.
 * Both observers are registered in onCreate and removed in onDestroy, so they can fire while no
 * view exists; refresh therefore tolerates a missing list view and still updates the badge.
 * Tapping a row opens a team or one-to-one session by the contact's id, reading the same list the
 * adapter shows.
 */
package com.brivadex.qm.message;

import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.netease.nim.uikit.business.team.helper.TeamHelper;
import com.netease.nim.uikit.business.uinfo.UserInfoHelper;
import com.netease.nim.uikit.common.fragment.TFragment;
import com.netease.nim.uikit.common.ui.imageview.HeadImageView;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.auth.AuthServiceObserver;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.netease.nimlib.sdk.team.model.Team;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;
import com.brivadex.qm.R;
import com.brivadex.qm.message.chat.main.activity.AddFriendsActivity;
import com.brivadex.qm.message.chat.reminder.ReminderManager;
import com.brivadex.qm.message.chat.session.SessionHelper;
import com.netease.nim.uikit.impl.cache.TeamDataCache;

import java.util.ArrayList;
import java.util.List;

/**
 * The message tab: the recent chats of the logged-in IM account, newest first, each with its unread count, and the
 * entry to add friends. The total unread count goes to ReminderManager (the tab badge) whenever the list changes.
 */
public class MessageFragment extends TFragment {
    private ListView listView;
    private TextView tvEmpty;
    /**
     * Shared by refresh, the adapter and the click listener. It is cleared and refilled in place,
     * so the adapter and listener always read the list refresh last built.
     */
    private final List<RecentContact> recents = new ArrayList<>();
    private final RecentAdapter adapter = new RecentAdapter();

    /**
     * Ignores the changed entries it is handed and re-queries the whole list, so order and unread
     * counts come straight from the SDK rather than from merging.
     */
    private final Observer<List<RecentContact>> recentObserver = new Observer<List<RecentContact>>() {
        @Override
        public void onEvent(List<RecentContact> changed) {
            refresh();
        }
    };

    private final Observer<StatusCode> statusObserver = new Observer<StatusCode>() {
        @Override
        public void onEvent(StatusCode code) {
            // Only a finished login or a logout changes which account's sessions exist; other
            // states, such as connecting, leave the list as it is.
            if (code == StatusCode.LOGINED || code == StatusCode.UNLOGIN) {
                refresh();
            }
        }
    };

    public MessageFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered in onCreate rather than onCreateView, so changes arriving before the view
        // exists still reach refresh and update the badge.
        NIMClient.getService(MsgServiceObserve.class).observeRecentContact(recentObserver, true);
        NIMClient.getService(AuthServiceObserver.class).observeOnlineStatus(statusObserver, true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_message, container, false);
        listView = view.findViewById(R.id.list_message_recent);
        tvEmpty = view.findViewById(R.id.tv_message_empty);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener((parent, v, position, id) -> {
            // position indexes recents directly, which holds because the adapter maps each row to
            // the same index.
            RecentContact recent = recents.get(position);
            // Team sessions open by team id; every other session type goes to a P2P session.
            if (recent.getSessionType() == SessionTypeEnum.Team) {
                SessionHelper.startTeamSession(getContext(), recent.getContactId());
            } else {
                SessionHelper.startP2PSession(getContext(), recent.getContactId());
            }
        });
        view.findViewById(R.id.tv_message_add_friend).setOnClickListener(v -> AddFriendsActivity.start(getContext()));
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        refresh();
    }

    @Override
    public void onDestroy() {
        // Each observer is removed with the same instance it was registered with; without this the
        // observers would keep firing after the fragment is destroyed.
        NIMClient.getService(MsgServiceObserve.class).observeRecentContact(recentObserver, false);
        NIMClient.getService(AuthServiceObserver.class).observeOnlineStatus(statusObserver, false);
        super.onDestroy();
    }

    private void refresh() {
        MsgService msgService = NIMClient.getService(MsgService.class);
        recents.clear();
        // The blocking query returns the whole list at once, so recents is complete before the
        // adapter is notified.
        recents.addAll(msgService.queryRecentContactsBlock());
        // An observer can fire before onCreateView has run; listView is then null and only the
        // badge below is updated.
        if (listView != null) {
            adapter.notifyDataSetChanged();
            tvEmpty.setVisibility(recents.isEmpty() ? View.VISIBLE : View.GONE);
        }
        // The badge takes the SDK's total unread count rather than a sum over the rows.
        ReminderManager.getInstance().updateSessionUnreadNum(msgService.getTotalUnreadCount());
    }

    private class RecentAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return recents.size();
        }

        @Override
        public Object getItem(int position) {
            return recents.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The position doubles as the id, so ids do not stay with a contact across refreshes.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Rows are recycled; the head, name, content, time and unread views are all set on
            // every call, so no data from a reused row remains.
            if (convertView == null) {
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_message_recent, parent, false);
            }
            RecentContact recent = recents.get(position);
            HeadImageView head = convertView.findViewById(R.id.img_item_message_recent_head);
            TextView tvName = convertView.findViewById(R.id.tv_item_message_recent_name);
            TextView tvContent = convertView.findViewById(R.id.tv_item_message_recent_content);
            TextView tvTime = convertView.findViewById(R.id.tv_item_message_recent_time);
            TextView tvUnread = convertView.findViewById(R.id.tv_item_message_recent_unread);
            if (recent.getSessionType() == SessionTypeEnum.Team) {
                tvName.setText(TeamHelper.getTeamName(recent.getContactId()));
                Team team = TeamDataCache.getInstance().getTeamById(recent.getContactId());
                // A team missing from the local cache gets a null icon, which loadAvatar receives
                // as it is.
                head.loadAvatar(team == null ? null : team.getIcon());
            } else {
                tvName.setText(UserInfoHelper.getUserDisplayName(recent.getContactId()));
                NimUserInfo info = NIMClient.getService(UserService.class).getUserInfo(recent.getContactId());
                head.loadAvatar(info == null ? null : info.getAvatar());
            }
            tvContent.setText(recent.getContent());
            // The recent contact's time is formatted as milliseconds in local time; for example 5
            // March at 14:07 shows as 03-05 14:07.
            tvTime.setText(DateFormat.format("MM-dd HH:mm", recent.getTime()));
            int unread = recent.getUnreadCount();
            // A count of 0 hides the badge but still sets its text to 0; the text is capped, so
            // 150 unread shows as 99.
            tvUnread.setVisibility(unread > 0 ? View.VISIBLE : View.GONE);
            tvUnread.setText(String.valueOf(Math.min(unread, 99)));
            return convertView;
        }
    }
}
