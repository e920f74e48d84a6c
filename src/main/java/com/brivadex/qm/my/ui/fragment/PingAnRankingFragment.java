/*
 * Shows a leaderboard in a RecyclerView and fetches it through PolicePingAnRankingPresenter, which
 * answers through loadPoliceRankingInfoC or loadPoliceRankingInfoD. setUp creates the presenter
 * and adapter and attaches the adapter; until it has run, the load methods send no request because
 * the presenter is null. displayRankInfo, updateRankInfo and loadRankInfo all end in one page-1
 * request of up to 200 records, built from the tab's type and dept id. A successful response is
 * cached in rankingInfoBean, its records go to the adapter, and a summary of the user goes to the
 * handler set through setRankingLoadedListener, if there is one.
 */
package com.brivadex.qm.my.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.brivadex.qm.R;
import com.brivadex.qm.base.BaseFragment;
import com.brivadex.qm.my.bean.PingAnRankTitleBean;
import com.brivadex.qm.my.bean.PolicePinAnRankInfoBean;
import com.brivadex.qm.my.bean.PolicePingAnRankingInfoBean;
import com.brivadex.qm.my.iml.PolicePIngAnRankingHandler;
import com.brivadex.qm.my.model.entity.PingAnRankSubBean;
import com.brivadex.qm.my.model.entitystr.PolicePingAnRankingInfoStrBean;
import com.brivadex.qm.my.presenter.PolicePingAnRankingPresenter;
import com.brivadex.qm.my.ui.adapter.PingAnRankingAdapter;
import com.brivadex.qm.my.view.PolicePingAnRankingView;

import java.util.List;

public class PingAnRankingFragment extends BaseFragment implements PolicePingAnRankingView {

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    // 平安排行版
    private static final String Police_Type_COMMUNITY = "0"; // 小区
    private static final String Police_Type_DOMICILE = "1";  // 户籍

    private String mParam1;
    private String mParam2;

    PolicePingAnRankingPresenter mPresenter;

    @BindView(R.id.recyclerview_pingan_ranking)
    RecyclerView recyclerView;
    PingAnRankingAdapter mAdapter ;
    PolicePIngAnRankingHandler mHandler; // 处理 完成 排行版加载

    /**
     * Last successful response. Its record list decides whether displayRankInfo needs to fetch
     * again.
     */
    PolicePingAnRankingInfoBean rankingInfoBean;
    /**
     * Nothing in this class changes it, so every request asks for page 1.
     */
    int curPage = 1;

    /**
     * The two strings travel in the arguments bundle, which Android restores when it recreates the
     * fragment; onCreate reads them back into mParam1 and mParam2.
     */
    public static PingAnRankingFragment newInstance(String param1, String param2) {
        PingAnRankingFragment fragment = new PingAnRankingFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_ping_an_ranking, container, false);
    }

    @Override
    protected void setUp(View view) {
        Log.i("qm","---排行榜---PingAnRankingFragment-------setUp-----");
        // The null checks and the identity check let repeated calls reuse the same presenter and
        // adapter, so cached rows are kept. The layout manager is set only when the adapter is not
        // already attached.
        if(mPresenter == null)
            mPresenter = new PolicePingAnRankingPresenter(this);

        if(mAdapter == null){
            mAdapter = new PingAnRankingAdapter(getContext());
        }
        if(recyclerView.getAdapter() != mAdapter){
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            recyclerView.setAdapter(mAdapter);
        }
    }

    public void setRankingLoadedListener(PolicePIngAnRankingHandler handler){
         this.mHandler = handler;
    }


    /**
     * 加载排行榜
     *  注：切换 Tab 显示加载
     */
    public void displayRankInfo(PingAnRankTitleBean titleBean) {

        // Before setUp has created the adapter, the tab type is not applied.
        if(null != titleBean && mAdapter != null)  // 默认 小区
            mAdapter.setType(titleBean.getType());

        // 添加 首次 加载是 空加载 的情况
        if(rankingInfoBean == null || rankingInfoBean.getLeaderboardPage() == null
                || rankingInfoBean.getLeaderboardPage().getRecords() == null || rankingInfoBean.getLeaderboardPage().getRecords().isEmpty()) {
            loadRankInfo(titleBean);
        }
    }

    /**
     *  更新排行榜
     */
    public void updateRankInfo(PingAnRankTitleBean titleBean) {

        Log.i("qm","---排行榜---PingAnRankingFragment-------updateRankInfo-----mAdapter==null?"+(mAdapter == null));
        if(null != titleBean && mAdapter != null)  // 默认 小区
                    mAdapter.setType(titleBean.getType());
                // This runs whether or not the condition above held, so an update always sends a
                // new request, whatever is cached.
                loadRankInfo(titleBean);
    }


    public void loadRankInfo(PingAnRankTitleBean titleBean) {
        if(null == titleBean)
            return;
        Log.i("qm","---排行榜---PingAnRankingFragment-------loadRankInfo-----mPresenter==null?"+(mPresenter == null));
        // buildPingAnRankBean never returns null, so the request is skipped only when the
        // presenter does not exist yet.
        PingAnRankSubBean requestBean = buildPingAnRankBean(titleBean);
        if(null != requestBean && mPresenter != null){
            mPresenter.loadPoliceRankingInfo(requestBean, Police_Type_COMMUNITY);
        }
    }

    private PingAnRankSubBean buildPingAnRankBean(PingAnRankTitleBean titleBean) {
        PingAnRankSubBean rankSubBean = new PingAnRankSubBean();
        PingAnRankSubBean.PageBean pageBean = new PingAnRankSubBean.PageBean();
        pageBean.setCurrent(curPage);
        // One page of 200 records is the whole list this fragment shows, because curPage stays 1.
        pageBean.setSize(200);

        // loadRankInfo has already returned on a null titleBean, so from that path a condition is
        // always attached.
        if(null != titleBean){
            PingAnRankSubBean.ConditionBean conditionBean = new PingAnRankSubBean.ConditionBean();
                conditionBean.setType(titleBean.getType());
                conditionBean.setDeptId(titleBean.getDeptId());
            rankSubBean.setCondition(conditionBean);
        }

        rankSubBean.setPage(pageBean);
        return  rankSubBean;
    }


    @Override
    public void loadPoliceRankingInfoC(PolicePingAnRankingInfoStrBean rankingInfoStrBean) {
        // Only a successful response replaces the cache and refreshes the list. On failure the
        // previously shown data stays.
        if(rankingInfoStrBean.isSuccess(getActivity())){
                rankingInfoBean = rankingInfoStrBean.getData();
                    updatePoliceRankingInfo();
        }
    }

    @Override
    public void loadPoliceRankingInfoD(PolicePingAnRankingInfoStrBean rankingInfoStrBean) {
        // The failure path only hands the response to isSuccess with the activity. It leaves the
        // cache and the list untouched.
        rankingInfoStrBean.isSuccess(getActivity());
    }

    /**
     *  更新
     */
    private void updatePoliceRankingInfo() {
        if(null == rankingInfoBean)
            return;
        PolicePingAnRankingInfoBean.LeaderboardPageBean record = rankingInfoBean.getLeaderboardPage();
        PolicePingAnRankingInfoBean.PingRankingUserInfoBean pingRankingUserInfoBean =
                                          rankingInfoBean.getUserInfo();
        // When the response has no leaderboard page, neither the adapter nor the handler is
        // updated.
        if(null != record){ // 更新 排行版
                List<PolicePinAnRankInfoBean> pinAnRankInfoBeans = record.getRecords();
                        mAdapter.updateRankData(pinAnRankInfoBeans,pingRankingUserInfoBean,false);

                if(mHandler != null){
                    PolicePingAnRankingInfoBean.UserTaskInfoBean userTaskInfoBean = rankingInfoBean.getUserTaskInfo();
                    // The handler is notified only when both user info and task info are present.
                    if(null != pingRankingUserInfoBean && userTaskInfoBean != null) {
                            // A missing avatar is passed to the handler as an empty URL string.
                            String avatar = pingRankingUserInfoBean.getAvatar() != null ? pingRankingUserInfoBean.getAvatar().getUrl() : "";
                            // The bean count and the first invite count come from the task info,
                            // and the rank and the second invite count come from the user info.
                            mHandler.onPingAnRankLoaded(avatar,
                                                        pingRankingUserInfoBean.getNickname(),
                                                        userTaskInfoBean.getBeanCount(),
                                                        pingRankingUserInfoBean.getBenefitsPointRank(),
                                                        userTaskInfoBean.getInviteCount(),
                                                        pingRankingUserInfoBean.getInviteCount());
                    }
                }
        }
    }
}
