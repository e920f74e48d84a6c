/*
 * Fetches pages of activity records for a LoadActivityDataView and sets a display status on each
 * record before the view sees it. loadActivityData serves the first load or a refresh and shows
 * loading only when isFirstIn is true. loadMoreActivityData sends the same request and routes
 * results to the view's loadMoreActivityData. In both, a non-null body has its records passed
 * through rebuildActivityBean, a null body becomes a bean carrying code, message and HTTP code
 * from the error body, and transport failures go to onError.
 */
package com.brivadex.qm.explore.model;

import android.util.Log;

import com.brivadex.qm.DemoCache;
import com.brivadex.qm.app.api.RetrofitAPIManager;
import com.brivadex.qm.base.ResultBean;
import com.brivadex.qm.explore.bean.ActivityBean;
import com.brivadex.qm.explore.model.entity.LoadActivityInfoBean;
import com.brivadex.qm.explore.model.entitystr.ActivityInfoStrBean;
import com.brivadex.qm.explore.util.CompareTwoTimeUtil;
import com.brivadex.qm.explore.view.LoadActivityDataView;
import com.brivadex.qm.util.ResultBeanUtil;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoadActivityModel {
    LoadActivityDataView activityDataView;

    public LoadActivityModel(LoadActivityDataView activityDataView) {
        this.activityDataView = activityDataView;
    }

    /**
     * isFirstIn gates only showLoading; hideLoading is called on every HTTP response regardless of
     * it.
     */
    public void loadActivityData(LoadActivityInfoBean loadActivityInfoBean, boolean isFirstIn) {
        if (activityDataView != null && isFirstIn) {
            activityDataView.showLoading();
        }
        RetrofitAPIManager.provideClientApi(DemoCache.getToken())
                .loadAllActivityData(loadActivityInfoBean).enqueue(new Callback<ActivityInfoStrBean>() {
            @Override
            public void onResponse(Call<ActivityInfoStrBean> call, Response<ActivityInfoStrBean> response) {
                if (activityDataView != null) {
                    activityDataView.hideLoading();
                }
                ActivityInfoStrBean liveInfoStrBean = response.body();
                // Records are rebuilt in place before the view is called, so the list the view
                // receives already holds the derived statuses. A body with null data is passed on
                // unchanged.
                if (liveInfoStrBean != null) {
                    if (liveInfoStrBean.getData() != null) {
                        List<ActivityBean> results = liveInfoStrBean.getData().getRecords();
                        rebuildActivityBean(results);
                    }
                    if (activityDataView != null) {
                        activityDataView.loadActivityData(liveInfoStrBean);
                    }
                } else {
                    // Built only when body() is null, as happens for a non-successful HTTP status.
                    // The log line below records the code and message taken from the error body.
                    ResultBean resultBean = ResultBeanUtil.getErrorJson(response);
                    liveInfoStrBean = new ActivityInfoStrBean();
                    liveInfoStrBean.setMsg(resultBean.getMsg());
                    liveInfoStrBean.setCode(resultBean.getCode());
                    liveInfoStrBean.setHttpCode(resultBean.getHttpCode());
                    if (activityDataView != null) {
                        activityDataView.loadActivityData(liveInfoStrBean);
                    }
                    Log.i("qm", "解析json 结果  code=" + liveInfoStrBean.getCode() + "   " + liveInfoStrBean.getMsg());

                }
            }

            @Override
            public void onFailure(Call<ActivityInfoStrBean> call, Throwable t) {
                t.printStackTrace();
                Log.i("qm", "onFailure=" + t.getMessage());
                if (activityDataView != null) {
                    activityDataView.onError();
                }
            }
        });
    }

    /**
     * 加载下拉之后的更多数据
     *
     * @param loadInfoStrBean
     */
    public void loadMoreActivityData(LoadActivityInfoBean loadInfoStrBean) {
        // Handled the same way as loadActivityData but without showing loading; results go to
        // loadMoreActivityData.
        RetrofitAPIManager.provideClientApi(DemoCache.getToken())
                .loadAllActivityData(loadInfoStrBean).enqueue(new Callback<ActivityInfoStrBean>() {
            @Override
            public void onResponse(Call<ActivityInfoStrBean> call, Response<ActivityInfoStrBean> response) {
                // hideLoading runs here too, although this path never calls showLoading.
                if (activityDataView != null) {
                    activityDataView.hideLoading();
                }
                ActivityInfoStrBean liveInfoStrBean = response.body();
                if (liveInfoStrBean != null) {
                    // This is the same in-place status rebuild as the first-load path, so later
                    // pages get statuses by the same rules.
                    if (liveInfoStrBean.getData() != null) {
                        List<ActivityBean> results = liveInfoStrBean.getData().getRecords();
                        rebuildActivityBean(results);
                    }
                    if (activityDataView != null) {
                        activityDataView.loadMoreActivityData(liveInfoStrBean);
                    }
                } else {
                    ResultBean resultBean = ResultBeanUtil.getErrorJson(response);
                    liveInfoStrBean = new ActivityInfoStrBean();
                    liveInfoStrBean.setMsg(resultBean.getMsg());
                    liveInfoStrBean.setCode(resultBean.getCode());
                    liveInfoStrBean.setHttpCode(resultBean.getHttpCode());
                    if (activityDataView != null) {
                        activityDataView.loadMoreActivityData(liveInfoStrBean);
                    }
                    Log.i("qm", "解析json 结果  code=" + liveInfoStrBean.getCode() + "   " + liveInfoStrBean.getMsg());

                }
            }

            @Override
            public void onFailure(Call<ActivityInfoStrBean> call, Throwable t) {
                t.printStackTrace();
                Log.i("qm", "onFailure=" + t.getMessage());
                if (activityDataView != null) {
                    activityDataView.onError();

                }
            }
        });


    }

    /**
     * Sets each record's status in place by the first matching rule. Reported (effective "1")
     * gives "4", and total equal to applied gives "2". A positive compare of day plus end time
     * gives "5". Otherwise the start-time compare gives "4" on zero, "3" when positive and "0"
     * when negative. Null entries are skipped, and a null or empty list returns at once.
     * rebuildActivityStatus in LoadActivityDesModel repeats these rules for a single bean.
     */
    private void rebuildActivityBean(List<ActivityBean> results) {
        if (results == null || results.isEmpty()) {
            return;
        }
        int len = (results == null) ? 0 : results.size();
        for (int i = 0; i < len; i++) {
            ActivityBean liveBean = results.get(i);
            if (liveBean == null) {
                continue;
            }
            //审核状态 1已被举报,0 无举报
            String effective = liveBean.getEffective();
            // This check runs first, so a reported record gets "4" even if it is also full or
            // finished.
            if ("1".equals(effective)) {
                liveBean.setStatus("4");
                continue;
            }
            //全部加入的人数 等于允许加入的人数 ， status   已满员
            long totalNum = liveBean.getTotalNumber();//允许加入
            long joinNum = liveBean.getApplyNumber();//实际加入的人数
            // Example: a record with totalNumber 5 and applyNumber 5 gets "2" and skips both time
            // checks, even if its end time has passed.
            if (totalNum == joinNum) {
                liveBean.setStatus("2");
                continue;
            }
            //结束时间 小于当前时间 已结束 end_time

            String endTime = liveBean.getDay() + " " + liveBean.getEndTime();
            long endTimeResult = CompareTwoTimeUtil.compareTime(endTime);
            if (endTimeResult > 0) {
                //已结束
                liveBean.setStatus("5");
                continue;
            }

            //开始时间  正在进行中
            String startTime = liveBean.getDay() + " " + liveBean.getStartTime();
            long startTimeResult = CompareTwoTimeUtil.compareTime(startTime);
            if (startTimeResult == 0) {
                liveBean.setStatus("4");
            } else if (startTimeResult > 0) {
                //进行中
                liveBean.setStatus("3");
            } else {
                //未开始  报名中
                liveBean.setStatus("0");
            }
            Log.i("qm", "    startTime=" + liveBean.getStartTime() + "   startTimeResult=" + startTimeResult);


        }


    }

}
