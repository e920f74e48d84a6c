/*
 * Fetches address information for a longitude and latitude pair and gives the result bean to the
 * view given at construction. The call is asynchronous and uses the cached token. A non-successful
 * response becomes a bean carrying the error code, message and HTTP status. A transport failure
 * goes to onError, and each use of the view is null-checked.
 */
package com.brivadex.qm.booking.model;

import com.brivadex.qm.DemoCache;
import com.brivadex.qm.app.api.RetrofitAPIManager;
import com.brivadex.qm.base.ResultBean;
import com.brivadex.qm.booking.model.entitystr.ReceiveAddressStrBean;
import com.brivadex.qm.booking.view.GetLocationByLonView;
import com.brivadex.qm.util.ResultBeanUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GetLocationByLonlatModel {
    GetLocationByLonView locationByLonView;

    public GetLocationByLonlatModel(GetLocationByLonView view) {
        this.locationByLonView = view;
    }

    /**
     * The arguments are passed in lon, lat order, exactly as received.
     */
    public void getLocationByLonlat(String lon, String lat) {
        RetrofitAPIManager.provideClientApi(DemoCache.getToken())
                .loadAllAddressByLat(lon, lat)
                .enqueue(new Callback<ReceiveAddressStrBean>() {
                    @Override
                    public void onResponse(Call<ReceiveAddressStrBean> call, Response<ReceiveAddressStrBean> response) {
                        // This method never calls showLoading, yet hideLoading runs on every
                        // response.
                        if (locationByLonView != null)
                            locationByLonView.hideLoading();

                        ReceiveAddressStrBean body = response.body();
                        // Only code, msg and httpCode are filled in here, so any address data on
                        // the bean stays at its defaults.
                        if (body == null) {
                            ResultBean errorJson = ResultBeanUtil.getErrorJson(response);
                            body = new ReceiveAddressStrBean();
                            body.setCode(errorJson.getCode());
                            body.setMsg(errorJson.getMsg());
                            body.setHttpCode(errorJson.getHttpCode());
                        }

                        if (locationByLonView != null)
                            locationByLonView.getLocationInfoView(body);
                    }

                    @Override
                    public void onFailure(Call<ReceiveAddressStrBean> call, Throwable t) {
                        t.printStackTrace();
                        if (locationByLonView != null)
                            locationByLonView.onError();
                    }
                });
    }

}
