/*
 * View contract whose single callback receives the ResultBean of setting a real name.
 */
package com.brivadex.qm.my.view;

import com.brivadex.qm.base.MvpView;
import com.brivadex.qm.base.ResultBean;

public interface SetRealNameView extends MvpView {

    void setRealName(ResultBean result);
}
