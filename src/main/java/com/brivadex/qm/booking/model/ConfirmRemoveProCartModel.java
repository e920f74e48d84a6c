/*
 * Deletes shopping-cart entries by id through the client API. The response is never inspected and
 * a failure is only printed, so the caller learns neither success nor failure.
 */
package com.brivadex.qm.booking.model;

import com.brivadex.qm.DemoCache;
import com.brivadex.qm.app.api.RetrofitAPIManager;
import com.brivadex.qm.base.ResultBean;
import com.brivadex.qm.booking.model.entity.IdsBean;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ConfirmRemoveProCartModel {

    public void clearAllProInShopCard(IdsBean idsStr){
        RetrofitAPIManager.provideClientApi(DemoCache.getToken())
                .delShopCartData(idsStr)
                .enqueue(new Callback<ResultBean>() {
                    // The response is discarded, including a null body or an error status.
                    @Override
                    public void onResponse(Call<ResultBean> call, Response<ResultBean> response) {

                    }

                    @Override
                    public void onFailure(Call<ResultBean> call, Throwable t) {
                        t.printStackTrace();
                    }
                });
    }
}
