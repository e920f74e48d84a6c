/*
 * View callback that receives a CountSubBean once count data has loaded.
 */
package com.brivadex.qm.pingan.view;

import com.brivadex.qm.base.MvpView;
import com.brivadex.qm.pingan.bean.CountSubBean;

public interface LoadCountDataView extends MvpView {

    void loadCountDataSuccess(CountSubBean bean);
}
