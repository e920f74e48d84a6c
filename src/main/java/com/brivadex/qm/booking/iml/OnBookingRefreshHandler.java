/*
 * Callback with no arguments, fired to request a refresh.
 */
package com.brivadex.qm.booking.iml;

public interface OnBookingRefreshHandler {
    void onRefresh();
}
