/*
 * Callback that hands back the menu child entry the user picked.
 */
package com.brivadex.qm.window.impl;

import com.brivadex.qm.booking.bean.BookMenuBean;

public interface OnMenuSelectHandler {
    void onMenuSelected(BookMenuBean.MenuChildBean menuChild);
}
