/*
 * Loads a user's posts (first page or further pages) through asynchronous Retrofit calls that
 * carry the cached token, and passes each result to the view given at construction. Before
 * delivery, every result goes through rebuildDyInfo, which drops records that have an activity
 * with an id. Only the first-page load can skip the loading indicator. Both paths hide it on any
 * HTTP response and call only onError on failure.
 */
package com.brivadex.qm.my.model;

import com.netease.nim.uikit.common.util.string.StringUtil;
import com.brivadex.qm.DemoCache;
import com.brivadex.qm.app.api.RetrofitAPIManager;
import com.brivadex.qm.base.ResultBean;
import com.brivadex.qm.explore.bean.ActivityBean;
import com.brivadex.qm.explore.bean.DyInfoBean;
import com.brivadex.qm.explore.bean.DyInfoStrBean;
import com.brivadex.qm.my.model.entity.LoadDyDataBean;
import com.brivadex.qm.my.view.LoadPersonDyView;
import com.brivadex.qm.util.ResultBeanUtil;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 加载个人的动态
 */
public class LoadPersonDyModel {
    LoadPersonDyView personDyView;

    public LoadPersonDyModel(LoadPersonDyView personDyView) {
        this.personDyView = personDyView;
    }

    //加载个人所有动态
    public void loadPersonDyInfo(LoadDyDataBean loadDyDataBean, boolean isShowLoading) {
        // With isShowLoading false no indicator appears, but hideLoading is still called when the
        // reply comes.
        if (personDyView != null && isShowLoading) {
            personDyView.showLoading();
        }
        RetrofitAPIManager.provideClientApi(DemoCache.getToken()).
                loadMyDyData(loadDyDataBean).enqueue(new Callback<DyInfoStrBean>() {
            @Override
            public void onResponse(Call<DyInfoStrBean> call, Response<DyInfoStrBean> response) {
                if (personDyView != null) {
                    personDyView.hideLoading();
                }
                DyInfoStrBean dyInfoStrBean = response.body();
                // For an unsuccessful response, the message, code and HTTP status come from the
                // error body. Such a bean has no data, so the filter below returns at once for it.
                if (dyInfoStrBean == null) {
                    ResultBean resultBean = ResultBeanUtil.getErrorJson(response);
                    dyInfoStrBean = new DyInfoStrBean();
                    dyInfoStrBean.setMsg(resultBean.getMsg());
                    dyInfoStrBean.setCode(resultBean.getCode());
                    dyInfoStrBean.setHttpCode(resultBean.getHttpCode());
                }
                // This filters the bean in place before the view sees it, so the view never
                // receives the dropped records.
                rebuildDyInfo(dyInfoStrBean);
                if (personDyView != null) {
                    personDyView.loadPersonDyInfo(dyInfoStrBean);
                }
            }

            @Override
            public void onFailure(Call<DyInfoStrBean> call, Throwable t) {
                t.printStackTrace();
                if (personDyView != null) {
                    personDyView.onError();
                }
            }
        });
    }

    //加载个人更多动态
    public void loadMorePersonDyInfo(LoadDyDataBean loadDyDataBean) {
        if (personDyView != null) {
            personDyView.showLoading();
        }
        RetrofitAPIManager.provideClientApi(DemoCache.getToken()).
                loadMyDyData(loadDyDataBean).enqueue(new Callback<DyInfoStrBean>() {
            @Override
            public void onResponse(Call<DyInfoStrBean> call, Response<DyInfoStrBean> response) {
                if (personDyView != null) {
                    personDyView.hideLoading();
                }
                DyInfoStrBean dyInfoStrBean = response.body();
                if (dyInfoStrBean == null) {
                    ResultBean resultBean = ResultBeanUtil.getErrorJson(response);
                    dyInfoStrBean = new DyInfoStrBean();
                    dyInfoStrBean.setMsg(resultBean.getMsg());
                    dyInfoStrBean.setCode(resultBean.getCode());
                    dyInfoStrBean.setHttpCode(resultBean.getHttpCode());
                }
                // The same filter runs on later pages, so every page is filtered the same way.
                rebuildDyInfo(dyInfoStrBean);
                if (personDyView != null) {
                    personDyView.loadMorePersonDyInfo(dyInfoStrBean);
                }
            }

            @Override
            public void onFailure(Call<DyInfoStrBean> call, Throwable t) {
                t.printStackTrace();
                if (personDyView != null) {
                    personDyView.onError();
                }
            }
        });
    }

    /**
     * Removes, in place, each record whose activity exists and has a non-empty id. Records with no
     * activity, or with an activity whose id is empty, are kept. It returns early when the bean,
     * its data or its record list is null. Because it changes the list held by the bean, the
     * caller sees the result without a return value.
     */
    private void rebuildDyInfo(DyInfoStrBean dyInfoStrBean) {
        if (dyInfoStrBean == null || dyInfoStrBean.getData() == null) {
            return;
        }
        List<DyInfoBean> records = dyInfoStrBean.getData().getRecords();
        if (records == null) {
            return;
        }
        for (int i = 0; i < records.size(); i++) {
            ActivityBean activity = records.get(i).getActivity();
            if (activity != null && !StringUtil.isEmpty(activity.getId())) {
                // After a removal the next record moves into index i, so i is stepped back to
                // check it. With records [A(id "x"), B(id "y"), C(no activity)], removing A puts B
                // at 0, and i-- ensures B is also removed, leaving [C]. Without it, B would be
                // skipped.
                records.remove(i);
                i--;
            }
        }
    }
}
