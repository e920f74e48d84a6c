/*
 * Loads banner pictures from the client API at the size fixed in ConfigInfo and forwards them to
 * one of two views. loadBanner reports to the plain banner view. loadShareBanner reports to the
 * share-banner view together with the type it asked for. In both, a null body becomes a bean
 * carrying the error code, HTTP status and message, and a transport failure calls onError on the
 * same view. Neither method shows or hides loading.
 */
package com.brivadex.qm.booking.model;

import com.brivadex.qm.ConfigInfo;
import com.brivadex.qm.DemoCache;
import com.brivadex.qm.app.api.RetrofitAPIManager;
import com.brivadex.qm.base.ResultBean;
import com.brivadex.qm.booking.model.entity.BannerStrBean;
import com.brivadex.qm.booking.view.LoadBannerShareView;
import com.brivadex.qm.booking.view.LoadBannerView;
import com.brivadex.qm.util.ResultBeanUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoadBannerModel {
    /**
     * Receives results from loadBanner; both constructors set it.
     */
    LoadBannerView handler;
    /**
     * Set only by the two-argument constructor. With the one-argument constructor it stays null,
     * and loadShareBanner results and failures are silently dropped.
     */
    LoadBannerShareView shareHandler;

    public LoadBannerModel(LoadBannerView view) {
        handler = view;
    }

    public LoadBannerModel(LoadBannerView view, LoadBannerShareView shareView) {
        handler = view;
        shareHandler = shareView;
    }

    /**
     * merchantType is passed through as the picture type; only the size is fixed.
     */
    public void loadBanner(int merchantType) {
        RetrofitAPIManager.provideClientApi(DemoCache.getToken())
                .loadAdPicture(merchantType, ConfigInfo.Size_banner_Size)
                .enqueue(new Callback<BannerStrBean>() {
                    @Override
                    public void onResponse(Call<BannerStrBean> call, Response<BannerStrBean> response) {
                        BannerStrBean body = response.body();
                        if (body == null) {
                            body = new BannerStrBean();
                            ResultBean resultBean = ResultBeanUtil.getErrorJson(response);
                            body.setCode(resultBean.getCode());
                            body.setHttpCode(resultBean.getHttpCode());
                            body.setMsg(resultBean.getMsg());
                        }

                        // A null handler drops the result, with no other signal.
                        if (handler != null)
                            handler.loadBanner(body);
                    }

                    @Override
                    public void onFailure(Call<BannerStrBean> call, Throwable t) {
                        t.printStackTrace();
                        if (handler != null)
                            handler.onError();
                    }
                });
    }

    /**
     * Banner pictures of one page type for a share-banner view; the answer names the type it was
     * asked for.
     */
    public void loadShareBanner(int type) {
        RetrofitAPIManager.provideClientApi(DemoCache.getToken())
                .loadAdPicture(type, ConfigInfo.Size_banner_Size)
                .enqueue(new Callback<BannerStrBean>() {
                    @Override
                    public void onResponse(Call<BannerStrBean> call, Response<BannerStrBean> response) {
                        BannerStrBean body = response.body();
                        if (body == null) {
                            body = new BannerStrBean();
                            ResultBean resultBean = ResultBeanUtil.getErrorJson(response);
                            body.setCode(resultBean.getCode());
                            body.setHttpCode(resultBean.getHttpCode());
                            body.setMsg(resultBean.getMsg());
                        }
                        // type is the captured method argument. A view that sends requests for
                        // several types can therefore tell which answer belongs to which, even if
                        // they arrive out of order.
                        if (shareHandler != null)
                            shareHandler.loadShareBanner(body, type);
                    }

                    @Override
                    public void onFailure(Call<BannerStrBean> call, Throwable t) {
                        t.printStackTrace();
                        if (shareHandler != null)
                            shareHandler.onError();
                    }
                });
    }
}
