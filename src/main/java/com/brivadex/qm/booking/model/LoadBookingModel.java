/*
 * Loads a booking menu from the client API and passes it to the view given at construction.
 * loadBookMenu sends 0 as the second query argument and forwards the result unchanged.
 * loadBookMenuUsable sends the caller's businessType and then filters the menu through
 * rebuildBookMenuBean before forwarding it. Both methods show loading only when asked, hide it on
 * every response, and turn a null body into a bean carrying the error code, HTTP status and
 * message. Transport failures go to onError.
 */
package com.brivadex.qm.booking.model;

import com.brivadex.qm.DemoCache;
import com.brivadex.qm.app.api.RetrofitAPIManager;
import com.brivadex.qm.base.ResultBean;
import com.brivadex.qm.booking.bean.BookMenuBean;
import com.brivadex.qm.booking.model.entity.BookMenuStrBean;
import com.brivadex.qm.booking.view.LoadBookMenuView;
import com.brivadex.qm.util.ResultBeanUtil;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoadBookingModel {
    LoadBookMenuView menuView;

    public LoadBookingModel(LoadBookMenuView menuView) {
        this.menuView = menuView;
    }

    /**
     * The second API argument is always 0 here, and no availability filtering is applied.
     */
    public void loadBookMenu(int usedType, boolean isShowLoading) {
        if (menuView != null && isShowLoading)
            menuView.showLoading();
        RetrofitAPIManager.provideClientApi(DemoCache.getToken())
                .loadBookingMenu(usedType, 0)
                .enqueue(new Callback<BookMenuStrBean>() {
                    @Override
                    public void onResponse(Call<BookMenuStrBean> call, Response<BookMenuStrBean> response) {
                        if (menuView != null)
                            menuView.hideLoading();
                        BookMenuStrBean body = response.body();
                        if (body == null) {
                            body = new BookMenuStrBean();
                            ResultBean resultBean = ResultBeanUtil.getErrorJson(response);
                            body.setCode(resultBean.getCode());
                            body.setHttpCode(resultBean.getHttpCode());
                            body.setMsg(resultBean.getMsg());
                        }

                        if (menuView != null)
                            menuView.loadBookMenuView(body);
                    }

                    @Override
                    public void onFailure(Call<BookMenuStrBean> call, Throwable t) {
                        t.printStackTrace();
                        if (menuView != null)
                            menuView.onError();
                    }
                });
    }

    /**
     * Unlike loadBookMenu, the result is stripped of unavailable children before the view sees it.
     */
    public void loadBookMenuUsable(int usedType, int businessType, boolean isShowLoading) {
        if (menuView != null && isShowLoading)
            menuView.showLoading();
        RetrofitAPIManager.provideClientApi(DemoCache.getToken())
                .loadBookingMenu(usedType, businessType)
                .enqueue(new Callback<BookMenuStrBean>() {
                    @Override
                    public void onResponse(Call<BookMenuStrBean> call, Response<BookMenuStrBean> response) {
                        if (menuView != null)
                            menuView.hideLoading();
                        BookMenuStrBean body = response.body();
                        if (body == null) {
                            body = new BookMenuStrBean();
                            ResultBean resultBean = ResultBeanUtil.getErrorJson(response);
                            body.setCode(resultBean.getCode());
                            body.setHttpCode(resultBean.getHttpCode());
                            body.setMsg(resultBean.getMsg());
                        }
                        // This runs after the null-body substitution, so strBean is never null. An
                        // error bean has no data, so it passes through unchanged.
                        BookMenuStrBean strBean = rebuildBookMenuBean(body);
                        if (menuView != null)
                            menuView.loadBookMenuView(strBean);
                    }

                    @Override
                    public void onFailure(Call<BookMenuStrBean> call, Throwable t) {
                        t.printStackTrace();
                        if (menuView != null)
                            menuView.onError();
                    }
                });
    }

    /**
     * Filters the menu in place, changing the children list of the bean it was given, and returns
     * that same bean. A null bean, null data, or a null or empty children list is returned
     * untouched.
     */
    private BookMenuStrBean rebuildBookMenuBean(BookMenuStrBean strBean) {
        if (strBean == null) return strBean;
        BookMenuBean data = strBean.getData();
        if (data == null) return strBean;
        List<BookMenuBean.MenuChildBean> children = data.getChildren();
        if (children == null || children.isEmpty()) {
            return strBean;
        }
        int size = children.size();
        for (int i = 0; i < size; i++) {
            BookMenuBean.MenuChildBean menuChildBean = children.get(i);
            // Null children are removed along with those whose isAvailable is false.
            if (menuChildBean == null || !menuChildBean.isAvailable()) {
                // After a removal, size is refreshed and i is stepped back so the element that
                // shifts into index i is checked next. For example, with [A ok, B no, C no, D ok]:
                // at i=1 B is removed, leaving [A,C,D]; i is checked again at 1 and C is removed,
                // leaving [A,D]; then at i=1 D is kept, and the loop ends with [A,D].
                children.remove(i);
                size = children.size();
                i--;
            }
        }
        return strBean;
    }
}
