/*
 * Fetches income for a given date and passes it to a LoadMerchantIncomeView as a
 * BusiIncomeTodayBean. showLoading runs only when requested, while hideLoading runs on every HTTP
 * response. loadIncomeToday always receives a bean, rebuilt from the error payload if the body is
 * missing. Failures with no response go to onError.
 */
package com.brivadex.qm.business.model;

import com.brivadex.qm.DemoCache;
import com.brivadex.qm.app.api.RetrofitAPIManager;
import com.brivadex.qm.base.ResultBean;
import com.brivadex.qm.business.bean.BusiIncomeTodayBean;
import com.brivadex.qm.business.view.LoadMerchantIncomeView;
import com.brivadex.qm.util.ResultBeanUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 主要功能: 加载今日收入
 */

public class LoadMerchantIncomeModel {
    LoadMerchantIncomeView incomeView;
    public LoadMerchantIncomeModel(LoadMerchantIncomeView incomeView){
        this.incomeView= incomeView;
    }
    /**
     * With showLoading false no indicator is started, but the response handler still calls
     * hideLoading. date is sent to the endpoint as given.
     */
    public void loadIncomeToday(boolean showLoading,String date){
        if (incomeView!=null&&showLoading) {
            incomeView.showLoading();
        }
        RetrofitAPIManager.provideClientApi(DemoCache.getToken()).loadMechantIncomeToday(date).enqueue(new Callback<BusiIncomeTodayBean>() {
            @Override
            public void onResponse(Call<BusiIncomeTodayBean> call, Response<BusiIncomeTodayBean> response) {
                if (incomeView!=null) {
                    incomeView.hideLoading();
                }
                BusiIncomeTodayBean body = response.body();
                // The replacement bean carries only code, msg and httpCode from getErrorJson;
                // other fields stay at their defaults.
                if (body ==null){
                    body = new BusiIncomeTodayBean();
                    ResultBean errorJson = ResultBeanUtil.getErrorJson(response);
                    body.setCode(errorJson.getCode());
                    body.setMsg(errorJson.getMsg());
                    body.setHttpCode(errorJson.getHttpCode());
                }

                if (incomeView!=null) {
                    incomeView.loadIncomeToday(body);
                }
            }

            @Override
            public void onFailure(Call<BusiIncomeTodayBean> call, Throwable t) {
                t.printStackTrace();
                if (incomeView!=null) {
                    incomeView.onError();
                }
            }
        });
    }
}
