/*
 * View contract whose callback gets a DoDyZanBean together with the raw json string and an int
 * operate value.
 */
package com.brivadex.qm.my.view;

import com.brivadex.qm.base.MvpView;
import com.brivadex.qm.explore.bean.DoDyZanBean;

public interface DoZamCommentView extends MvpView {

    void onDoZanCommentResult(DoDyZanBean result, String json, int operate);
}
