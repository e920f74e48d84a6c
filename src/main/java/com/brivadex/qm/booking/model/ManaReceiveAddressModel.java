/*
 * Manages the user's receiving addresses through the client API: listing, adding, changing,
 * deleting and marking one as default. Two views share the work. The list view given to the
 * constructor receives list, delete and default results, while a second view registered through
 * setOnAddNewAddressListener receives add and change results. Every method follows the same path:
 * show loading on its view, enqueue an asynchronous call with the current cached token, then on a
 * response hide loading and deliver either the server body or a ResultBean parsed from the error
 * body; transport failures go to onError.
 */
package com.brivadex.qm.booking.model;

import com.brivadex.qm.DemoCache;
import com.brivadex.qm.app.api.RetrofitAPIManager;
import com.brivadex.qm.base.ResultBean;
import com.brivadex.qm.booking.model.entity.AddressPostBean;
import com.brivadex.qm.booking.model.entity.IdsBean;
import com.brivadex.qm.booking.model.entitystr.ReceiveAddressStrBean;
import com.brivadex.qm.booking.view.AddNewAddressView;
import com.brivadex.qm.booking.view.ManaReceiveAddressView;
import com.brivadex.qm.util.ResultBeanUtil;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ManaReceiveAddressModel {

    /**
     * Receives the results of loadAllAddress, delAddress and setDefaultAddress; every use
     * tolerates null.
     */
    ManaReceiveAddressView addressView;
    /**
     * Stays null until setOnAddNewAddressListener is called; before that, addNewAddress and
     * changeAddress still send their requests but no view hears the outcome.
     */
    AddNewAddressView newAddressView;

    public ManaReceiveAddressModel(ManaReceiveAddressView addressView) {
        this.addressView = addressView;
    }

    /**
     * Can be called again to swap the target. A call already in flight reads this field when its
     * callback fires, so it reports to whichever view is set at that moment.
     */
    public void setOnAddNewAddressListener(AddNewAddressView newAddressView) {
        this.newAddressView = newAddressView;
    }

    public void loadAllAddress() {
        if(addressView != null){
            addressView.showLoading();
        }
        // The token is read when each request is built, so a refreshed token applies only to later
        // requests.
        RetrofitAPIManager.provideClientApi(DemoCache.getToken()).loadAllAddress().enqueue(new Callback<ReceiveAddressStrBean>() {
            @Override
            public void onResponse(Call<ReceiveAddressStrBean> call, Response<ReceiveAddressStrBean> response) {
                if (addressView != null) {
                    addressView.hideLoading();
                }
                ReceiveAddressStrBean bean = response.body();
                // A null body means a non-2xx or empty reply; a new list bean is then built with
                // only code, httpCode and msg set from the error body.
                if (bean == null){
                    bean = new ReceiveAddressStrBean();
                    ResultBean res = ResultBeanUtil.getErrorJson(response);
                    bean.setCode(res.getCode());
                    bean.setHttpCode(res.getHttpCode());
                    bean.setMsg(res.getMsg());
                }
                if (addressView != null) {
                    addressView.loadAllAddress(bean);
                }
            }

            @Override
            public void onFailure(Call<ReceiveAddressStrBean> call, Throwable t) {
                // Reached when no HTTP response arrives or conversion fails; unlike onResponse,
                // this path does not call hideLoading.
                t.printStackTrace();
                if (addressView != null) {
                    addressView.onError();
                }
            }
        });
    }

    /**
     * postBean is handed to the API as given, and the result goes to the second view's
     * addNewAddressView callback.
     */
    public void addNewAddress(AddressPostBean postBean) {
        if(newAddressView != null){
            newAddressView.showLoading();
        }
        RetrofitAPIManager.provideClientApi(DemoCache.getToken()).addNewAddress(postBean).enqueue(new Callback<ResultBean>() {
            @Override
            public void onResponse(Call<ResultBean> call, Response<ResultBean> response) {
                if (newAddressView != null) {
                    newAddressView.hideLoading();
                }
                ResultBean bean = response.body();
                if(bean == null){
                    // For plain ResultBean replies, the parsed error object is used directly with
                    // no field copying.
                    bean = ResultBeanUtil.getErrorJson(response);
                }
                if (newAddressView != null) {
                    newAddressView.addNewAddressView(bean);
                }
            }

            @Override
            public void onFailure(Call<ResultBean> call, Throwable t) {
                t.printStackTrace();
                if (newAddressView != null) {
                    newAddressView.onError();
                }
            }
        });
    }

    /**
     * Follows the same flow as addNewAddress but uses the change endpoint and reports through
     * changeAddressView.
     */
    public void changeAddress(AddressPostBean postBean) {
        if(newAddressView != null){
            newAddressView.showLoading();
        }
        RetrofitAPIManager.provideClientApi(DemoCache.getToken()).changeAddress(postBean).enqueue(new Callback<ResultBean>() {
            @Override
            public void onResponse(Call<ResultBean> call, Response<ResultBean> response) {
                if (newAddressView != null) {
                    newAddressView.hideLoading();
                }
                ResultBean bean = response.body();
                if(bean == null){
                    bean = ResultBeanUtil.getErrorJson(response);
                }
                if (newAddressView != null) {
                    newAddressView.changeAddressView(bean);
                }
            }

            @Override
            public void onFailure(Call<ResultBean> call, Throwable t) {
                t.printStackTrace();
                if (newAddressView != null) {
                    newAddressView.onError();
                }
            }
        });
    }

    public void delAddress(String addressId) {
        if(addressView != null){
            addressView.showLoading();
        }
        // The delete endpoint takes a list of ids, so the single id is wrapped in a one-element
        // array; a null addressId still produces a one-element array.
        String[] idArr = new String[1];
        idArr[0] = addressId;
        IdsBean idsBean = new IdsBean();
        idsBean.setIdList(idArr);
        RetrofitAPIManager.provideClientApi(DemoCache.getToken()).delAddress(idsBean).enqueue(new Callback<ResultBean>() {
            @Override
            public void onResponse(Call<ResultBean> call, Response<ResultBean> response) {
                if (addressView != null) {
                    addressView.hideLoading();
                }

                ResultBean bean = response.body();
                if(bean == null){
                    bean = ResultBeanUtil.getErrorJson(response);
                }
                if (addressView != null) {
                    addressView.delAddressResult(bean);
                }
            }

            @Override
            public void onFailure(Call<ResultBean> call, Throwable t) {
                t.printStackTrace();
                if (addressView != null) {
                    addressView.onError();
                }
            }
        });
    }

    public void setDefaultAddress(String mAddressId) {
        if(addressView != null){
            addressView.showLoading();
        }
        HashMap<String,String> idMap = new HashMap<>();
        idMap.put("addressId", mAddressId);
        // The id is passed straight to the API call here, not wrapped in a body bean as in
        // delAddress.
        RetrofitAPIManager.provideClientApi(DemoCache.getToken()).setDefaultAddress(mAddressId).enqueue(new Callback<ResultBean>() {
            @Override
            public void onResponse(Call<ResultBean> call, Response<ResultBean> response) {
                if (addressView != null) {
                    addressView.hideLoading();
                }
                ResultBean bean = response.body();
                if(bean == null){
                    bean = ResultBeanUtil.getErrorJson(response);
                }
                if (addressView != null) {
                    addressView.setDefaultAddressResult(bean);
                }
            }

            @Override
            public void onFailure(Call<ResultBean> call, Throwable t) {
                t.printStackTrace();
                if (addressView != null) {
                    addressView.onError();
                }
            }
        });
    }
}
