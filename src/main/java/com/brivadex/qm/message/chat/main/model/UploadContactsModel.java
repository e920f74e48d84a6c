/*
 * Uploads an array of contact strings through the Retrofit client API and passes the server's
 * ContactsInfoStrBean reply to an UploadContactsView. The sequence matches the other models here:
 * showLoading, then an asynchronous enqueue. Any HTTP response leads to hideLoading and
 * uploadContactsResult, and a transport failure leads to onError.
 */
package com.brivadex.qm.message.chat.main.model;

import com.brivadex.qm.DemoCache;
import com.brivadex.qm.app.api.RetrofitAPIManager;
import com.brivadex.qm.base.ResultBean;
import com.brivadex.qm.message.chat.main.model.entity.ContactsInfoStrBean;
import com.brivadex.qm.message.chat.main.view.UploadContactsView;
import com.brivadex.qm.util.ResultBeanUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UploadContactsModel {
    UploadContactsView uploadContactsView;
    public UploadContactsModel(UploadContactsView uploadContactsView) {
        this.uploadContactsView = uploadContactsView;
    }

    /**
     * This method does no null or empty check on the array. PhoneContactsPresenter drops a null
     * array before calling it.
     */
    public void uploadContacts(String[] contentArr) {
        if (uploadContactsView != null ) {
            uploadContactsView.showLoading();
        }

        RetrofitAPIManager.provideClientApi(DemoCache.getToken()).uploadContacts(contentArr).enqueue(new Callback<ContactsInfoStrBean>() {
            @Override
            public void onResponse(Call<ContactsInfoStrBean> call, Response<ContactsInfoStrBean> response) {
                if (uploadContactsView != null ) {
                    uploadContactsView.hideLoading();
                }
                ContactsInfoStrBean infoBean = response.body();
                // When the body is absent, a new bean carries only the code, HTTP code and message
                // from the error response. Its data list stays null, so a view calling getData
                // must allow for that.
                if (infoBean == null){
                    infoBean = new ContactsInfoStrBean();
                    ResultBean resultBean = ResultBeanUtil.getErrorJson(response);
                    infoBean.setCode(resultBean.getCode());
                    infoBean.setHttpCode(resultBean.getHttpCode());
                    infoBean.setMsg(resultBean.getMsg());
                }
                if (uploadContactsView != null ) {
                    uploadContactsView.uploadContactsResult(infoBean);
                }
            }

            @Override
            public void onFailure(Call<ContactsInfoStrBean> call, Throwable t) {
                t.printStackTrace();
                if (uploadContactsView != null ) {
                    uploadContactsView.onError();
                }
            }
        });

    }
}
