// Stand-in for the NetEase NIM UIKit contact-list row model (com.netease.nim.uikit.business.contact.core.item.AbsContactItem).
package com.netease.nim.uikit.business.contact.core.item;

public abstract class AbsContactItem {
    public abstract int getItemType();
}
