/*
 * Callback that receives the MenuChildBean of a clicked menu entry.
 */
package com.brivadex.qm.booking.iml;

import com.brivadex.qm.booking.bean.BookMenuBean;

public interface OnMenuProItemClickHandler {
    void onMenuClick(BookMenuBean.MenuChildBean menuChildBean);
}
