/*
 * Loads one activity's detail by id, derives a display status for it and passes the result to a
 * LoadActivityDesInfoView. The async callback turns a null body into a bean filled from the error
 * body, then runs rebuildActivityStatus on the contained ActivityBean, and only after that calls
 * the view, so any status it receives is already set. rebuildActivityStatus applies the same rule
 * order as rebuildActivityBean in LoadActivityModel, and the two must change together.
 */
package com.brivadex.qm.explore.model;

import android.util.Log;

import com.brivadex.qm.DemoCache;
import com.brivadex.qm.app.api.RetrofitAPIManager;
import com.brivadex.qm.base.ResultBean;
import com.brivadex.qm.explore.bean.ActivityBean;
import com.brivadex.qm.explore.model.entitystr.ActivityDetailStrBean;
import com.brivadex.qm.explore.util.CompareTwoTimeUtil;
import com.brivadex.qm.explore.view.LoadActivityDesInfoView;
import com.brivadex.qm.util.ResultBeanUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoadActivityDesModel {
    LoadActivityDesInfoView activityDesInfoView;

    public LoadActivityDesModel(LoadActivityDesInfoView activityDesInfoView) {
        this.activityDesInfoView = activityDesInfoView;
    }

    public void loadActiDetailInfo(String id) {
        RetrofitAPIManager.provideClientApi(DemoCache.getToken())
                .loadActivityDetailInfo(id).enqueue(new Callback<ActivityDetailStrBean>() {
            @Override
            public void onResponse(Call<ActivityDetailStrBean> call, Response<ActivityDetailStrBean> response) {
                if (activityDesInfoView != null) {
                    activityDesInfoView.hideLoading();
                }
                ActivityDetailStrBean activityDetailStrBean = response.body();
                if (activityDetailStrBean == null) {
                    ResultBean resultBean = ResultBeanUtil.getErrorJson(response);
                    activityDetailStrBean = new ActivityDetailStrBean();
                    activityDetailStrBean.setMsg(resultBean.getMsg());
                    activityDetailStrBean.setCode(resultBean.getCode());
                    activityDetailStrBean.setHttpCode(resultBean.getHttpCode());
                }

                if (activityDetailStrBean != null) {
                    ActivityBean activityBean = activityDetailStrBean.getData();
                    // rebuildActivityStatus does nothing when getData returns null.
                    rebuildActivityStatus(activityBean);
                }
                if (activityDesInfoView != null) {
                    activityDesInfoView.loadActivityDetailInfo(activityDetailStrBean);
                }
            }

            @Override
            public void onFailure(Call<ActivityDetailStrBean> call, Throwable t) {
                t.printStackTrace();
                Log.i("qm","onFailure="+t.getMessage());
                if (activityDesInfoView != null) {
                    activityDesInfoView.onError();
                }
            }
        });

    }

    /**
     * Overwrites the bean's status in place with the first rule that matches, checked in this
     * order. Reported (effective "1") gives "4". Full (total equals applied) gives "2". A positive
     * compare of day plus end time gives "5". Otherwise the start-time compare gives "4" on zero,
     * "3" when positive and "0" when negative. Order matters: a reported activity whose end has
     * passed still gets "4".
     */
    public void rebuildActivityStatus(ActivityBean activityBean) {
        if (activityBean == null) {
            return;
        }
        //审核状态 1已被举报,0 无举报
        String effective = activityBean.getEffective();
        if ("1".equals(effective)) {
            activityBean.setStatus("4");
            return;
        }
        //全部加入的人数 等于允许加入的人数 ， status   已满员
        long totalNum = activityBean.getTotalNumber();//允许加入
        long joinNum = activityBean.getApplyNumber();//实际加入的人数
        // Only exact equality counts. For example, totalNumber 20 with applyNumber 20 gives "2"
        // before any time is checked, while 19 of 20 falls through to the time rules.
        if (totalNum == joinNum) {
            activityBean.setStatus("2");
            return;
        }
        //结束时间 小于当前时间 已结束 end_time


        String endTime = activityBean.getDay() + " " + activityBean.getEndTime();
        long endTimeResult = CompareTwoTimeUtil.compareTime(endTime);
        if (endTimeResult > 0) {
            //已结束
            activityBean.setStatus("5");
            return;
        }
        //开始时间  正在进行中
        String startTime = activityBean.getDay() + " " + activityBean.getStartTime();
        long startTimeResult = CompareTwoTimeUtil.compareTime(startTime);
        if (startTimeResult == 0) {
            activityBean.setStatus("4");
        } else if (startTimeResult > 0) {
            //进行中
            activityBean.setStatus("3");
        } else {
            //未开始  报名中
            activityBean.setStatus("0");
        }
        Log.i("qm", "    startTime=" + activityBean.getStartTime() + "   startTimeResult=" + startTimeResult);


    }

}
