/*
 * Shows a friend request as one list row. inflate looks up the four views and wires both buttons
 * once. Each refresh stores the current AddFriendData, so a later click reports whichever request
 * the row shows at that moment. The displayed name comes from UserInfoHelper for the request's
 * account, while the text below it is the request's own message.
 */
package com.brivadex.qm.message.chat.main.viewholder;

import android.view.View;
import android.widget.TextView;

import com.netease.nim.uikit.business.uinfo.UserInfoHelper;
import com.netease.nim.uikit.common.adapter.TViewHolder;
import com.netease.nimlib.sdk.friend.model.AddFriendData;
import com.brivadex.qm.R;

/**
 * One friend request in the system-message list: who asks, their message, and agree / reject buttons that go to
 * the listener.
 */
public class SystemMessageViewHolder extends TViewHolder {
    private TextView tvName;
    private TextView tvContent;
    private View btnAgree;
    private View btnReject;
    /**
     * Replaced on every refresh and null until the first one, so a click before binding would pass
     * null to the listener.
     */
    private AddFriendData request;
    private SystemMessageListener listener;

    public interface SystemMessageListener {
        void onAgree(AddFriendData request);

        void onReject(AddFriendData request);
    }

    public void setListener(SystemMessageListener listener) {
        this.listener = listener;
    }

    @Override
    protected int getResId() {
        return R.layout.item_system_message;
    }

    @Override
    protected void inflate() {
        tvName = findView(R.id.tv_system_message_name);
        tvContent = findView(R.id.tv_system_message_content);
        btnAgree = findView(R.id.tv_system_message_agree);
        btnReject = findView(R.id.tv_system_message_reject);
        // The listener field is read at click time, not when the click handler is set up, so
        // setListener may be called before or after inflate. With no listener set, a click does
        // nothing.
        btnAgree.setOnClickListener(v -> {
            if (listener != null) {
                listener.onAgree(request);
            }
        });
        btnReject.setOnClickListener(v -> {
            if (listener != null) {
                listener.onReject(request);
            }
        });
    }

    @Override
    protected void refresh(Object item) {
        request = (AddFriendData) item;
        tvName.setText(UserInfoHelper.getUserDisplayName(request.getAccount()));
        tvContent.setText(request.getMsg());
    }
}
