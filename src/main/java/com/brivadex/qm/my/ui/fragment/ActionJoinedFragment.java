/*
 * Shows the activities the user has joined in a paged, pull-to-refresh list and opens detail or
 * share screens from it. setUp builds the presenter, adapter and footer and requests page 1. The
 * presenter answers through loadMyActivitiesData, which replaces the list, or
 * loadMoreMyActivitiesData, which appends to it. mCurrent, isLoading and infoBean are shared by
 * the refresh, load-more and result callbacks: a request sets isLoading, each result clears it,
 * and infoBean's page count decides whether another page is requested.
 */
package com.brivadex.qm.my.ui.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.netease.nim.uikit.common.ui.ptr2.SuperSwipeRefreshLayout;
import com.brivadex.qm.R;
import com.brivadex.qm.base.BaseFragment;
import com.brivadex.qm.explore.bean.ActivityBean;
import com.brivadex.qm.explore.ui.ActiviDesActivity;
import com.brivadex.qm.explore.util.BuildLoadDataInfo;
import com.brivadex.qm.my.bean.MyActivityBean;
import com.brivadex.qm.my.bean.MyActivityInfoStrBean;
import com.brivadex.qm.my.iml.OnMyActiviInterfHandler;
import com.brivadex.qm.my.presenter.LoadMyActivitiesPresenter;
import com.brivadex.qm.my.ui.adapter.MyActionAdapter;
import com.brivadex.qm.my.view.LoadMyActivitiesView;
import com.brivadex.qm.preference.PreferenceConfig;
import com.brivadex.qm.util.GetNavigationBarHeight;
import com.brivadex.qm.util.SpaceItemDecorationRecyclerView;
import com.brivadex.qm.window.ActiviesComWindow;
import com.brivadex.qm.window.activity.ShareActivityWindow;
import com.brivadex.qm.window.dialog.TipDialog;

import java.util.HashMap;
import java.util.List;

/**
 * 已参与活动
 */
public class ActionJoinedFragment extends BaseFragment implements SuperSwipeRefreshLayout.OnPullRefreshListener,
        SuperSwipeRefreshLayout.OnPushLoadMoreListener, LoadMyActivitiesView {

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    @BindView(R.id.flayout_joinin_activi)
    FrameLayout flayout;
    ActiviesComWindow comWindow;
    private String mParam1;
    private String mParam2;
    @BindView(R.id.refresh_my_action_join)
    SuperSwipeRefreshLayout refreshLayout;
    @BindView(R.id.recyclerview_my_join)
    RecyclerView recyclerView;
    /**
     * Footer text view, set in setUp; onLoadMore and the first-page result change its text.
     */
    TextView tvLoadMoreTip;
    MyActionAdapter mAdapter;
    TipDialog tipDialog;
    public LoadMyActivitiesPresenter mPresenter;
    /**
     * True while a page request is outstanding; onLoadMore issues no new request while it is set
     * and more pages exist.
     */
    boolean isLoading = false;
    /**
     * One-based number of the last page requested. It moves ahead before a load-more request and
     * back if that request fails.
     */
    int mCurrent = 1;
    /**
     * Latest page response; its page count bounds load-more.
     */
    MyActivityInfoStrBean.MyActivityInfoBean infoBean;
    /**
     * All rows loaded so far, passed to the adapter after each result.
     */
    List<MyActivityBean> activityList;
    String AuthorType;

    public ActionJoinedFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment ActionJoinedFragment.
     */
    public static ActionJoinedFragment newInstance(String param1, String param2) {
        ActionJoinedFragment fragment = new ActionJoinedFragment();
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
        return inflater.inflate(R.layout.fragment_action_joined, container, false);
    }

    @Override
    protected void setUp(View view) {
        // Sent unchanged with every page request: the initial load, refresh and load-more.
        AuthorType = "1";//1加入的活动
        mPresenter = new LoadMyActivitiesPresenter(this);
        mAdapter = new MyActionAdapter(getContext());

        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(manager);
        int decorationNum =  getResources().getDimensionPixelOffset(R.dimen.recyclerview_decoration_8);
        recyclerView.addItemDecoration(new SpaceItemDecorationRecyclerView(decorationNum));
        recyclerView.setAdapter(mAdapter);

        // The footer is inflated without a parent and handed to the refresh layout; tvLoadMoreTip
        // keeps a reference to it for status text.
        View footerView = LayoutInflater.from(getContext()).inflate(R.layout.footer_load_more,null);
        tvLoadMoreTip = footerView.findViewById(R.id.tv_footer_load_more);
        refreshLayout.setFooterView(footerView);
        refreshLayout.setOnPullRefreshListener(this);
        refreshLayout.setOnPushLoadMoreListener(this);

        setListener();
        //获取活动数据
        mPresenter.loadMyActivityData(BuildLoadDataInfo.loadMyAllActivityBean(mCurrent,20,AuthorType),true);
        isLoading = true;
    }

    private void setListener() {
        //设置滚动监听
        recyclerView .addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                // Example: with 20 rows loaded, last visible position 17 is within three of the
                // end (17 >= 20 - 3), so onLoadMore runs. It fires on every scroll step in that
                // range and relies on its own isLoading and page checks.
                int lastitem = layoutManager.findLastVisibleItemPosition();
                int totalItemCount = layoutManager.getItemCount();
                // 接近列表末尾时加载更多
                if (totalItemCount > 0) {
                    if (lastitem >= totalItemCount - 3) {
                        onLoadMore();
                    }
                }
            }
        });

        mAdapter.setOnClickListener(new OnMyActiviInterfHandler() {
            @Override
            public void onItemClick(MyActivityBean bean) {
                // Opens the detail screen with the row's activity object serialized under the
                // ActivityInfo key.
                Intent intentInfo = new Intent(getContext(), ActiviDesActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("ActivityInfo", bean.getActivity());
                intentInfo.putExtras(bundle);
                startActivity(intentInfo);
            }

            @Override
            public void paymentClick(MyActivityBean bean) {

            }

            @Override
            public void contactLeaderClick(MyActivityBean bean) {

            }

            @Override
            public void arroundActiClick(MyActivityBean bean) {

            }

            @Override
            public void onShareClick(MyActivityBean bean) {
                if(bean == null) {
                    return;
                }

                Intent intentShare = new Intent(getContext(),ShareActivityWindow.class);

                // With no activity, the share screen is still started, but without a URL, picture
                // flag or share map.
                ActivityBean activity = bean.getActivity();
                if(activity != null) {
                    String url = "https://share.example/#/pages/sport/index/index";
                    // The address is encoded once on its own, then the whole query is encoded
                    // again with the characters in the second argument, % among them, kept
                    // literal. The address's escapes therefore survive: a space becomes %20 once
                    // rather than %2520.
                    String targetUrl = url  + Uri.encode("?time="+activity.getDay()+"&address="+Uri.encode(activity.getAddress())+"&activityId="+activity.getId(),"-![.:/,%?&=]");
                    intentShare.putExtra("ActivityUrl",targetUrl);// 当为图片时，采用此方式
                    intentShare.putExtra("SharePic",true);
                    HashMap<String,String> stringHashMap = getShareInfo(activity);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("ShareMap", stringHashMap);
                    intentShare.putExtras(bundle);
                }
                startActivity(intentShare);
            }
        });
    }

    /**
     * 根据活动的数据信息，构建分享活动所需数据
     * @param activityBean
     */
    private HashMap<String, String> getShareInfo(ActivityBean activityBean) {
        HashMap<String,String> map = new HashMap<>();
        if(activityBean != null) {
            String shareUrl = PreferenceConfig.getShareActivityUrl();
            String activityId = activityBean.getId();
            // Any {activityId} placeholder in the stored share URL is replaced by this activity's
            // id.
            String url = shareUrl.replace("{activityId}",activityId);

            // The title joins the initiator's nickname, the invite text, the category name and the
            // activity word from string resources, in that order.
            String title = activityBean.getInitiatorNickname() + getString(R.string.invite_you_join) +activityBean.getCategoryName() +getString(R.string.activity);
            String ShareUrlDes  = getString(R.string.activity_detail_);
            String shareContent = ShareUrlDes + activityBean.getDetail();
            // The image entry is added only when an avatar object exists; a null activity yields
            // an empty map.
            if(activityBean.getInitiatorAvatar() != null){
                map.put("ShareImageUrl",activityBean.getInitiatorAvatar().getUrl());//图片
            }
            map.put("ShareContent",shareContent);//描述
            map.put("ShareLinkUrl", url);//URL链接
            map.put("Title",title);//标题

        }
        return map;
    }

    @Override
    public void onRefresh() {
        // Refresh always restarts from page 1, even while another request is outstanding, and
        // sends false where the first load in setUp sends true.
        isLoading = true;
        mCurrent = 1;
        mPresenter.loadMyActivityData(BuildLoadDataInfo.loadMyAllActivityBean(1,20,AuthorType),false);
    }

    @Override
    public void onPullDistance(int distance) {

    }

    @Override
    public void onPullEnable(boolean enable) {
    }

    @Override
    public void onLoadMore() {
        // Load-more proceeds only when page info exists, the current page is below its page count
        // and no request is in flight. With 3 pages and mCurrent 2 it requests page 3; at mCurrent
        // 3 it takes the else branch.
        if(infoBean != null && mCurrent < infoBean.getPages()){
            if (isLoading) {
                return;
            }
            isLoading = true;
            mCurrent++;
            mPresenter.loadMoreMyActivityData(BuildLoadDataInfo.loadMyAllActivityBean(mCurrent,20,AuthorType));
        } else {
            // Reached with no page info or on the last page: the footer says there is no more and
            // the push-load indicator is stopped.
            isLoading = false;
            tvLoadMoreTip.setText(getString(R.string.no_more));
            refreshLayout.stopLoading();
        }

    }

    @Override
    public void onPushDistance(int distance) {

    }

    @Override
    public void onPushEnable(boolean enable) {

    }

    @Override
    public void loadMyActivitiesData(MyActivityInfoStrBean data) {
        if (refreshLayout != null) {
            // Stops the loading indicator before the response is checked, so it ends even when the
            // request failed.
            refreshLayout.stopLoading();
        }
        isLoading = false;
        tvLoadMoreTip.setText(R.string.load_more_);
        // On success the first page replaces activityList outright; a failure keeps the old rows
        // and page info.
        if(data.isSuccess(getActivity())) {
            infoBean = data.getData();
            if(infoBean != null) {
                activityList = infoBean.getRecords();
                mAdapter.update(activityList);
            }
        }
    }

    @Override
    public void loadMoreMyActivitiesData(MyActivityInfoStrBean data) {
        if (refreshLayout != null) {
            refreshLayout.stopLoading();
        }
        isLoading = false;
        if(data.isSuccess(getActivity())){
            infoBean = data.getData();
            if(infoBean != null){
                // Appends to the list kept from earlier results and passes that same list to the
                // adapter again.
                activityList.addAll(infoBean.getRecords());
                mAdapter.update( activityList);
            }
        } else {
            // Rolls the page back so the next load-more asks for the same page again: requesting
            // page 3 and failing leaves mCurrent at 2.
            mCurrent--;
        }
    }

    private void showComWindow(){
        // Created on first use and reused, then shown at the bottom of the frame layout, raised by
        // the navigation bar height.
        if (comWindow == null) {
            comWindow = new ActiviesComWindow(getActivity());
        }
        comWindow.showLocation(flayout, Gravity.BOTTOM,0,GetNavigationBarHeight.getNavigationBarHeight(getActivity()));
    }

    private void showTipDialog(){
        // A dialog already showing is dismissed before being shown again with the cancel-order
        // text. The dialog and its sure-click handler, which only hides it, are created once.
        if (tipDialog != null && tipDialog.isShowing()) {
            tipDialog.dismiss();
        }

        if (tipDialog == null) {
            tipDialog = new TipDialog(getContext());
            tipDialog.setOnTipDialogClick(new TipDialog.OnTipDialogHandler() {
                @Override
                public void OnSureClick(TipDialog dialog) {
                    tipDialog.hide();
                }
            });
        }

        tipDialog.setTipContent(getString(R.string.are_you_sure_cancel_order));
        tipDialog.show();
    }

}
