/*
 * Shows the messages that matched a search query inside one chat session. start packs a search
 * record's session type, id, query and result count into the intent, and onCreate reads them back.
 * It then titles the toolbar and hands a text query, with the session type and id attached, to a
 * contact adapter that fills the list. Tapping a message row opens that session at the matched
 * message. A header row shows the session's name, member count and avatar, and tapping it opens
 * the session.
 */
package com.brivadex.qm.message.chat.main.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.api.wrapper.NimToolBarOptions;
import com.netease.nim.uikit.business.contact.core.item.AbsContactItem;
import com.netease.nim.uikit.business.contact.core.item.MsgItem;
import com.netease.nim.uikit.business.contact.core.model.ContactDataAdapter;
import com.netease.nim.uikit.business.contact.core.provider.ContactDataProvider;
import com.netease.nim.uikit.business.contact.core.query.TextQuery;
import com.netease.nim.uikit.business.contact.core.viewholder.LabelHolder;
import com.netease.nim.uikit.business.contact.core.viewholder.MsgHolder;
import com.netease.nim.uikit.business.team.helper.TeamHelper;
import com.netease.nim.uikit.business.uinfo.UserInfoHelper;
import com.netease.nim.uikit.common.activity.ToolBarOptions;
import com.netease.nim.uikit.common.activity.UI;
import com.netease.nim.uikit.common.ui.imageview.HeadImageView;
import com.netease.nim.uikit.common.util.string.StringUtil;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.search.model.MsgIndexRecord;
import com.netease.nimlib.sdk.team.constant.TeamTypeEnum;
import com.netease.nimlib.sdk.team.model.Team;
import com.netease.nimlib.sdk.uinfo.model.UserInfo;
import com.brivadex.qm.R;
import com.brivadex.qm.message.chat.session.SessionHelper;

public class GlobalSearchDetailActivity extends UI implements AdapterView.OnItemClickListener{

    private static final String EXTRA_SESSION_TYPE = "EXTRA_SESSION_TYPE";
    private static final String EXTRA_SESSION_ID = "EXTRA_SESSION_ID";
    private static final String EXTRA_QUERY = "EXTRA_QUERY";
    private static final String EXTRA_RESULT_COUNT = "EXTRA_RESULT_COUNT";

    private SessionTypeEnum sessionType;
    private String sessionId;
    private String query;
    private int resultCount;

    private ListView lvContacts;
    private ContactDataAdapter adapter;

    private RelativeLayout rlayoutItem;

    /**
     * The session type travels as its int value, so parseIntent must turn it back with typeOfValue
     * rather than reading an enum extra.
     */
    public static final void start(Context context, MsgIndexRecord record) {
        Intent intent = new Intent();
        intent.setClass(context, GlobalSearchDetailActivity.class);
        intent.putExtra(EXTRA_SESSION_TYPE, record.getSessionType().getValue());
        intent.putExtra(EXTRA_SESSION_ID, record.getSessionId());
        intent.putExtra(EXTRA_QUERY, record.getQuery());
        intent.putExtra(EXTRA_RESULT_COUNT, record.getCount());
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Runs before the toolbar setup because the title, tip and query all read the fields it
        // fills.
        parseIntent();
        setContentView(R.layout.global_search_detail);
        translucentStatus();

        ToolBarOptions options = new NimToolBarOptions();
        // Sessions that are neither P2P nor Team leave titleString unset, and setRefreshView later
        // shows it as the name.
        if (sessionType == SessionTypeEnum.P2P){
            options.titleString = UserInfoHelper.getUserDisplayName(sessionId);
        } else if (sessionType == SessionTypeEnum.Team){
            options.titleString = TeamHelper.getTeamName(sessionId);
        }
        setToolBar(R.id.toolbar, options);

        // For example, 3 results for "hi" give a tip saying there are 3 chat records related to
        // "hi".
        String tip = String.format("共%d条与\"%s\"相关的聊天记录", resultCount, query);
        ((TextView) findView(R.id.search_result_tip)).setText(tip);
        lvContacts = (ListView) findView(R.id.search_result_list);
        // 4 = message items, -1 = label items
        ContactDataProvider contactDataProvider = new ContactDataProvider(4);
        adapter = new ContactDataAdapter(this, null, contactDataProvider);
        adapter.addViewHolder(-1, LabelHolder.class);
        adapter.addViewHolder(4, MsgHolder.class);
        lvContacts.setAdapter(adapter);
        lvContacts.setOnItemClickListener(this);

        TextQuery query = new TextQuery(this.query);
        // The session type and id ride along as the query's extra array, in that order, so the
        // search is tied to this session.
        query.extra = new Object[]{sessionType, sessionId};
        adapter.query(query);

        // Needs options after setToolBar has used it, because the header row reuses the same
        // titleString.
        setRefreshView(options);
    }

    private void parseIntent() {
        // A missing extra reads as 0, which typeOfValue maps like any other stored value.
        sessionType = SessionTypeEnum.typeOfValue(getIntent().getIntExtra(EXTRA_SESSION_TYPE, 0));
        sessionId = getIntent().getStringExtra(EXTRA_SESSION_ID);
        query = getIntent().getStringExtra(EXTRA_QUERY);
        resultCount = getIntent().getIntExtra(EXTRA_RESULT_COUNT, 0);
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // ListView positions count header views but adapter indexes do not; with one header,
        // position 3 reads adapter item 2.
        int index = position - lvContacts.getHeaderViewsCount();
        AbsContactItem item = (AbsContactItem) adapter.getItem(index);
        int viewType = item.getItemType();
        // Only message items (type 4) open a session; label rows are ignored on tap.
        if (viewType == 4) {
            MsgIndexRecord record = ((MsgItem) item).getRecord();
            if (record.getSessionType() == SessionTypeEnum.P2P) {
                // Passing the matched message lets the session open at that record, not just at
                // the conversation.
                SessionHelper.startP2PSession(this, record.getSessionId(), record.getMessage());
            } else if (record.getSessionType() == SessionTypeEnum.Team) {
                SessionHelper.startTeamSession(this, record.getSessionId(), record.getMessage());
            }
        }
    }

    /**
     * The guard only matters for other callers; onCreate always passes a newly built options
     * object.
     */
    private void setRefreshView(ToolBarOptions options) {
        if (options == null) {
            return;
        }

        TextView tvNickname = (TextView) findViewById(R.id.tv_msg_gloabal_search2_nickname);
        HeadImageView headImage = (HeadImageView) findView(R.id.contacts_item_head);
        TextView tvName = (TextView) findViewById(R.id.contacts_item_name);
        rlayoutItem = (RelativeLayout) findView(R.id.rlayout_item_global_search_detail);
        tvNickname.setText(getString(R.string.contact_global_about));
        // The count is fetched for every session type but shown only for Teams with members. A
        // team titled "Dev" with 5 members shows "Dev(5)".
        int number = TeamHelper.getTeamMemberCount(sessionId);
        if (sessionType == SessionTypeEnum.Team && number > 0) {
            tvName.setText(options.titleString + "(" + number + ")");
        } else {
            tvName.setText(options.titleString);
        }
        // avatarUrl stays empty for a P2P user with no info, for a team that is not Advanced, and
        // for any other session type. In those cases the load below is skipped and the head view
        // keeps its current image.
        String avatarUrl = "";
        if (sessionType == SessionTypeEnum.P2P) {
            UserInfo userInfo = NimUIKit.getUserInfoProvider().getUserInfo(sessionId);
            if (userInfo != null) {
                avatarUrl = userInfo.getAvatar();
            }
        }else if (sessionType == SessionTypeEnum.Team){
            Team teamById = NimUIKit.getTeamProvider().getTeamById(sessionId);
            if (teamById != null && teamById.getType() == TeamTypeEnum.Advanced) {
                avatarUrl = teamById.getIcon();
            }
        }
        if (!StringUtil.isEmpty(avatarUrl)) {
            headImage.loadAvatar(avatarUrl);
        }

        // Unlike a message row, this opens the session without a target message.
        rlayoutItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (sessionType == SessionTypeEnum.P2P) {
                    SessionHelper.startP2PSession(mContext, sessionId);
                }else if (sessionType == SessionTypeEnum.Team) {
                    SessionHelper.startTeamSession(mContext, sessionId);
                }
            }
        });
    }
}
