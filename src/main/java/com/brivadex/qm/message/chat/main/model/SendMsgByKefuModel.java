/*
 * Sends a message made of a type and a body to the server through the Retrofit client API and
 * passes the server's ResultBean to a SendMsgBuKefuView. Loading is shown before the inputs are
 * checked. Any HTTP response hides loading and calls sendMsgKefuResult, while a transport failure
 * calls onError. The view may be null and is checked before each use.
 */
package com.brivadex.qm.message.chat.main.model;

import com.netease.nim.uikit.common.util.string.StringUtil;
import com.brivadex.qm.DemoCache;
import com.brivadex.qm.app.api.RetrofitAPIManager;
import com.brivadex.qm.base.ResultBean;
import com.brivadex.qm.message.chat.main.view.SendMsgBuKefuView;
import com.brivadex.qm.util.ResultBeanUtil;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SendMsgByKefuModel {
     SendMsgBuKefuView sendMsgBuKefuView;
    public SendMsgByKefuModel(SendMsgBuKefuView sendMsgBuKefuView) {
        this.sendMsgBuKefuView = sendMsgBuKefuView;
    }

    public void sendMsgByKefu(String type,String body) {
        if (sendMsgBuKefuView != null ){
            sendMsgBuKefuView.showLoading();
        }
        // A request goes out only when both type and body are non-empty. Otherwise the loading
        // indicator is hidden and no result reaches the view.
        if (!StringUtil.isEmpty(type) && !StringUtil.isEmpty(body) ){
            // The two values are passed to the API as a single map keyed "type" and "body" rather
            // than as separate arguments.
            Map<String,String> parame = new HashMap<>();
            parame.put("type" ,type);
            parame.put("body",body);
            RetrofitAPIManager.provideClientApi(DemoCache.getToken()).sendMsgByKefu(parame).enqueue(new Callback<ResultBean>() {
                @Override
                public void onResponse(Call<ResultBean> call, Response<ResultBean> response) {
                    if (sendMsgBuKefuView != null ){
                        sendMsgBuKefuView.hideLoading();
                    }
                    ResultBean resultBean = response.body();
                    // A missing body falls back to a ResultBean parsed from the error response, so
                    // on this path the view always gets a non-null result carrying the server's
                    // code and message.
                    if (resultBean == null){
                        resultBean = ResultBeanUtil.getErrorJson(response);
                    }
                    if (sendMsgBuKefuView != null ){
                        sendMsgBuKefuView.sendMsgKefuResult(resultBean);
                    }
                }

                @Override
                public void onFailure(Call<ResultBean> call, Throwable t) {
                    // Only failures with no HTTP response arrive here. The view gets onError with
                    // no ResultBean.
                    t.printStackTrace();
                    if (sendMsgBuKefuView != null ){
                        sendMsgBuKefuView.onError();
                    }
                }
            });


        } else if (sendMsgBuKefuView != null ){
            sendMsgBuKefuView.hideLoading();
        }
    }
}
