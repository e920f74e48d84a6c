/*
 * Fetches the whole ranking title tree for police safety scores and, before handing it to the
 * view, links each node to the list it belongs to. The tree is walked depth-first: rebuild covers
 * the top-level children of the root data, and resetData recurses into every deeper level. Error
 * responses are turned into a bean with the error's code, message and HTTP status and are not
 * walked. Loading is shown before the call and hidden on any HTTP response, and a transport
 * failure calls only onError.
 */
package com.brivadex.qm.my.model;

import com.brivadex.qm.DemoCache;
import com.brivadex.qm.app.api.RetrofitAPIManager;
import com.brivadex.qm.base.ResultBean;
import com.brivadex.qm.my.bean.PingAnRankTitleBean;
import com.brivadex.qm.my.bean.PolicePingAnRankBean;
import com.brivadex.qm.my.view.LoadPingAnRankTitleView;
import com.brivadex.qm.util.ResultBeanUtil;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 加载平安排行标题
 */

public class LoadPingAnRankingTitleModel {
    LoadPingAnRankTitleView policePingAnRankingView;

    public LoadPingAnRankingTitleModel(LoadPingAnRankTitleView policePingAnRankingView) {
        this.policePingAnRankingView = policePingAnRankingView;
    }

    //加载警察平安得分统计排行所有数据
    public void loadAllPolicePingAnInfo() {
        if (policePingAnRankingView != null) {
            policePingAnRankingView.showLoading();
        }
        RetrofitAPIManager.provideClientApi(DemoCache.getToken()).
                loadAllPolicePingAnRankInfo().enqueue(new Callback<PolicePingAnRankBean>() {
            @Override
            public void onResponse(Call<PolicePingAnRankBean> call, Response<PolicePingAnRankBean> response) {
                if (policePingAnRankingView != null) {
                    policePingAnRankingView.hideLoading();
                }
                PolicePingAnRankBean body = response.body();
                if (body == null) {
                    body = new PolicePingAnRankBean();
                    ResultBean bean = ResultBeanUtil.getErrorJson(response);
                    body.setCode(bean.getCode());
                    body.setHttpCode(bean.getHttpCode());
                    body.setMsg(bean.getMsg());
                } else {
                    // Only a real body is walked; the error bean built above has no data to link.
                    body = rebuild(body);
                }
                if (policePingAnRankingView != null) {
                    policePingAnRankingView.loadAllPingAnInfoResult(body);
                }
            }

            @Override
            public void onFailure(Call<PolicePingAnRankBean> call, Throwable t) {
                t.printStackTrace();
                if (policePingAnRankingView != null) {
                    policePingAnRankingView.onError();
                }
            }
        });
    }

    /**
     * Returns the same bean it was given, changed in place. The root data node itself gets no
     * parentList; only its descendants do.
     */
    private PolicePingAnRankBean rebuild(PolicePingAnRankBean body) {
        PingAnRankTitleBean data = body.getData();
        if (data != null) {
            List<PingAnRankTitleBean> childList = data.getChildList();
            // A null child list counts as size 0, so a root with no children is returned
            // unchanged.
            int size = childList == null ? 0 : childList.size();
            for (int i = 0; i < size; i++) {
                PingAnRankTitleBean pingAnRankTitleBean = childList.get(i);
                if (pingAnRankTitleBean != null) {
                    //将父级的childList赋值给子级的parentList
                    pingAnRankTitleBean.setParentList(data.getChildList());
                    resetData(pingAnRankTitleBean);
                }
            }
        }
        return body;
    }

    /**
     * Sets each child's parentList to the list that holds it, which is the list of it and its
     * siblings, then recurses into that child. For A with children [A1, A2], where A1 has [A1a],
     * both A1 and A2 get [A1, A2] and A1a gets [A1a]. The recursion depth equals the depth of the
     * tree.
     */
    private void resetData(PingAnRankTitleBean pingAnRankTitleBean) {
        if (pingAnRankTitleBean == null) {
            return;
        }
        List<PingAnRankTitleBean> childList = pingAnRankTitleBean.getChildList();
        // A node with a null child list is a leaf and stops the recursion.
        int size = childList == null ? 0 : childList.size();
        for (int i = 0; i < size; i++) {
            PingAnRankTitleBean bean = childList.get(i);
            if (bean != null) {
                bean.setParentList(pingAnRankTitleBean.getChildList());
                resetData(bean);
            }
        }
    }
}
