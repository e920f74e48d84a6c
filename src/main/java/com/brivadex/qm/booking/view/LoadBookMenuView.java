/*
 * Single callback that passes a loaded BookMenuStrBean to an MvpView implementation.
 */
package com.brivadex.qm.booking.view;

import com.brivadex.qm.base.MvpView;
import com.brivadex.qm.booking.model.entity.BookMenuStrBean;

public interface LoadBookMenuView extends MvpView {
    void loadBookMenuView(BookMenuStrBean bookMenuStrBean);
}
