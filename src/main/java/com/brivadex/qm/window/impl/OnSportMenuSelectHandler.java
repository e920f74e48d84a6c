/*
 * Callback for a chosen child entry with its parent entry and section index.
 */
package com.brivadex.qm.window.impl;

import com.brivadex.qm.booking.bean.ScreenMenuBean;

public interface OnSportMenuSelectHandler {
    void onCategoriSelect(int whichSection, ScreenMenuBean parent, ScreenMenuBean child);
}
