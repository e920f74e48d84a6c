/*
 * Callback that passes the chosen reason as a plain string.
 */
package com.brivadex.qm.booking.iml;

public interface OnReasonSelectHandler {
    void onReasonStr(String reason);
}
