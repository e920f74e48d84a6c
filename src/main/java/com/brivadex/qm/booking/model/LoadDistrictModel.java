/*
 * Fetches district location data for a location id and type, and passes it to a
 * LocationDistrictView. showLoading runs before the asynchronous request, and hideLoading runs in
 * both callbacks. On a response the view always receives a bean: either the body, or one filled
 * with the error code, message and HTTP status parsed from the response. All view calls are
 * null-checked.
 */
package com.brivadex.qm.booking.model;

import com.brivadex.qm.DemoCache;
import com.brivadex.qm.app.api.RetrofitAPIManager;
import com.brivadex.qm.base.ResultBean;
import com.brivadex.qm.booking.model.entitystr.LocationDistrictStrBean;
import com.brivadex.qm.booking.view.LocationDistrictView;
import com.brivadex.qm.util.ResultBeanUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoadDistrictModel {
    LocationDistrictView districtView;
    public LoadDistrictModel(LocationDistrictView districtView) {
        this.districtView = districtView;
    }

    /**
     * locationId and type are passed unchanged to loadLocationInfo.
     */
    public void loadDistrictModel(String locationId,String type) {
        if (districtView != null) {
            districtView.showLoading();
        }
        RetrofitAPIManager.provideClientApi(DemoCache.getToken()).loadLocationInfo(
                locationId,type).enqueue(new Callback<LocationDistrictStrBean>() {
            @Override
            public void onResponse(Call<LocationDistrictStrBean> call, Response<LocationDistrictStrBean> response) {
                if (districtView != null) {
                    districtView.hideLoading();
                }

                LocationDistrictStrBean strBean = response.body();
                // Copying the parsed error fields into a new bean lets loadDistrictResult handle
                // HTTP errors the same way as data.
                if (strBean == null) {
                    strBean = new LocationDistrictStrBean();
                    ResultBean resultBean = ResultBeanUtil.getErrorJson(response);
                    strBean.setCode(resultBean.getCode());
                    strBean.setMsg(resultBean.getMsg());
                    strBean.setHttpCode(resultBean.getHttpCode());
                }

                if (districtView != null) {
                    districtView.loadDistrictResult(strBean);
                }
            }

            @Override
            public void onFailure(Call<LocationDistrictStrBean> call, Throwable t) {
                // On a transport failure the view only has its loading indicator hidden. Neither
                // loadDistrictResult nor onError is called.
                t.printStackTrace();

                if (districtView != null) {
                    districtView.hideLoading();
                }
            }
        });

    }
}
