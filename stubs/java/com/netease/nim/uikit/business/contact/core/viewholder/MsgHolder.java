// Stand-in for the NetEase NIM UIKit message search row (com.netease.nim.uikit.business.contact.core.viewholder.MsgHolder).
package com.netease.nim.uikit.business.contact.core.viewholder;

import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.netease.nim.uikit.business.contact.core.item.MsgItem;
import com.netease.nim.uikit.business.contact.core.model.ContactDataAdapter;
import com.netease.nim.uikit.business.team.helper.TeamHelper;
import com.netease.nim.uikit.business.uinfo.UserInfoHelper;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.search.model.MsgIndexRecord;

public class MsgHolder extends AbsContactViewHolder<MsgItem> {
    private TextView name;
    private TextView content;
    private TextView time;

    @Override
    public View inflate(LayoutInflater inflater) {
        // Built in code with no avatar, unlike the UIKit message holder, which inflates a layout
        // that also shows the session's head image.
        LinearLayout row = new LinearLayout(inflater.getContext());
        row.setOrientation(LinearLayout.VERTICAL);
        row.setPadding(30, 15, 30, 15);
        name = new TextView(inflater.getContext());
        content = new TextView(inflater.getContext());
        time = new TextView(inflater.getContext());
        row.addView(name);
        row.addView(content);
        row.addView(time);
        return row;
    }

    @Override
    public void refresh(ContactDataAdapter adapter, int position, MsgItem item) {
        MsgIndexRecord record = item.getRecord();
        if (item.isQuerySession()) {
            name.setText(UserInfoHelper.getUserDisplayName(record.getMessage().getFromAccount()));
            content.setText(record.getText());
        } else {
            name.setText(record.getSessionType() == SessionTypeEnum.Team ? TeamHelper.getTeamName(record.getSessionId())
                    : UserInfoHelper.getUserDisplayName(record.getSessionId()));
            content.setText(record.getCount() > 1 ? record.getCount() + "条相关聊天记录" : record.getText());
        }
        time.setText(DateFormat.format("yyyy-MM-dd HH:mm", record.getTime()));
    }
}
