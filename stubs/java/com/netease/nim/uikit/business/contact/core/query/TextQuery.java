// Stand-in for the NetEase NIM UIKit search query (com.netease.nim.uikit.business.contact.core.query.TextQuery).
package com.netease.nim.uikit.business.contact.core.query;

public class TextQuery {
    public final String text;
    /** For a message search inside one session: {SessionTypeEnum, sessionId}. */
    public Object[] extra;

    public TextQuery(String text) {
        this.text = text;
    }
}
