/*
 * Callback fired when a shop-type menu child is chosen.
 */
package com.brivadex.qm.booking.iml;

import com.brivadex.qm.booking.bean.BookMenuBean;

public interface OnShopTypeClickHandler {
    void onShopTypeClick(BookMenuBean.MenuChildBean bean,int index);
}
