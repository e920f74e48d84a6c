/*
 * MVP view callback that delivers the loaded shop category menu data.
 */
package com.brivadex.qm.booking.view;

import com.brivadex.qm.base.MvpView;
import com.brivadex.qm.booking.model.entity.BookMenuStrBean;

public interface LoadBookShopTypeView extends MvpView {

    void loadShopTypeData(BookMenuStrBean bean);

}
