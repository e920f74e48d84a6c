/*
 * Loads bank list data and hands it to a view. Loading is shown before the call and hidden once an
 * HTTP reply arrives. A reply without a body becomes a BankInfoStrBean filled with the error's
 * code, message and HTTP code, and a transport failure goes to onError.
 */
package com.brivadex.qm.my.model;

import com.brivadex.qm.DemoCache;
import com.brivadex.qm.app.api.RetrofitAPIManager;
import com.brivadex.qm.base.ResultBean;
import com.brivadex.qm.my.model.entitystr.BankInfoStrBean;
import com.brivadex.qm.my.view.LoadBankListInfoView;
import com.brivadex.qm.util.ResultBeanUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoadBankListInfoModel {

    LoadBankListInfoView loadBankListInfoView;

    public LoadBankListInfoModel(LoadBankListInfoView loadBankListInfoView) {
        this.loadBankListInfoView = loadBankListInfoView;
    }

    /**
     * Takes no arguments: the request depends only on the token read from DemoCache at call time.
     */
    public void loadBankListInfo(){
        if (loadBankListInfoView != null){
            loadBankListInfoView.showLoading();
        }
        RetrofitAPIManager.provideClientApi(DemoCache.getToken())
                .loadBankListData().enqueue(new Callback<BankInfoStrBean>() {
            @Override
            public void onResponse(Call<BankInfoStrBean> call, Response<BankInfoStrBean> response) {
                if (loadBankListInfoView != null){
                    loadBankListInfoView.hideLoading();
                }
                BankInfoStrBean bankInfoStrBean = response.body();
                // The fallback keeps loadBankListInfo's argument non-null, so the view can branch
                // on code or httpCode alone.
                if (bankInfoStrBean == null){
                    bankInfoStrBean = new BankInfoStrBean();
                    ResultBean resultBean = ResultBeanUtil.getErrorJson(response);
                    bankInfoStrBean.setCode(resultBean.getCode());
                    bankInfoStrBean.setMsg(resultBean.getMsg());
                    bankInfoStrBean.setHttpCode(resultBean.getHttpCode());
                }
                if (loadBankListInfoView != null){
                    loadBankListInfoView.loadBankListInfo(bankInfoStrBean);
                }
            }

            @Override
            public void onFailure(Call<BankInfoStrBean> call, Throwable t) {
                // After a failure the view gets onError but no loadBankListInfo call.
                t.printStackTrace();
                if (loadBankListInfoView != null){
                    loadBankListInfoView.onError();
                }
            }
        });
    }

}
