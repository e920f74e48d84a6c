// Stand-in for the NetEase NIM SDK message search (com.netease.nimlib.sdk.search.SearchService).
package com.netease.nimlib.sdk.search;

import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.search.model.MsgIndexRecord;

import java.util.List;

public interface SearchService {
    /** Every text message of one session containing the query, newest first, one record each. */
    List<MsgIndexRecord> searchSessionBlock(String query, SessionTypeEnum sessionType, String sessionId);

    /** One record per session with matches, newest session first, at most limit records. */
    List<MsgIndexRecord> searchAllSessionBlock(String query, int limit);
}
