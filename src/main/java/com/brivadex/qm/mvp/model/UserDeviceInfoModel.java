/*
 * Sends the device's OS, id and model to the server once, without waiting for the result. The
 * outcome is only logged.
 */
package com.brivadex.qm.mvp.model;

import android.util.Log;

import com.brivadex.qm.DemoCache;
import com.brivadex.qm.app.api.RetrofitAPIManager;
import com.brivadex.qm.base.ResultBean;
import com.brivadex.qm.mvp.model.entity.UserDeviceInfoBean;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UserDeviceInfoModel {

    /**
     * The token is read from DemoCache at call time and handed to provideClientApi. The callback
     * logs the server's code, or a failure when the body is null, and returns nothing to the
     * caller.
     */
    public void subUserDeviceInfo(String deviceOS, String deviceId, String deviceModel){
        final UserDeviceInfoBean bean = new UserDeviceInfoBean();
        bean.setDeviceId(deviceId);
        bean.setDeviceModel(deviceModel);
        bean.setDeviceOs(deviceOS);
        RetrofitAPIManager.provideClientApi(DemoCache.getToken()).subUserDeviceInfo(bean).enqueue(new Callback<ResultBean>() {
            @Override
            public void onResponse(Call<ResultBean> call, Response<ResultBean> response) {
                ResultBean body = response.body();
                if(body != null){
                    Log.i("qm", "提交设备信息 code=" + body.getCode());
                }else{
                    Log.i("qm", "提交设备信息 失败");
                }
            }

            @Override
            public void onFailure(Call<ResultBean> call, Throwable t) {
                // Transport errors are printed and nothing is retried.
                t.printStackTrace();
            }
        });
    }

}
