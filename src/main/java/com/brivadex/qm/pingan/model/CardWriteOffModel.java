/*
 * Sends a write-off request for one card id through the client API built with the current token.
 * It reports to the view asynchronously: the response body on any HTTP reply, and onError on a
 * network failure.
 */
package com.brivadex.qm.pingan.model;

import com.brivadex.qm.DemoCache;
import com.brivadex.qm.app.api.RetrofitAPIManager;
import com.brivadex.qm.pingan.bean.SearchDataSubBean;
import com.brivadex.qm.pingan.view.CardWriteOffDataView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CardWriteOffModel {

    CardWriteOffDataView dataView;

    public CardWriteOffModel(CardWriteOffDataView dataView) {
        this.dataView = dataView;
    }

    /**
     * @param isShow 是否显示loading
     */
    public void writeOff(String cardId, boolean isShow) {
        // The loading indicator is shown only when isShow is true and a view is attached.
        if (dataView != null && isShow)
            dataView.showLoading();
        // The token is read from DemoCache at call time, so each call uses the token current then.
        RetrofitAPIManager.provideClientApi(DemoCache.getToken())
                .cardWriteOff(cardId)
                .enqueue(new Callback<SearchDataSubBean>() {
                    @Override
                    public void onResponse(Call<SearchDataSubBean> call, Response<SearchDataSubBean> response) {
                        // The body is null for a non-2xx reply, and that null is passed to
                        // cardWriteOffResult unchanged.
                        SearchDataSubBean result = response.body();
                        if (dataView != null)
                            dataView.cardWriteOffResult(result);
                    }

                    @Override
                    public void onFailure(Call<SearchDataSubBean> call, Throwable t) {
                        // A network failure is printed and reported to the view through onError,
                        // which hides the loading.
                        t.printStackTrace();
                        if (dataView != null)
                            dataView.onError();
                    }
                });
    }
}
