// Stand-in for the NetEase NIM UIKit section label row (com.netease.nim.uikit.business.contact.core.item.LabelItem).
package com.netease.nim.uikit.business.contact.core.item;

public class LabelItem extends AbsContactItem {
    public static final int TYPE = -1;
    private final String text;

    public LabelItem(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }

    @Override
    public int getItemType() {
        return TYPE;
    }
}
