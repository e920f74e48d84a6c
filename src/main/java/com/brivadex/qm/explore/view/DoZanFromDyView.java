/*
 * Delivers a like result with the post id and row position to update.
 */
package com.brivadex.qm.explore.view;

import com.brivadex.qm.base.MvpView;
import com.brivadex.qm.explore.bean.DoDyZanBean;

public interface DoZanFromDyView extends MvpView {

    void onDoZanDyResult(DoDyZanBean bean, String dyId, int position);
}
