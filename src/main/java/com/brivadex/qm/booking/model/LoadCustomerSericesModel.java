/*
 * Requests the customer-service list and passes the result to a LoadCustomerSericeView. The view
 * sees showLoading first. On a response it gets hideLoading and then a non-null result bean. On a
 * transport failure it gets only onError. When the body is absent, a bean carrying the parsed
 * error code, HTTP status and message is built instead, so the view handles both outcomes through
 * loadCustomerSerice. All view calls are null-checked.
 */
package com.brivadex.qm.booking.model;

import com.brivadex.qm.DemoCache;
import com.brivadex.qm.app.api.RetrofitAPIManager;
import com.brivadex.qm.base.ResultBean;
import com.brivadex.qm.booking.model.entitystr.CustomerServiceStrBean;
import com.brivadex.qm.booking.view.LoadCustomerSericeView;
import com.brivadex.qm.util.ResultBeanUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoadCustomerSericesModel {
    private LoadCustomerSericeView loadCustomerSericeView;
    public LoadCustomerSericesModel(LoadCustomerSericeView loadCustomerSericeView) {
        this.loadCustomerSericeView = loadCustomerSericeView;
    }

    public void loadCustomerSerices() {
        if (loadCustomerSericeView != null) {
            loadCustomerSericeView.showLoading();
        }
        RetrofitAPIManager.provideClientApi(DemoCache.getToken()).loadCustomerServices().enqueue(new Callback<CustomerServiceStrBean>() {
            @Override
            public void onResponse(Call<CustomerServiceStrBean> call, Response<CustomerServiceStrBean> response) {
                if (loadCustomerSericeView != null) {
                    loadCustomerSericeView.hideLoading();
                }

                // The body may be null for error statuses, and this is the case the fallback below
                // covers.
                CustomerServiceStrBean strBean = response.body();
                if (strBean == null) {
                    strBean = new CustomerServiceStrBean();
                    ResultBean resultBean = ResultBeanUtil.getErrorJson(response);
                    strBean.setCode(resultBean.getCode());
                    strBean.setHttpCode(resultBean.getHttpCode());
                    strBean.setMsg(resultBean.getMsg());
                }

                if (loadCustomerSericeView != null) {
                    loadCustomerSericeView.loadCustomerSerice(strBean);
                }
            }

            @Override
            public void onFailure(Call<CustomerServiceStrBean> call, Throwable t) {
                // Only onError reaches the view here. hideLoading is not called on this path.
                t.printStackTrace();
                if (loadCustomerSericeView != null) {
                    loadCustomerSericeView.onError();
                }
            }
        });
    }
}
