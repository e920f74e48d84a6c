/*
 * View contract whose single callback receives pay methods in a PayMethodStrBean.
 */
package com.brivadex.qm.my.view;

import com.brivadex.qm.base.MvpView;
import com.brivadex.qm.my.model.entitystr.PayMethodStrBean;

public interface LoadPayMethodView extends MvpView {

    void loadPayMothod(PayMethodStrBean result);
}
