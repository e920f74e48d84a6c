/*
 * Fetches an upload token from the getQiNiuToken endpoint and delivers it to a GetUploadFileView,
 * without showing any loading state. With a non-null view, a success, an HTTP error and a request
 * failure all arrive through the single getUploadFileData callback. The view therefore has to
 * inspect the bean's code and msg to tell success from error.
 */
package com.brivadex.qm.my.model;

import com.brivadex.qm.DemoCache;
import com.brivadex.qm.app.api.RetrofitAPIManager;
import com.brivadex.qm.base.ResultBean;
import com.brivadex.qm.my.bean.UploadFileStrBean;
import com.brivadex.qm.my.view.GetUploadFileView;
import com.brivadex.qm.util.ResultBeanUtil;

import android.util.Log;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 类描述：获取上传图片token到七牛方法
 *
 */
public class UploadPicFileModel{
    GetUploadFileView uploadFileView;

    public UploadPicFileModel(GetUploadFileView uploadFileView) {
        this.uploadFileView = uploadFileView;
    }

    public void getUploadFileToken() {
        RetrofitAPIManager
                .provideClientApi(DemoCache.getToken()).getQiNiuToken("").enqueue(new Callback<UploadFileStrBean>() {
            @Override
            public void onResponse(Call<UploadFileStrBean> call, Response<UploadFileStrBean> response) {
                UploadFileStrBean uploadFileStrBean = response.body();
                // With no body for an unsuccessful status, the code, msg and httpCode of the error
                // ResultBean are copied into a fresh UploadFileStrBean, so the callback keeps one
                // argument type.
                if (uploadFileStrBean == null) {
                    uploadFileStrBean = new UploadFileStrBean();
                    ResultBean resultBean = ResultBeanUtil.getErrorJson(response);
                    uploadFileStrBean.setCode(resultBean.getCode());
                    uploadFileStrBean.setMsg(resultBean.getMsg());
                    uploadFileStrBean.setHttpCode(resultBean.getHttpCode());
                }
                if (uploadFileView != null) {
                    uploadFileView.getUploadFileData(uploadFileStrBean);
                }
            }

            @Override
            public void onFailure(Call<UploadFileStrBean> call, Throwable t) {
                Log.e("UploadPicFileModel", "getQiNiuToken failed", t);
                if (uploadFileView != null) {
                    // Only msg is set here, from the throwable's message, which can be null; code
                    // and httpCode keep whatever defaults UploadFileStrBean has.
                    UploadFileStrBean uploadFileStrBean = new UploadFileStrBean();
                    uploadFileStrBean.setMsg(t.getMessage());
                    uploadFileView.getUploadFileData(uploadFileStrBean);
                }
            }
        });
    }
}
