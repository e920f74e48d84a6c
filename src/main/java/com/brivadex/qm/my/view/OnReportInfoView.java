/*
 * View contract whose single callback receives the ResultBean of a report.
 */
package com.brivadex.qm.my.view;

import com.brivadex.qm.base.MvpView;
import com.brivadex.qm.base.ResultBean;

public interface OnReportInfoView extends MvpView {

    void onReportResult(ResultBean result);
}
