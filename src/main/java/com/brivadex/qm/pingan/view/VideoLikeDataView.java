/*
 * View callback that receives the ResultBean of a video like request.
 */
package com.brivadex.qm.pingan.view;

import com.brivadex.qm.base.MvpView;
import com.brivadex.qm.base.ResultBean;

public interface VideoLikeDataView extends MvpView {

    void videoLikeResult(ResultBean bean);
}
