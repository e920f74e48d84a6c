/*
 * Shows one list fed by two leaderboards, the community ranking and the domicile-police ranking,
 * for the type and department carried by a PingAnRankTitleBean. A host calls displayRankInfo or
 * updateRankInfo, which builds one request per police type and hands both to the presenter. The
 * two answers come back separately through loadPoliceRankingInfoC and loadPoliceRankingInfoD. Each
 * answer is cached in its own field and passed to updatePoliceRankingInfo, which feeds the
 * matching adapter method and reports the current user's summary to the handler set through
 * setRankingLoadedListener. Requests only go out after setUp has created the presenter.
 */
package com.brivadex.qm.my.ui.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.brivadex.qm.DemoCache;
import com.brivadex.qm.R;
import com.brivadex.qm.base.BaseFragment;
import com.brivadex.qm.my.bean.PingAnRankTitleBean;
import com.brivadex.qm.my.bean.PolicePinAnRankInfoBean;
import com.brivadex.qm.my.bean.PolicePingAnRankingInfoBean;
import com.brivadex.qm.my.iml.PolicePIngAnRankingHandler;
import com.brivadex.qm.my.model.entity.PingAnRankSubBean;
import com.brivadex.qm.my.model.entitystr.PolicePingAnRankingInfoStrBean;
import com.brivadex.qm.my.myenum.UserRoleEnum;
import com.brivadex.qm.my.presenter.PolicePingAnRankingPresenter;
import com.brivadex.qm.my.ui.adapter.PingAnRankAdapter;
import com.brivadex.qm.my.view.PolicePingAnRankingView;
import com.brivadex.qm.util.SpaceItemDecorationRecyclerView;

import java.util.List;

/**
 *  排行榜/平安排行榜/指定记录碎片类
 */
public class PingAnRankFragment extends BaseFragment implements PolicePingAnRankingView {

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;

    @BindView(R.id.recyclerview_pingan_rank)
    RecyclerView recyclerView;
    PingAnRankAdapter mAdapter;

    /**
     * Page number sent with both requests; the page size is fixed at 200 in buildPingAnRankBean.
     */
    int curPage = 1;

    PolicePingAnRankingPresenter mPresenter;
    PolicePIngAnRankingHandler mHandler;

    /**
     * Last successful community-ranking result; displayRankInfo checks only this one to decide
     * whether a load is needed.
     */
    PolicePingAnRankingInfoBean rankingInfoBean;
    /**
     * Last successful domicile-ranking result.
     */
    PolicePingAnRankingInfoBean rankingInfoDBean;

    /**
     * Each constant goes into the condition's policeType and the presenter call, and it also
     * selects the adapter method in updatePoliceRankingInfo.
     */
    private static final String Police_Type_COMMUNITY = "0";//平安排行（普通的排行）
    private static final String Police_Type_DOMICILE = "1";//常住人口排行（常住人警务排行）

    /**
     * The arguments go through a Bundle so they survive when the framework recreates the fragment.
     */
    public static PingAnRankFragment newInstance(String param1, String param2) {
        PingAnRankFragment fragment = new PingAnRankFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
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
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_ping_an_rank, container, false);
    }
    @Override
    protected void setUp(View rootView) {

        Log.i("qm", "---排行榜---PingAnRankFragment-------setUp-----");
        // Created only if absent, so a repeated setUp keeps the same presenter and adapter along
        // with their data.
        if(mPresenter==null){
            mPresenter = new PolicePingAnRankingPresenter(this);
        }
        if(mAdapter == null){
            mAdapter = new PingAnRankAdapter(getContext());
        }
        // Wiring runs only when this RecyclerView does not hold our adapter, as with a newly
        // inflated view. On the same view it is skipped, so the item decoration is not added
        // twice.
        if(recyclerView.getAdapter() != mAdapter){
            RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getContext());
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setAdapter(mAdapter);
            int spacingInPixels = getResources().getDimensionPixelSize(R.dimen.recyclerview_decoration_8);
            recyclerView.addItemDecoration(new SpaceItemDecorationRecyclerView(spacingInPixels));
        }

    }

    public void setRankingLoadedListener(PolicePIngAnRankingHandler mHandler){
        this.mHandler = mHandler;
    }

    public void displayRankInfo(PingAnRankTitleBean mBean){
        // The type is applied to the adapter even when no reload follows.
        if(mBean != null && mAdapter != null){
            mAdapter.setType(mBean.getType());
        }
        // Loads only when there are no community records yet. The domicile result is not checked;
        // updateRankInfo is the path that always reloads.
        if(rankingInfoBean == null || rankingInfoBean.getLeaderboardPage() == null
                || rankingInfoBean.getLeaderboardPage().getRecords() == null
                || rankingInfoBean.getLeaderboardPage().getRecords().isEmpty()){
            loadRankInfo(mBean);
        }
    }
    public void updateRankInfo(PingAnRankTitleBean mBean){
        Log.i("qm", "---排行榜---PingAnRankFragment-------updateRankInfo-----mAdapter==null?" + (mAdapter == null));
        if(mBean != null && mAdapter != null){
            mAdapter.setType(mBean.getType());
        }
        loadRankInfo(mBean);
    }

    public void loadRankInfo(PingAnRankTitleBean mBean){
        // Without a title bean there is no type or department to query.
        if(mBean == null){
            return;
        }
        Log.i("qm", "---排行榜---PingAnRankFragment-------loadRankInfo-----mPresenter==null?" + (mPresenter == null));
        PingAnRankSubBean conditionBean = buildPingAnRankBean(mBean, Police_Type_COMMUNITY);
        PingAnRankSubBean conditionDBean = buildPingAnRankBean(mBean, Police_Type_DOMICILE);
        // buildPingAnRankBean always returns an object, so whether each request goes out depends
        // on mPresenter, which exists only after setUp.
        if(conditionBean!=null && mPresenter!=null){
            mPresenter.loadPoliceRankingInfo(conditionBean, Police_Type_COMMUNITY);
        }
        if(conditionDBean!=null && mPresenter!=null){
            mPresenter.loadPoliceRankingInfo(conditionDBean, Police_Type_DOMICILE);
        }
    }
    private PingAnRankSubBean buildPingAnRankBean(PingAnRankTitleBean titleBean, String policeType){
        PingAnRankSubBean mBean = new PingAnRankSubBean();
        PingAnRankSubBean.PageBean pageBean = new PingAnRankSubBean.PageBean();
        pageBean.setCurrent(curPage);
        pageBean.setSize(200);//最多显示前200名的排行
        // The condition with type, department and police type is attached only for a non-null
        // title bean.
        if(titleBean != null){
            PingAnRankSubBean.ConditionBean subBean = new PingAnRankSubBean.ConditionBean();
            subBean.setType(titleBean.getType());
            subBean.setDeptId(titleBean.getDeptId());
            subBean.setPoliceType(policeType);
            mBean.setCondition(subBean);
        }
        mBean.setPage(pageBean);
        return mBean;
    }

    @Override
    public void loadPoliceRankingInfoC(PolicePingAnRankingInfoStrBean data) {
        // A failed answer leaves the cached result and the adapter unchanged.
        if(!data.isSuccess(getActivity())){
            return;
        }
        rankingInfoBean = data.getData();
        updatePoliceRankingInfo(rankingInfoBean, Police_Type_COMMUNITY);

    }

    @Override
    public void loadPoliceRankingInfoD(PolicePingAnRankingInfoStrBean data) {
        if(!data.isSuccess(getActivity())){
            return;
        }
        rankingInfoDBean = data.getData();
        updatePoliceRankingInfo(rankingInfoDBean, Police_Type_DOMICILE);

    }

    private void updatePoliceRankingInfo(PolicePingAnRankingInfoBean mBean, String policeType){
        if(mBean == null){
            return;
        }
        PolicePingAnRankingInfoBean.LeaderboardPageBean pageBean = mBean.getLeaderboardPage();
        PolicePingAnRankingInfoBean.PingRankingUserInfoBean userInfoBean = mBean.getUserInfo();
        if(pageBean != null){
            List<PolicePinAnRankInfoBean> list = pageBean.getRecords();
            // Domicile results go to updateRankDData and everything else goes to updateRankCData;
            // both also get the viewer's role flag.
            if(Police_Type_DOMICILE.equals(policeType)){
                mAdapter.updateRankDData(list, userInfoBean, isDomicilePolice());
            }else {
                mAdapter.updateRankCData(list, userInfoBean, isDomicilePolice());
            }

            // Both callbacks reach this point, so the handler can be called twice per load, once
            // per ranking. It is skipped unless both user info and task info are present.
            if(mHandler!=null){
                PolicePingAnRankingInfoBean.UserTaskInfoBean userTaskInfoBean = mBean.getUserTaskInfo();
                if(userInfoBean!=null&&userTaskInfoBean!=null){
                    // Stays empty when the user has no avatar.
                    String url = "";
                    if(userInfoBean.getAvatar()!=null) {
                        url = userInfoBean.getAvatar().getUrl();
                    }
                    // The first invite count comes from task info and the second from user info.
                    mHandler.onPingAnRankLoaded(url
                                            , userInfoBean.getNickname()
                                            , userTaskInfoBean.getBeanCount()
                                            , userInfoBean.getBenefitsPointRank()
                                            , userTaskInfoBean.getInviteCount()
                                            , userInfoBean.getInviteCount());
                }
            }
        }
    }

    private boolean isDomicilePolice() {
        // True when any cached role string equals the enum constant's name; a null role list gives
        // false.
        List<String> roleList = DemoCache.getUserRoleList();
        if(roleList != null){
            for (String currentRole : roleList){
                if(UserRoleEnum.domicile_police_user.name().equals(currentRole)){
                    return true;
                }
            }
        }
        return false;
    }
}
