// Stand-in for the NetEase NIM UIKit message search row (com.netease.nim.uikit.business.contact.core.item.MsgItem).
package com.netease.nim.uikit.business.contact.core.item;

import com.netease.nimlib.sdk.search.model.MsgIndexRecord;

public class MsgItem extends AbsContactItem {
    public static final int TYPE = 4;
    private final MsgIndexRecord record;
    private final boolean querySession;

    /** querySession: the row is one message of a searched session, not a summary of a whole session's hits. */
    public MsgItem(MsgIndexRecord record, boolean querySession) {
        this.record = record;
        this.querySession = querySession;
    }

    public MsgIndexRecord getRecord() {
        return record;
    }

    public boolean isQuerySession() {
        return querySession;
    }

    @Override
    public int getItemType() {
        return TYPE;
    }
}
