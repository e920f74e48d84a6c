package com.brivadex.qm.message.chat.model;

import com.brivadex.qm.R;

/**
 * The message part's tab pages; a MainTabFragment shows its tab's layoutId once the tab becomes current.
 */
public enum MainTab {
    RECENT_CONTACTS(0, R.string.message, R.layout.fragment_message);

    public final int tabIndex;
    public final int resId;
    public final int layoutId;

    MainTab(int tabIndex, int resId, int layoutId) {
        this.tabIndex = tabIndex;
        this.resId = resId;
        this.layoutId = layoutId;
    }
}
