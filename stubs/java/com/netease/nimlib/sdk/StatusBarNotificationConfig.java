// Stand-in for the NetEase NIM SDK status-bar notification settings (com.netease.nimlib.sdk.StatusBarNotificationConfig).
package com.netease.nimlib.sdk;

public class StatusBarNotificationConfig {
    public boolean ring = true;
    public boolean vibrate = true;
    public Class<? extends android.app.Activity> notificationEntrance;
}
