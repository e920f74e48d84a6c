/*
 * Callback contract for an UploadFileStrBean; unlike most views here, it does not extend MvpView.
 */
package com.brivadex.qm.my.view;

import com.brivadex.qm.my.bean.UploadFileStrBean;

public interface GetUploadFileView {
    void getUploadFileData(UploadFileStrBean result);
}
