/*
 * Callback that returns a chosen date and time as two separate strings.
 */
package com.brivadex.qm.window.impl;

public interface OnSelectTimeHandler {
    void onTimeSelected(String date, String time);
}
