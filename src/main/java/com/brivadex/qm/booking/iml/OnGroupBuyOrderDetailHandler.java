/*
 * Callbacks with no arguments for refund, refund detail, navigation, merchant call and item taps.
 */
package com.brivadex.qm.booking.iml;

public interface OnGroupBuyOrderDetailHandler {
    void onRefundClick();
    void onRefundDetailClick();
    void onNavigationClick();
    void onMerchantCallClick();
    void onItemClick();
}
