/*
 * Asks the client API to unbind a bank card identified by an id string and reports the result to
 * an UnbindBankCardView. unbindBankCard shows loading, wraps the id in a one-entry map and
 * enqueues the request with the cached token. The callback hides loading and passes a ResultBean
 * to unbindCard, or calls onError if the request fails without a response.
 */
package com.brivadex.qm.my.model;

import com.brivadex.qm.DemoCache;
import com.brivadex.qm.app.api.RetrofitAPIManager;
import com.brivadex.qm.base.ResultBean;
import com.brivadex.qm.my.view.UnbindBankCardView;
import com.brivadex.qm.util.ResultBeanUtil;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UnbindBankCardModel {

    UnbindBankCardView unbindBankCardView;

    public UnbindBankCardModel(UnbindBankCardView unbindBankCardView) {
        this.unbindBankCardView = unbindBankCardView;
    }

    public void unbindBankCard(String id) {
        if (unbindBankCardView != null) {
            unbindBankCardView.showLoading();
        }
        // The endpoint takes a map rather than a bean; for example, unbindBankCard("42") builds
        // the single pair id=42. HashMap accepts a null value, so a null id is not rejected here.
        Map<String, Object> unBindMap = new HashMap<>();
        unBindMap.put("id", id);
        RetrofitAPIManager
                .provideClientApi(DemoCache.getToken()).unbindBankCard(unBindMap)
                .enqueue(new Callback<ResultBean>() {
                    @Override
                    public void onResponse(Call<ResultBean> call, Response<ResultBean> response) {
                        if (unbindBankCardView != null) {
                            unbindBankCardView.hideLoading();
                        }
                        ResultBean resultBean = response.body();
                        if (resultBean == null) {
                            resultBean = ResultBeanUtil.getErrorJson(response);
                        }
                        if (unbindBankCardView != null) {
                            unbindBankCardView.unbindCard(resultBean);
                        }
                    }

                    @Override
                    public void onFailure(Call<ResultBean> call, Throwable t) {
                        t.printStackTrace();
                        if (unbindBankCardView != null) {
                            unbindBankCardView.onError();
                        }
                    }
                });
    }

}
