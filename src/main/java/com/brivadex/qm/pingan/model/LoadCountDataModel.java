/*
 * Fetches the user's point and card counts and always hands the view a CountSubBean rather than
 * null. A non-2xx reply is turned into an envelope built from the error body. A failed call
 * becomes an envelope that carries the failure message.
 */
package com.brivadex.qm.pingan.model;

import com.brivadex.qm.DemoCache;
import com.brivadex.qm.app.api.RetrofitAPIManager;
import com.brivadex.qm.base.ResultBean;
import com.brivadex.qm.pingan.bean.CountSubBean;
import com.brivadex.qm.pingan.view.LoadCountDataView;
import com.brivadex.qm.util.ResultBeanUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoadCountDataModel {

    LoadCountDataView dataView;

    public LoadCountDataModel(LoadCountDataView dataView) {
        this.dataView = dataView;
    }

    /**
     * 获取积分和卡数量
     */
    public void loadCountData() {
        // No loading is shown here, yet every outcome calls hideLoading.
        RetrofitAPIManager.provideClientApi(DemoCache.getToken())
                .getPointAndCardNumber()
                .enqueue(new Callback<CountSubBean>() {
                    @Override
                    public void onResponse(Call<CountSubBean> call, Response<CountSubBean> response) {
                        if (dataView != null)
                            dataView.hideLoading();
                        CountSubBean result = response.body();
                        // A non-2xx reply has a null body. In that case a CountSubBean is built
                        // with code, HTTP code and message parsed from the error body, and its
                        // data stays null.
                        if (result == null) {
                            result = new CountSubBean();
                            // For example, a 401 reply yields a result whose code, HTTP code and
                            // message come from the parsed error body, with null data.
                            ResultBean resultBean = ResultBeanUtil.getErrorJson(response);
                            result.setCode(resultBean.getCode());
                            result.setHttpCode(resultBean.getHttpCode());
                            result.setMsg(resultBean.getMsg());
                        }
                        if (dataView != null)
                            dataView.loadCountDataSuccess(result);
                    }

                    // Failures reach the view as a result with null data and the failure message.
                    @Override
                    public void onFailure(Call<CountSubBean> call, Throwable t) {
                        // The view gets a fresh envelope whose only set field is the message; the
                        // code and data stay unset.
                        if (dataView != null) {
                            dataView.hideLoading();
                            CountSubBean result = new CountSubBean();
                            result.setMsg(t.getMessage());
                            dataView.loadCountDataSuccess(result);
                        }
                    }
                });
    }
}
