/*
 * View contract with two callbacks: loadCerTokenResult gets a LoadCerTokenStrBean, and
 * subGonganFaceResult gets a ResultBean.
 */
package com.brivadex.qm.my.view;

import com.brivadex.qm.base.MvpView;
import com.brivadex.qm.base.ResultBean;
import com.brivadex.qm.my.model.entitystr.LoadCerTokenStrBean;

public interface GetCerTokenView extends MvpView {

    void loadCerTokenResult(LoadCerTokenStrBean result);
    void subGonganFaceResult(ResultBean result);
}
