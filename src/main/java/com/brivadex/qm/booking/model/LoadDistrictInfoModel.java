/*
 * Downloads the district tree for China from the AMap web district API with a plain OkHttp GET. It
 * passes the country's sub-districts to a LoadDistrictInfoView. requestDistrictInfo shows loading,
 * builds a fresh client and enqueues the call. A 200 reply is parsed with Gson into
 * DistrictsStrBean, and the first top-level entry's child list is delivered. Each view call is
 * null-checked.
 */
package com.brivadex.qm.booking.model;

import android.util.Log;

import com.google.gson.Gson;
import com.zenvero.zcstc.fingerdemo.bean.DistrictsStrBean;
import com.netease.nim.uikit.common.util.string.StringUtil;
import com.brivadex.qm.booking.view.LoadDistrictInfoView;

import dc.squareup.okhttp3.Call;
import dc.squareup.okhttp3.Callback;
import dc.squareup.okhttp3.OkHttpClient;
import dc.squareup.okhttp3.Request;
import dc.squareup.okhttp3.Response;

import java.io.IOException;

public class LoadDistrictInfoModel {

    LoadDistrictInfoView loadDistrictInfoView;

    public LoadDistrictInfoModel(LoadDistrictInfoView loadDistrictInfoView) {
        this.loadDistrictInfoView = loadDistrictInfoView;
    }

    public void requestDistrictInfo(){

        if(loadDistrictInfoView!=null){
            loadDistrictInfoView.showLoading();
        }
        OkHttpClient okHttpClient = new OkHttpClient();
        // subdistrict=3 asks for three levels of children under the keyword match, so the
        // delivered list carries nested sub-levels, not just one layer.
        String url = "https://restapi.amap.com/v3/config/district?keywords=中国&subdistrict=3&key=YOUR_AMAP_KEY";
        Request request = new Request.Builder().url(url).get().build();
        Call call = okHttpClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure( Call call, IOException e) {
                if(loadDistrictInfoView!=null){
                    loadDistrictInfoView.onError();
                }
                e.printStackTrace();
                Log.i("qm", "请求地址失败："+e.getMessage());
            }

            @Override
            public void onResponse( Call call,  Response response) throws IOException {

                if(loadDistrictInfoView!=null){
                    loadDistrictInfoView.hideLoading();
                }

                // Only HTTP 200 is parsed. For any other code the body is closed and, after
                // hideLoading, the view gets no further callback.
                int code = response.code();
                if(code==200){//服务器请求成功
                    // string() reads the whole body and closes it, so it can be read only this
                    // once.
                    String responseInfo = response.body().string();
                    // An empty body returns here with loading already hidden and no data or error
                    // callback.
                    if(StringUtil.isEmpty(responseInfo)){
                        return;   //地图数据请求失败
                    }

                    Gson gson = new Gson();
                    DistrictsStrBean districtsStrBean = gson.fromJson(responseInfo,DistrictsStrBean.class);

                    // Index 0 is the keyword's own entry, and its nested districts list is what
                    // the view receives. A null bean or a null or empty list delivers nothing.
                    if(loadDistrictInfoView!=null && districtsStrBean!=null &&
                        districtsStrBean.getDistricts()!=null && !districtsStrBean.getDistricts().isEmpty()){
                        loadDistrictInfoView.loadDistrictInfo(districtsStrBean.getDistricts().get(0).getDistricts());
                    }

                } else {
                    response.body().close();
                }

            }
        });

    }
}
