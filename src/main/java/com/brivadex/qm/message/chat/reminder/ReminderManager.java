package com.brivadex.qm.message.chat.reminder;

import java.util.ArrayList;
import java.util.List;

/**
 * Hands the total unread message count to every registered callback (the main screen's message-tab badge). The
 * message tab reports the count whenever the recent sessions change.
 */
public class ReminderManager {
    public static final int SESSION_UNREAD = 0;

    private static final ReminderManager instance = new ReminderManager();

    private final List<UnreadNumChangedCallback> callbacks = new ArrayList<>();
    private final ReminderItem sessionItem = new ReminderItem(SESSION_UNREAD);

    public static ReminderManager getInstance() {
        return instance;
    }

    public void updateSessionUnreadNum(int unreadNum) {
        sessionItem.setUnread(unreadNum);
        for (UnreadNumChangedCallback cb : new ArrayList<>(callbacks)) {
            cb.onUnreadNumChanged(sessionItem);
        }
    }

    public void registerUnreadNumChangedCallback(UnreadNumChangedCallback cb) {
        if (!callbacks.contains(cb)) {
            callbacks.add(cb);
        }
    }

    public void unregisterUnreadNumChangedCallback(UnreadNumChangedCallback cb) {
        callbacks.remove(cb);
    }

    public interface UnreadNumChangedCallback {
        void onUnreadNumChanged(ReminderItem item);
    }
}
