/*
 * View callback that receives the ResultBean of a card write-off request.
 */
package com.brivadex.qm.pingan.view;

import com.brivadex.qm.base.MvpView;
import com.brivadex.qm.base.ResultBean;

public interface CardWriteOffDataView extends MvpView {

    void cardWriteOffResult(ResultBean bean);
}
