/*
 * Callback that hands the view the FaceVerifyBean returned for a face verification request.
 */
package com.brivadex.qm.business.view;

import com.brivadex.qm.base.MvpView;
import com.brivadex.qm.business.bean.FaceVerifyBean;

public interface FaceVerifyView extends MvpView {

    void onFaceVerifyResult(FaceVerifyBean bean);
}
