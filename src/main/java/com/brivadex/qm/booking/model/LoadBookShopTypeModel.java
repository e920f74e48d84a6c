/*
 * Loads one page of booking shop-type menu data and hands it to a LoadBookShopTypeView after
 * dropping unusable children. A response goes through three steps: hide loading, build a non-null
 * bean (from the body or from the parsed error response), then filter its children in
 * rebuildBookMenuBean before delivery. A transport failure only calls onError. Every call to the
 * view is null-checked.
 */
package com.brivadex.qm.booking.model;

import com.brivadex.qm.DemoCache;
import com.brivadex.qm.app.api.RetrofitAPIManager;
import com.brivadex.qm.base.ResultBean;
import com.brivadex.qm.booking.bean.BookMenuBean;
import com.brivadex.qm.booking.model.entity.BookMenuStrBean;
import com.brivadex.qm.booking.view.LoadBookShopTypeView;
import com.brivadex.qm.util.ResultBeanUtil;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoadBookShopTypeModel {
    LoadBookShopTypeView menuView;
    public LoadBookShopTypeModel(LoadBookShopTypeView menuView) {
        this.menuView = menuView;
    }

    /**
     * isShowLoading controls only whether showLoading is called. hideLoading is called on every
     * response either way.
     */
    public void loadBookShopTypeData(int start,int count,boolean isShowLoading) {
        if (menuView != null && isShowLoading) {
            menuView.showLoading();
        }

        RetrofitAPIManager.provideClientApi(DemoCache.getToken()).loadBookingMenu(
                start,count).enqueue(new Callback<BookMenuStrBean>() {
            @Override
            public void onResponse(Call<BookMenuStrBean> call, Response<BookMenuStrBean> response) {
                if (menuView != null) {
                    menuView.hideLoading();
                }

                BookMenuStrBean bean = response.body();
                // A missing body becomes a bean holding the error code, HTTP status and message,
                // so the filtering step and the view always get an object.
                if (bean == null) {
                    bean = new BookMenuStrBean();
                    ResultBean resultBean = ResultBeanUtil.getErrorJson(response);
                    bean.setCode(resultBean.getCode());
                    bean.setHttpCode(resultBean.getHttpCode());
                    bean.setMsg(resultBean.getMsg());
                }
                BookMenuStrBean dataBean = rebuildBookMenuBean(bean);
                if (menuView != null) {
                    menuView.loadShopTypeData(dataBean);
                }
            }

            @Override
            public void onFailure(Call<BookMenuStrBean> call, Throwable t) {
                t.printStackTrace();

                if (menuView != null) {
                    menuView.onError();
                }
            }
        });
    }

    /**
     * Removes null or unavailable children, in place, from the list that getChildren returns.
     * Example: [A, null, B unavailable, C] removes null at i=1 and steps back. B then sits at
     * index 1, so it is removed next, leaving [A, C].
     */
    private BookMenuStrBean rebuildBookMenuBean(BookMenuStrBean bean) {
        if (bean == null) {
            return bean;
        }
        int size ;
        BookMenuBean menuBean = bean.getData();
        if (menuBean != null) {
            List<BookMenuBean.MenuChildBean> list = menuBean.getChildren();
            if (list != null && !list.isEmpty()) {
                BookMenuBean.MenuChildBean childBean;
                size = list.size();
                for (int i = 0;i<size;i++) {
                    childBean = list.get(i);
                    if (childBean == null || !childBean.isAvailable()) {
                        list.remove(i);
                        size = list.size();
                        // Stepping i back after a removal rechecks the element that shifted into
                        // slot i. Without it, that element would be skipped.
                        --i;
                    }
                }
            }
        }
        return bean;
    }
}
