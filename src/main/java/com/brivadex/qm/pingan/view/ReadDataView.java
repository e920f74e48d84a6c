/*
 * View callback that receives the ResultBean of a read request.
 */
package com.brivadex.qm.pingan.view;

import com.brivadex.qm.base.MvpView;
import com.brivadex.qm.base.ResultBean;

public interface ReadDataView extends MvpView {

    void doReadResult(ResultBean bean);
}
