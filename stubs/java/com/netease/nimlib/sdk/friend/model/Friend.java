// Stand-in for the NetEase NIM SDK friend record (com.netease.nimlib.sdk.friend.model.Friend).
package com.netease.nimlib.sdk.friend.model;

import java.io.Serializable;

public class Friend implements Serializable {
    private final String account;
    private String alias;
    private String extension;

    public Friend(String account) {
        this.account = account;
    }

    public String getAccount() {
        return account;
    }

    public String getAlias() {
        return alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public String getExtension() {
        return extension;
    }

    public void setExtension(String extension) {
        this.extension = extension;
    }
}
