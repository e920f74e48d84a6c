/*
 * View callback that receives a TaskProcessBean once task-process data has loaded.
 */
package com.brivadex.qm.pingan.view;

import com.brivadex.qm.base.MvpView;
import com.brivadex.qm.pingan.bean.TaskProcessBean;

public interface LoadTaskProcessDataView extends MvpView {

    void loadTaskProcessDataSuccess(TaskProcessBean bean);
}
