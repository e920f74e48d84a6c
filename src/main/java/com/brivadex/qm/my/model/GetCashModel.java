/*
 * Submits a cash-out request for an amount and a card id and reports the reply to a view. The
 * request body is a GetCashSubBean built here, and loading is shown before sending and hidden once
 * an HTTP reply comes back. A reply without a body is turned into an empty GetCashInBankStrBean
 * carrying the error's code, message and HTTP code, and a transport failure goes to onError.
 */
package com.brivadex.qm.my.model;

import com.brivadex.qm.DemoCache;
import com.brivadex.qm.app.api.RetrofitAPIManager;
import com.brivadex.qm.base.ResultBean;
import com.brivadex.qm.my.model.entity.GetCashSubBean;
import com.brivadex.qm.my.model.entitystr.GetCashInBankStrBean;
import com.brivadex.qm.my.view.GetCashInBankView;
import com.brivadex.qm.util.ResultBeanUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GetCashModel {

    GetCashInBankView getCashInBankView;

    public GetCashModel(GetCashInBankView getCashInBankView) {
        this.getCashInBankView = getCashInBankView;
    }

    /**
     * amount and cardId are stored as given, with no check on range or null.
     */
    public void getCash(double amount,String cardId){
        GetCashSubBean getCashSubBean = new GetCashSubBean();
        getCashSubBean.setAmount(amount);
        getCashSubBean.setCardId(cardId);
        if (getCashInBankView != null){
            getCashInBankView.showLoading();
        }
        RetrofitAPIManager.provideClientApi(DemoCache.getToken())
                .getCashInBank(getCashSubBean).enqueue(new Callback<GetCashInBankStrBean>() {
            @Override
            public void onResponse(Call<GetCashInBankStrBean> call, Response<GetCashInBankStrBean> response) {
                if (getCashInBankView != null){
                    getCashInBankView.hideLoading();
                }
                GetCashInBankStrBean getCashInBankStrBean = response.body();
                // The fallback bean lets getCashResult read code, msg and httpCode the same way
                // whether or not the server sent a body.
                if (getCashInBankStrBean == null){
                    getCashInBankStrBean = new GetCashInBankStrBean();
                    ResultBean resultBean = ResultBeanUtil.getErrorJson(response);
                    getCashInBankStrBean.setCode(resultBean.getCode());
                    getCashInBankStrBean.setMsg(resultBean.getMsg());
                    getCashInBankStrBean.setHttpCode(resultBean.getHttpCode());
                }
                if (getCashInBankView != null){
                    getCashInBankView.getCashResult(getCashInBankStrBean);
                }
            }

            @Override
            public void onFailure(Call<GetCashInBankStrBean> call, Throwable t) {
                t.printStackTrace();
                if (getCashInBankView != null){
                    getCashInBankView.onError();
                }
            }
        });
    }

}
