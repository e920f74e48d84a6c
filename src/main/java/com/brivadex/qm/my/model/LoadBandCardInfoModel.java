/*
 * Looks up information for a bank card number and passes it to a view. The card number is sent as
 * the single entry of a string map. A bodiless reply becomes a BankCardInfoStrBean carrying the
 * error's code, message and HTTP code. No loading indicator is used, and a transport failure is
 * only printed.
 */
package com.brivadex.qm.my.model;

import com.brivadex.qm.DemoCache;
import com.brivadex.qm.app.api.RetrofitAPIManager;
import com.brivadex.qm.base.ResultBean;
import com.brivadex.qm.my.model.entitystr.BankCardInfoStrBean;
import com.brivadex.qm.my.view.LoadBankCardInfoView;
import com.brivadex.qm.util.ResultBeanUtil;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoadBandCardInfoModel {

    LoadBankCardInfoView bankCardInfoView;

    public LoadBandCardInfoModel(LoadBankCardInfoView bankCardInfoView) {
        this.bankCardInfoView = bankCardInfoView;
    }

    public void loadBandCardInfo(String  cardNo){
        // A fresh map per call holds the one key "cardNo"; a null cardNo is stored as a null
        // value, since HashMap allows it.
        Map<String,String> map = new HashMap<>();
        map.put("cardNo",cardNo);
        RetrofitAPIManager.provideClientApi(DemoCache.getToken())
                .loadBankCardInfo(map).enqueue(new Callback<BankCardInfoStrBean>() {
            @Override
            public void onResponse(Call<BankCardInfoStrBean> call, Response<BankCardInfoStrBean> response) {
                BankCardInfoStrBean bankCardInfoStrBean = response.body();
                if (bankCardInfoStrBean == null){
                    bankCardInfoStrBean = new BankCardInfoStrBean();
                    ResultBean resultBean = ResultBeanUtil.getErrorJson(response);
                    bankCardInfoStrBean.setCode(resultBean.getCode());
                    bankCardInfoStrBean.setMsg(resultBean.getMsg());
                    bankCardInfoStrBean.setHttpCode(resultBean.getHttpCode());
                }
                if (bankCardInfoView != null){
                    bankCardInfoView.loadBankCardData(bankCardInfoStrBean);
                }
            }

            @Override
            public void onFailure(Call<BankCardInfoStrBean> call, Throwable t) {
                // The view is not told of a network failure, so loadBankCardData is not called in
                // that case.
                t.printStackTrace();
            }
        });
    }

}
