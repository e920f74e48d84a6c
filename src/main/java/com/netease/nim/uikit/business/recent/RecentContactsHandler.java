/*
 * Single callback for a tap on the customer-service entry.
 */
package com.netease.nim.uikit.business.recent;

public interface RecentContactsHandler {
    /**
     * 点击微信客服
     */
    void onWechatKefuClick();
}
