/*
 * Sends a schedule query for one scene of a merchant on a given date and passes the outcome to a
 * RequestSceneDetailView. requestSchduleData builds the request body with getSchDuleBean and
 * enqueues it on the client API with the cached token. In the callback, any HTTP response becomes
 * a SceneDetailSchduleBean; when the server returned no body, one is built from the error body.
 * Transport failures go to the view's onError instead.
 */
package com.brivadex.qm.booking.model;

import com.brivadex.qm.DemoCache;
import com.brivadex.qm.app.api.RetrofitAPIManager;
import com.brivadex.qm.base.ResultBean;
import com.brivadex.qm.booking.bean.SceneDetailSchduleBean;
import com.brivadex.qm.booking.model.entity.SceneSchduleBean;
import com.brivadex.qm.booking.view.RequestSceneDetailView;
import com.brivadex.qm.util.ResultBeanUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RequestSceneDetailModel {
  /**
   * May be null; every callback checks it first, so the request still runs without a view.
   */
  RequestSceneDetailView detailView;
  public RequestSceneDetailModel(RequestSceneDetailView detailView) {
     this.detailView=detailView;
  }

  public void requestSchduleData(String merchantId, String sceneId,String part){
    RetrofitAPIManager.provideClientApi(DemoCache.getToken())
        .requestSceneDetailSchedue(getSchDuleBean(merchantId,sceneId,part))
        .enqueue(new Callback<SceneDetailSchduleBean>() {
          @Override
          public void onResponse(Call<SceneDetailSchduleBean> call, Response<SceneDetailSchduleBean> response) {
            if(detailView != null){
              detailView.hideLoading();
            }
            SceneDetailSchduleBean bean = response.body();
            // Retrofit leaves the body null for non-success responses. The code, message and HTTP
            // status parsed from the error body are copied into an empty bean, so the view gets a
            // result either way.
            if(bean == null){
              bean = new SceneDetailSchduleBean();
              ResultBean resultBean = ResultBeanUtil.getErrorJson(response);
              bean.setCode(resultBean.getCode());
              bean.setMsg(resultBean.getMsg());
              bean.setHttpCode(resultBean.getHttpCode());
            }
            if(detailView != null){
              detailView.loadSceneSchduleData(bean);
            }
          }

          @Override
          public void onFailure(Call<SceneDetailSchduleBean> call, Throwable t) {
            // Only reached when no HTTP response arrived, for example on a network or conversion
            // failure; no bean is produced.
            t.printStackTrace();
            if(detailView != null){
              detailView.onError();
            }
          }
        });
  }

  /**
   * Maps sceneId into categoryId and part into queryDate; merchantId passes through unchanged.
   */
  private SceneSchduleBean.SceneSchduleDetailBean getSchDuleBean(String merchantId, String sceneId,String part){
      SceneSchduleBean.SceneSchduleDetailBean detailBean = new SceneSchduleBean.SceneSchduleDetailBean();
      detailBean.setCategoryId(sceneId);
      detailBean.setMerchantId(merchantId);
      detailBean.setQueryDate(part);
      return  detailBean;
  }
}
