// Stand-in for the NetEase NIM UIKit account filter (com.netease.nim.uikit.business.contact.core.item.ContactIdFilter).
package com.netease.nim.uikit.business.contact.core.item;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ContactIdFilter implements Serializable {
    private final ArrayList<String> ids;
    private final boolean exclude;

    /** exclude: drop the listed accounts; otherwise keep only the listed accounts. */
    public ContactIdFilter(List<String> ids, boolean exclude) {
        this.ids = ids == null ? new ArrayList<>() : new ArrayList<>(ids);
        this.exclude = exclude;
    }

    /** True when the account is to be left out of the list. */
    public boolean filter(String account) {
        return exclude == ids.contains(account);
    }
}
