/*
 * View contract whose single callback receives the ResultBean of the subBusiCerInfo call.
 */
package com.brivadex.qm.my.view;

import com.brivadex.qm.base.MvpView;
import com.brivadex.qm.base.ResultBean;

public interface SubBusiCerInfoView extends MvpView {

    void subBusiCerInfo(ResultBean result);
}
