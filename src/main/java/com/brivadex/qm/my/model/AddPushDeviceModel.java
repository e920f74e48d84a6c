/*
 * Registers or updates the user's push device with the client API, using the cached token. No view
 * is involved: a null bean is ignored, a received response is only logged, and failures only print
 * a stack trace.
 */
package com.brivadex.qm.my.model;

import android.util.Log;

import com.brivadex.qm.DemoCache;
import com.brivadex.qm.app.api.RetrofitAPIManager;
import com.brivadex.qm.base.ResultBean;
import com.brivadex.qm.my.model.entity.UserPushDeviceBean;
import com.brivadex.qm.util.ResultBeanUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 添加/更新用户设备
 */
public class AddPushDeviceModel {

    /**
     * 添加/更新用户设备
     * @param deviceBean
     */
    public void addPushDevice(UserPushDeviceBean deviceBean){
        // Guard against a null bean so that no request is sent without device data.
        if (deviceBean==null){
            return;
        }

        RetrofitAPIManager.provideClientApi(DemoCache.getToken()).addPushDevices(deviceBean).enqueue(new Callback<ResultBean>() {
            @Override
            public void onResponse(Call<ResultBean> call, Response<ResultBean> response) {
                ResultBean resultBean = response.body();
                if (resultBean==null){
                    resultBean= ResultBeanUtil.getErrorJson(response);
                }
                Log.i("qm","绑定推送设备成功");
            }

            @Override
            public void onFailure(Call<ResultBean> call, Throwable t) {
                // Transport failures are only printed, and callers get no signal either way.
                t.printStackTrace();
            }
        });
    }

}
