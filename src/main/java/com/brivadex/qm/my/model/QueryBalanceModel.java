/*
 * Queries the account balance for a QueryBalanceView. queryBalance shows loading and enqueues the
 * call with the token from DemoCache. When a response arrives it hides loading and hands a
 * QueryBalanceStrBean to the view's queryBalance, while a transport failure triggers onError
 * instead.
 */
package com.brivadex.qm.my.model;

import com.brivadex.qm.DemoCache;
import com.brivadex.qm.app.api.RetrofitAPIManager;
import com.brivadex.qm.base.ResultBean;
import com.brivadex.qm.my.model.entitystr.QueryBalanceStrBean;
import com.brivadex.qm.my.view.QueryBalanceView;
import com.brivadex.qm.util.ResultBeanUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class QueryBalanceModel {

    /**
     * Held for the model's whole life and checked for null before each use, so a caller may pass
     * null to run the request without any UI.
     */
    QueryBalanceView queryBalanceView;

    public QueryBalanceModel(QueryBalanceView queryBalanceView){
        this.queryBalanceView = queryBalanceView;
    }

    public void queryBalance(){
        if(queryBalanceView != null){
            queryBalanceView.showLoading();
        }

        RetrofitAPIManager.provideClientApi(DemoCache.getToken()).queryBalance().enqueue(new Callback<QueryBalanceStrBean>() {
            @Override
            public void onResponse(Call<QueryBalanceStrBean> call, Response<QueryBalanceStrBean> response) {
                if(queryBalanceView != null){
                    queryBalanceView.hideLoading();
                }

                QueryBalanceStrBean queryBalanceStrBean = response.body();
                // For a failing status the body is null; a new bean receives the error code,
                // message and HTTP code from ResultBeanUtil, and this code sets nothing else on it
                // before it reaches the view.
                if(queryBalanceStrBean == null){
                    queryBalanceStrBean = new QueryBalanceStrBean();
                    ResultBean resultBean = ResultBeanUtil.getErrorJson(response);
                    queryBalanceStrBean.setCode(resultBean.getCode());
                    queryBalanceStrBean.setMsg(resultBean.getMsg());
                    queryBalanceStrBean.setHttpCode(resultBean.getHttpCode());
                }
                if(queryBalanceView != null){
                    queryBalanceView.queryBalance(queryBalanceStrBean);
                }
            }

            @Override
            public void onFailure(Call<QueryBalanceStrBean> call, Throwable t) {
                t.printStackTrace();
                if(queryBalanceView != null){
                    queryBalanceView.onError();
                }
            }
        });
    }
}
