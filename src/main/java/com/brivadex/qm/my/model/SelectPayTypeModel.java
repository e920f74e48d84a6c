/*
 * Sends the user's chosen pay type for a SelectPayTypeView. selectPayType shows loading and sends
 * the type under the key memberType with the DemoCache token. On a response it hides loading and
 * returns a ResultBean through the view's selectPayType, while a transport failure calls onError.
 */
package com.brivadex.qm.my.model;

import com.brivadex.qm.DemoCache;
import com.brivadex.qm.app.api.RetrofitAPIManager;
import com.brivadex.qm.base.ResultBean;
import com.brivadex.qm.my.view.SelectPayTypeView;
import com.brivadex.qm.util.ResultBeanUtil;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SelectPayTypeModel {

    SelectPayTypeView selectPayTypeView;

    public SelectPayTypeModel(SelectPayTypeView selectPayTypeView){
        this.selectPayTypeView = selectPayTypeView;
    }

    public void selectPayType(String type){
        if(selectPayTypeView != null){
            selectPayTypeView.showLoading();
        }

        // The type string is sent unchanged as the single entry memberType; a null type still
        // produces the entry, since HashMap accepts null values.
        Map<String,String> map = new HashMap<>();
        map.put("memberType",type);
        RetrofitAPIManager.provideClientApi(DemoCache.getToken()).userSelectPayType(map).enqueue(new Callback<ResultBean>() {
            @Override
            public void onResponse(Call<ResultBean> call, Response<ResultBean> response) {
                if(selectPayTypeView != null){
                    selectPayTypeView.hideLoading();
                }
                ResultBean resultBean = response.body();
                // An unsuccessful status leaves the body null, so the error ResultBean from
                // ResultBeanUtil is delivered in its place.
                if(resultBean ==null){
                    resultBean = ResultBeanUtil.getErrorJson(response);
                }
                if(selectPayTypeView != null){
                    selectPayTypeView.selectPayType(resultBean);
                }
            }

            @Override
            public void onFailure(Call<ResultBean> call, Throwable t) {
                t.printStackTrace();
                if(selectPayTypeView != null){
                    selectPayTypeView.onError();
                }
            }
        });
    }
}
