// Stand-in for the NetEase NIM UIKit contact-list data source (com.netease.nim.uikit.business.contact.core.provider.ContactDataProvider).
package com.netease.nim.uikit.business.contact.core.provider;

import com.netease.nim.uikit.business.contact.core.item.AbsContactItem;
import com.netease.nim.uikit.business.contact.core.item.MsgItem;
import com.netease.nim.uikit.business.contact.core.query.TextQuery;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.search.SearchService;
import com.netease.nimlib.sdk.search.model.MsgIndexRecord;

import java.util.ArrayList;
import java.util.List;

public class ContactDataProvider {
    private final int[] itemTypes;

    public ContactDataProvider(int... itemTypes) {
        this.itemTypes = itemTypes;
    }

    /** The rows of the provider's item types that match the query. */
    public List<AbsContactItem> provide(TextQuery query) {
        List<AbsContactItem> items = new ArrayList<>();
        // Only the message item type yields rows in this stub; any other type adds nothing,
        // whereas the UIKit provider also supplies friend, team and other contact rows.
        for (int type : itemTypes) {
            if (type == MsgItem.TYPE) {
                items.addAll(provideMessages(query));
            }
        }
        return items;
    }

    private List<AbsContactItem> provideMessages(TextQuery query) {
        List<AbsContactItem> items = new ArrayList<>();
        if (query == null || query.text == null) {
            return items;
        }
        SearchService search = NIMClient.getService(SearchService.class);
        boolean inSession = query.extra != null && query.extra.length >= 2;
        List<MsgIndexRecord> records = inSession
                ? search.searchSessionBlock(query.text, (SessionTypeEnum) query.extra[0], (String) query.extra[1])
                : search.searchAllSessionBlock(query.text, 0);
        for (MsgIndexRecord record : records) {
            items.add(new MsgItem(record, inSession));
        }
        return items;
    }
}
