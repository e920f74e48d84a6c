/*
 * Callback for the OK and cancel clicks of a two-button prompt.
 */
package com.brivadex.qm.window.impl;

public interface BatteryRunHandler {
    void onBackgroudOkClick();
    void onBackgroudCancelClick();
}
