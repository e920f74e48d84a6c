/*
 * Fetches pages of feed records for a LoadAllDyDataView. loadAllDyData serves first loads and
 * refreshes, showing loading only when isFirstIn is true. When isAllData is true, it also removes
 * from the parsed page every record that carries an activity with a non-empty id.
 * loadMoreAllDyData sends the same request and reports to the view's loadMoreAllDyData. In both, a
 * null body is replaced by a bean holding the code, message and HTTP code from the error body, and
 * transport failures go to onError.
 */
package com.brivadex.qm.explore.model;

import com.netease.nim.uikit.common.util.string.StringUtil;
import com.brivadex.qm.DemoCache;
import com.brivadex.qm.app.api.RetrofitAPIManager;
import com.brivadex.qm.base.ResultBean;
import com.brivadex.qm.explore.bean.DyInfoBean;
import com.brivadex.qm.explore.bean.DyInfoStrBean;
import com.brivadex.qm.explore.view.LoadAllDyDataView;
import com.brivadex.qm.my.model.entity.LoadDyDataBean;
import com.brivadex.qm.util.ResultBeanUtil;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoadAllDyDataModel {
    LoadAllDyDataView allDyDataView;

    public LoadAllDyDataModel(LoadAllDyDataView allDyDataView) {
        this.allDyDataView = allDyDataView;
    }

    /**
     * isAllData is final because the anonymous callback reads it. Filtering happens only on a
     * non-null body, so the fallback bean reaches the view untouched.
     */
    public void loadAllDyData(LoadDyDataBean loadDyDataBean, final boolean isAllData, boolean isFirstIn) {
        if (allDyDataView != null && isFirstIn) {
            allDyDataView.showLoading();
        }
        RetrofitAPIManager.provideClientApi(DemoCache.getToken())
                .loadAllDyData(loadDyDataBean).enqueue(new Callback<DyInfoStrBean>() {
            @Override
            public void onResponse(Call<DyInfoStrBean> call, Response<DyInfoStrBean> response) {
                if (allDyDataView != null) {
                    allDyDataView.hideLoading();
                }
                DyInfoStrBean dyInfoStrBean = response.body();
                if (dyInfoStrBean == null) {
                    ResultBean resultBean = ResultBeanUtil.getErrorJson(response);
                    dyInfoStrBean = new DyInfoStrBean();
                    dyInfoStrBean.setHttpCode(resultBean.getHttpCode());
                    dyInfoStrBean.setCode(resultBean.getCode());
                    dyInfoStrBean.setMsg(resultBean.getMsg());
                } else {
                    //过滤活动
                    if (isAllData) {
                        rebuildDyList(dyInfoStrBean);
                    }
                }
                if (allDyDataView != null) {
                    allDyDataView.loadAllDyData(dyInfoStrBean);
                }
            }

            @Override
            public void onFailure(Call<DyInfoStrBean> call, Throwable t) {
                t.printStackTrace();
                if (allDyDataView != null) {
                    allDyDataView.onError();
                }
            }
        });
    }

    public void loadMoreAllDyData(LoadDyDataBean loadDyDataBean) {
        RetrofitAPIManager.provideClientApi(DemoCache.getToken())
                .loadAllDyData(loadDyDataBean).enqueue(new Callback<DyInfoStrBean>() {
            @Override
            public void onResponse(Call<DyInfoStrBean> call, Response<DyInfoStrBean> response) {
                // hideLoading runs on every response here, although this method never calls
                // showLoading.
                if (allDyDataView != null) {
                    allDyDataView.hideLoading();
                }
                DyInfoStrBean dyInfoStrBean = response.body();
                if (dyInfoStrBean == null) {
                    ResultBean resultBean = ResultBeanUtil.getErrorJson(response);
                    dyInfoStrBean = new DyInfoStrBean();
                    dyInfoStrBean.setHttpCode(resultBean.getHttpCode());
                    dyInfoStrBean.setCode(resultBean.getCode());
                    dyInfoStrBean.setMsg(resultBean.getMsg());
                }
                if (allDyDataView != null) {
                    allDyDataView.loadMoreAllDyData(dyInfoStrBean);
                }
            }

            @Override
            public void onFailure(Call<DyInfoStrBean> call, Throwable t) {
                t.printStackTrace();
                if (allDyDataView != null) {
                    allDyDataView.onError();
                }
            }
        });
    }


    /**
     * Removes, in place, each record whose activity has a non-empty id, tested with
     * StringUtil.isEmpty; records with no activity or an empty id stay. Null records are skipped,
     * and null data or a null record list leaves the bean unchanged.
     */
    private void rebuildDyList(DyInfoStrBean dyInfoStrBean) {
        if (dyInfoStrBean == null) {
            return;
        }
        if (dyInfoStrBean != null && dyInfoStrBean.getData() != null) {
            List<DyInfoBean> records = dyInfoStrBean.getData().getRecords();
            if (records == null) {
                return;
            }
            int size = records.size();
            for (int i = 0; i < size; i++) {
                DyInfoBean dyInfoBean = records.get(i);
                if (dyInfoBean == null) {
                    continue;
                }
                if (dyInfoBean != null && dyInfoBean.getActivity() != null) {
                    String id = dyInfoBean.getActivity().getId();
                    if (!StringUtil.isEmpty(id)) {
                        // After remove(i) the next record shifts into slot i, so i is stepped back
                        // and size reread to test that slot again. Example: for records [A with
                        // activity, B with activity, C without], i=0 removes A, i=0 again removes
                        // B, then i=0 keeps C, leaving [C].
                        records.remove(i);
                        i--;
                        size = records.size();
                    }
                }
            }
        }
    }
}
