/*
 * Loads the whole shopping cart from the client API and hands the result to the view given at
 * construction. The request carries a single fixed query entry and the cached token. A response
 * whose body is null is rebuilt as an error bean, and a transport failure goes to onError.
 */
package com.brivadex.qm.booking.model;

import com.brivadex.qm.DemoCache;
import com.brivadex.qm.app.api.RetrofitAPIManager;
import com.brivadex.qm.base.ResultBean;
import com.brivadex.qm.booking.model.entitystr.ShopCardInfoStrBean;
import com.brivadex.qm.booking.view.LoadShopCartDataView;
import com.brivadex.qm.util.ResultBeanUtil;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoadAllShopCartModel {
    LoadShopCartDataView loadShopCartDataView;

    public LoadAllShopCartModel(LoadShopCartDataView loadShopCartDataView) {
        this.loadShopCartDataView = loadShopCartDataView;
    }

    /**
     * isFirstLoad only decides whether loading is shown; hideLoading runs on every response
     * regardless, and is skipped on failure.
     */
    public void loadAllShopCartInfo(boolean isFirstLoad) {
        if (loadShopCartDataView != null && isFirstLoad)
            loadShopCartDataView.showLoading();

        Map<String, String> requestParam = new HashMap<>();
        // The query map holds this one fixed entry and nothing from the caller.
        requestParam.put("merchantType", "1");

        RetrofitAPIManager.provideClientApi(DemoCache.getToken())
                .loadAllShopCartData(requestParam)
                .enqueue(new Callback<ShopCardInfoStrBean>() {
                    @Override
                    public void onResponse(Call<ShopCardInfoStrBean> call, Response<ShopCardInfoStrBean> response) {
                        if (loadShopCartDataView != null)
                            loadShopCartDataView.hideLoading();
                        ShopCardInfoStrBean body = response.body();
                        // The bean is created before the error is parsed, and only code, msg and
                        // httpCode are set on it; the cart data stays at its defaults.
                        if (body == null) {
                            body = new ShopCardInfoStrBean();
                            ResultBean errorJson = ResultBeanUtil.getErrorJson(response);
                            body.setCode(errorJson.getCode());
                            body.setMsg(errorJson.getMsg());
                            body.setHttpCode(errorJson.getHttpCode());
                        }

                        if (loadShopCartDataView != null)
                            loadShopCartDataView.loadShopCartData(body);
                    }

                    @Override
                    public void onFailure(Call<ShopCardInfoStrBean> call, Throwable t) {
                        // The view is told only through onError, and loading is not hidden on this
                        // path.
                        t.printStackTrace();
                        if (loadShopCartDataView != null)
                            loadShopCartDataView.onError();
                    }
                });


    }
}
