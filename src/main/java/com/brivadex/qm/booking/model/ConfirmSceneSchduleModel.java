/*
 * Places an order for one or more venue schedule slots and passes the resulting payment-order bean
 * to the view given at construction. Confirm first builds the request body through
 * getConfirmSchduleBean and then enqueues it with the cached token. An unsuccessful HTTP response
 * is turned into a bean carrying the error code, message and status before it reaches
 * confirmOrder. A transport failure is only logged and never reaches the view. No loading
 * indicator is shown or hidden anywhere here.
 */
package com.brivadex.qm.booking.model;

import android.util.Log;

import com.brivadex.qm.DemoCache;
import com.brivadex.qm.app.api.RetrofitAPIManager;
import com.brivadex.qm.base.ResultBean;
import com.brivadex.qm.booking.bean.PayOrderStrBean;
import com.brivadex.qm.booking.bean.SceneSchedueBean;
import com.brivadex.qm.booking.model.entity.DoSceneSchduleOrderBean;
import com.brivadex.qm.booking.view.ConfirmSceneSchduleView;
import com.brivadex.qm.util.ResultBeanUtil;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ConfirmSceneSchduleModel {
    ConfirmSceneSchduleView sceneSchduleView;

    public ConfirmSceneSchduleModel(ConfirmSceneSchduleView view) {
        this.sceneSchduleView = view;
    }

    /**
     * scheduleBeanList must not be null, because getConfirmSchduleBean iterates it before the
     * request is sent.
     */
    public void Confirm(List<SceneSchedueBean.VenueScheduleBean> scheduleBeanList,
                        int manNumber,
                        String merchantId) {

        RetrofitAPIManager.provideClientApi(DemoCache.getToken())
                .doSceneSchduleOrder1(getConfirmSchduleBean(scheduleBeanList, manNumber, merchantId))
                .enqueue(new Callback<PayOrderStrBean>() {
                    @Override
                    public void onResponse(Call<PayOrderStrBean> call, Response<PayOrderStrBean> response) {
                        PayOrderStrBean body = response.body();
                        if (body == null) {
                            ResultBean errorJson = ResultBeanUtil.getErrorJson(response);
                            body = new PayOrderStrBean();
                            body.setCode(errorJson.getCode());
                            body.setMsg(errorJson.getMsg());
                            body.setHttpCode(errorJson.getHttpCode());
                        }

                        if (sceneSchduleView != null) {
                            sceneSchduleView.confirmOrder(body);
                        }
                    }

                    // The view gets no callback on this path, only the stack trace and a log line.
                    @Override
                    public void onFailure(Call<PayOrderStrBean> call, Throwable t) {
                        t.printStackTrace();
                        Log.i("qm", "onFailure: " + t.getMessage());
                    }
                });
    }

    /**
     * Builds one order with exactly one buyer entry, which holds every selected slot.
     */
    private DoSceneSchduleOrderBean getConfirmSchduleBean(List<SceneSchedueBean.VenueScheduleBean> scheduleBeanList,
                                                          int manNumber,
                                                          String merchantId) {
        DoSceneSchduleOrderBean bean = new DoSceneSchduleOrderBean();
        // Both values are fixed strings sent with every order built here.
        bean.setOrderType("1");
        bean.setOrderChannel("3");

        List<DoSceneSchduleOrderBean.BuyInfoSetBean> buyInfoSet = new ArrayList<>();
        DoSceneSchduleOrderBean.BuyInfoSetBean infoSetBean = new DoSceneSchduleOrderBean.BuyInfoSetBean();
        // The manNumber argument is stored as pingAnNumber.
        infoSetBean.setPingAnNumber(manNumber);
        // The phone is taken from the cached user rather than passed in.
        infoSetBean.setPhone(DemoCache.getUserPhone());
        infoSetBean.setOrderBusinessType("1");
        infoSetBean.setUserRemark("");

        infoSetBean.setMerchantId(merchantId);

        List<DoSceneSchduleOrderBean.ProduceIdBean> goodsSet = new ArrayList<>();
        // Adds one ProduceIdBean per slot id, in list order. For example, three selected slots
        // produce a goodsSet of three ids, and an empty list produces an empty goodsSet while the
        // request is still sent.
        for (SceneSchedueBean.VenueScheduleBean bean1 : scheduleBeanList) {
            DoSceneSchduleOrderBean.ProduceIdBean produceIdBean = new DoSceneSchduleOrderBean.ProduceIdBean(bean1.getId());
            goodsSet.add(produceIdBean);
        }
        infoSetBean.setGoodsSet(goodsSet);

        buyInfoSet.add(infoSetBean);
        bean.setBuyInfoSet(buyInfoSet);
        return bean;
    }
}
