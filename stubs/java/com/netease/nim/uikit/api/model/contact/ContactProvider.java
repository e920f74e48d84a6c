// Stand-in for the NetEase NIM UIKit friend lookups (com.netease.nim.uikit.api.model.contact.ContactProvider).
package com.netease.nim.uikit.api.model.contact;

import java.util.List;

public interface ContactProvider {

    boolean isMyFriend(String account);

    String getAlias(String account);
}
