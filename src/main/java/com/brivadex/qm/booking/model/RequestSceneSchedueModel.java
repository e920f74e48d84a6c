/*
 * Requests the schedule for a merchant's scene on one day and reports it to a
 * RequestSceneSchedueView. requestSceneSchedue shows the loading state and enqueues the call with
 * a body from getJsonStr and the cached token. It hides loading once a response arrives. Success
 * and error responses both reach requestSceneSchedueView as a SceneSchedueStrBean; only a call
 * that produced no response goes to onError.
 */
package com.brivadex.qm.booking.model;

import com.brivadex.qm.DemoCache;
import com.brivadex.qm.app.api.RetrofitAPIManager;
import com.brivadex.qm.base.ResultBean;
import com.brivadex.qm.booking.model.entity.SceneSchduleBean;
import com.brivadex.qm.booking.model.entitystr.SceneSchedueStrBean;
import com.brivadex.qm.booking.view.RequestSceneSchedueView;
import com.brivadex.qm.util.ResultBeanUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RequestSceneSchedueModel {
  /**
   * Null is allowed; every use below is guarded.
   */
  RequestSceneSchedueView schedueView;
  public RequestSceneSchedueModel(RequestSceneSchedueView schedueView) {
      this.schedueView=schedueView;
  }

  public void requestSceneSchedue(String merchantId, String sceneId, String day){
      // Shown before the asynchronous call starts; onResponse hides it again.
      if(schedueView != null){
          schedueView.showLoading();
      }
      RetrofitAPIManager.provideClientApi(DemoCache.getToken())
          .requestSceneSchedue(getJsonStr(merchantId,sceneId, day))
          .enqueue(new Callback<SceneSchedueStrBean>() {
                       @Override
                       public void onResponse(Call<SceneSchedueStrBean> call, Response<SceneSchedueStrBean> response) {
                         if(schedueView != null){
                           schedueView.hideLoading();
                         }
                         SceneSchedueStrBean bean = response.body();
                         // An error response carries no parsed body, so the code, message and HTTP
                         // status from ResultBeanUtil.getErrorJson fill a fresh bean. The view
                         // then reads those fields rather than receiving null.
                         if(bean == null){
                           bean = new SceneSchedueStrBean();
                           ResultBean resultBean = ResultBeanUtil.getErrorJson(response);
                           bean.setCode(resultBean.getCode());
                           bean.setMsg(resultBean.getMsg());
                           bean.setHttpCode(resultBean.getHttpCode());
                         }
                         if(schedueView != null){
                           schedueView.requestSceneSchedueView(bean);
                         }
                       }

                       @Override
                       public void onFailure(Call<SceneSchedueStrBean> call, Throwable t) {
                         t.printStackTrace();
                         if(schedueView != null){
                           schedueView.onError();
                         }
                       }
                   }
          );
  }

  /**
   * Despite its name it returns a SceneSchduleBean, not a string. sceneId becomes categoryId,
   * while day and merchantId are copied unchanged.
   */
  private SceneSchduleBean getJsonStr(String merchantId,String sceneId, String day) {
      SceneSchduleBean bean = new SceneSchduleBean();
      bean.setCategoryId(sceneId);
    bean.setDay(day);
    bean.setMerchantId(merchantId);
    return  bean;
  }
}
