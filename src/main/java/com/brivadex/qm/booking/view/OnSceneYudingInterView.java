/*
 * Click handlers for five separate actions; this listener does not extend MvpView.
 */
package com.brivadex.qm.booking.view;

public interface OnSceneYudingInterView {
    void onProClick();
    void onActivityClick();
    void onTimeClick();
    void onYuDingClick();
    void onUserCommentClick();
}
