/*
 * Shows a paged list of activities with pull-to-refresh and scroll-driven load-more, requested
 * with an empty author type. setUp wires the RecyclerView, the footer tip and the refresh
 * callbacks, then asks LoadMyActivitiesPresenter for page 1. The presenter answers through
 * loadMyActivitiesData, which replaces the list, or loadMoreMyActivitiesData, which appends to it.
 * mCurrent, isLoading and infoBean are shared by those callbacks and onLoadMore: mCurrent is the
 * last requested page, isLoading blocks overlapping requests, and infoBean's page count bounds
 * further loading. Tapping an item opens the detail screen or a share screen built from the item's
 * activity.
 */
package com.brivadex.qm.my.ui.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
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
import com.brivadex.qm.util.SpaceItemDecorationRecyclerView;
import com.brivadex.qm.window.activity.ShareActivityWindow;
import com.brivadex.qm.window.dialog.TipDialog;

import java.util.HashMap;
import java.util.List;

public class AllActionFragment extends BaseFragment implements SuperSwipeRefreshLayout.OnPullRefreshListener,
        SuperSwipeRefreshLayout.OnPushLoadMoreListener, LoadMyActivitiesView {

    //Fragment定义方式
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private String mParam1;
    private String mParam2;
    /**
     * Stores both strings in the arguments bundle, which the framework keeps across recreation;
     * onCreate reads them back.
     */
    public static AllActionFragment newInstance(String param1, String param2) {
        AllActionFragment fragment = new AllActionFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are absent when the fragment was built with the plain constructor instead of
        // newInstance, and then both fields stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_all_action, container, false);
    }

    /**
     * Filled in by AllActionFragment_ViewBinding from the inflated layout, so these are usable
     * only after binding and are null again after unbind.
     */
    @BindView(R.id.refresh_my_action_all)
    SuperSwipeRefreshLayout refreshLayout;
    @BindView(R.id.recyclerview_my_all_action)
    RecyclerView recyclerView;
    @BindView(R.id.flayout_all_activi)
    FrameLayout flayout;
    MyActionAdapter mAdapter;

    public LoadMyActivitiesPresenter mPresenter;

    /**
     * Footer label that switches between the load-more prompt and the no-more message.
     */
    TextView tvLoadMoreTip;  //异步加载数据View
    /**
     * True while a page request is outstanding; onLoadMore will not start another while it is set,
     * and both presenter callbacks clear it.
     */
    boolean isLoading = false;

    /**
     * Page info from the latest successful response; null until one arrives, and onLoadMore treats
     * null as nothing more to load.
     */
    MyActivityInfoStrBean.MyActivityInfoBean infoBean;   //分页信息
    /**
     * The list instance handed to the adapter; later pages are appended to it in place.
     */
    List<MyActivityBean> activityList;  //活动

    /**
     * One-based number of the last requested page; raised before a load-more request and lowered
     * again if that request fails.
     */
    int mCurrent = 1;

    /**
     * Sent with every request; empty here, while MyCreatedFragment sends "0".
     */
    String AuthorType;   //活动类型

    @Override
    protected void setUp(View rootView) {

        //类型初始化
        AuthorType = "";

        // The presenter reports back through this fragment's LoadMyActivitiesView callbacks.
        mPresenter = new LoadMyActivitiesPresenter(this);

        // The adapter must exist before setListener runs, because the click handler is registered
        // on it.
        mAdapter = new MyActionAdapter(getContext());
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        int space = getResources().getDimensionPixelOffset(R.dimen.recyclerview_decoration_8);
        recyclerView.addItemDecoration(new SpaceItemDecorationRecyclerView(space));
        recyclerView.setAdapter(mAdapter);

        // Inflated without a parent, then installed as the refresh layout's footer; its TextView
        // is kept so the load state can be shown.
        View headerView = LayoutInflater.from(this.getContext()).inflate(R.layout.footer_load_more, null);
        tvLoadMoreTip = (TextView) headerView.findViewById(R.id.tv_footer_load_more);
        refreshLayout.setFooterView(headerView);
        refreshLayout.setOnPullRefreshListener(this);
        refreshLayout.setOnPushLoadMoreListener(this);

        setListener();

        //获取活动信息
        mPresenter.loadMyActivityData(BuildLoadDataInfo.loadMyAllActivityBean(mCurrent, 20, AuthorType), true);
        // Set after the initial request for page 1 with 20 items; the true argument is what sets
        // this call apart from the refresh, which passes false.
        isLoading = true;
    }

    private void setListener(){
        // Triggers load-more once the last visible row is within the final three items; with 20
        // items loaded, reaching index 17 gives 17 >= 20 - 3 and calls onLoadMore, whose checks
        // stop duplicate or excess requests.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();
                int itemCount = layoutManager.getItemCount();
                // itemCount > 0 keeps an empty list from triggering a load.
                if (itemCount > 0 && lastVisibleItemPosition >= itemCount - 3) {
                    onLoadMore();
                }
            }
        });

        mAdapter.setOnClickListener(new OnMyActiviInterfHandler() {
            @Override
            public void onItemClick(MyActivityBean data) {  //查看活动详情
                Intent intent = new Intent(getContext(), ActiviDesActivity.class);
                Bundle bundle = new Bundle();
                // The whole activity object goes along as a Serializable extra under the key
                // "ActivityInfo".
                bundle.putSerializable("ActivityInfo",data.getActivity());
                intent.putExtras(bundle);
                startActivity(intent);
            }

            @Override
            public void paymentClick(MyActivityBean data) {
            }

            @Override
            public void contactLeaderClick(MyActivityBean data) {   //联系领队
            }

            @Override
            public void arroundActiClick(MyActivityBean data) {  //周边活动
            }

            @Override
            public void onShareClick(MyActivityBean data) {  //发起分享
                // A null item does nothing; an item without an activity still opens the share
                // screen, only without the URL and share map extras.
                if (data == null) return;
                Intent intent = new Intent(getContext(), ShareActivityWindow.class);
                ActivityBean activityBean = data.getActivity();
                if (activityBean != null) {
                    // Address and category name are percent-encoded on their own so any & or =
                    // inside them cannot split the parameters.
                    String shareUrl = "?time=" + activityBean.getDay()
                            + "&address=" + Uri.encode(activityBean.getAddress())
                            + "&activityId=" + activityBean.getId()
                            + "&nameType=" + Uri.encode(activityBean.getCategoryName());

                    // The whole query is encoded again with the listed characters left alone, so ?
                    // & = and the % of the first pass's escapes survive; an address space becomes
                    // %20 once and is not turned into %2520.
                    shareUrl = "https://share.example/#/pages/sport/index/index"
                            + Uri.encode(shareUrl, "-![.:/,%?&=]");
                    intent.putExtra("ActivityUrl", shareUrl);
                    intent.putExtra("SharePic",true);
                    HashMap<String, String> shareMap = getShareInfo(activityBean);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("ShareMap", shareMap);
                    intent.putExtras(bundle);
                }
                startActivity(intent);

            }
        });
    }

    /**
     * Returns an empty map for a null activity; otherwise the link is the stored template with
     * "{activityId}" replaced by the id, the title joins nickname, invite phrase, category name
     * and a suffix, and the image URL is added only when an avatar exists.
     */
    private HashMap<String, String> getShareInfo(ActivityBean activityBean) {
        HashMap<String, String> map = new HashMap<>();
        if (activityBean != null) {
            String shareUrl = PreferenceConfig.getShareActivityUrl();
            shareUrl = shareUrl.replace("{activityId}", activityBean.getId());
            String activityTitle =activityBean.getInitiatorNickname() +
                    getString(R.string.invite_you_join) +
                    activityBean.getCategoryName() +
                    getString(R.string.activity);
            String shareContent = getString(R.string.activity_detail_) + activityBean.getDetail();
            if(activityBean.getInitiatorAvatar() != null){
                map.put("ShareImageUrl", activityBean.getInitiatorAvatar().getUrl());
            }
            map.put("ShareContent", shareContent);
            map.put("ShareLinkUrl", shareUrl);
            map.put("Title", activityTitle);
        }
        return map;
    }

    // 下拉刷新
    @Override
    public void onRefresh() {
        isLoading = true;
        // Refresh restarts at page 1 and passes false, unlike setUp; the answer replaces the list
        // in loadMyActivitiesData.
        mCurrent = 1;
        mPresenter.loadMyActivityData(BuildLoadDataInfo.loadMyAllActivityBean(1, 20, AuthorType), false);
    }

    @Override
    public void onPullDistance(int distance) {

    }

    @Override
    public void onPullEnable(boolean enable) {

    }

    // 上拉加载更多
    @Override
    public void onLoadMore() {
        // Before any successful response there is no page count, so the footer shows no more and
        // the spinner stops.
        if (infoBean == null) {
            isLoading = false;
            tvLoadMoreTip.setText(getString(R.string.no_more));
            refreshLayout.stopLoading();
            return;
        }
        // With mCurrent 2 and 3 pages, page 3 is requested; at mCurrent 3 the else branch reports
        // no more.
        if (mCurrent < infoBean.getPages()) {
            // Scroll callbacks fire many times per gesture, so without this check each frame near
            // the end would request the next page again.
            if (isLoading) {  //已经在加载中，不需要再次加载
                return;
            }
            isLoading = true;
            mCurrent = mCurrent + 1;
            mPresenter.loadMoreMyActivityData(BuildLoadDataInfo.loadMyAllActivityBean(mCurrent, 20, AuthorType));
        } else {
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
    public void loadMyActivitiesData(MyActivityInfoStrBean bean) {
        // refreshLayout is null when a response arrives after unbind.
        if (refreshLayout != null)
            refreshLayout.stopLoading();
        isLoading = false;
        // Restores the prompt that an earlier no-more state may have replaced.
        tvLoadMoreTip.setText(R.string.load_more_);
        // On failure the shown list and infoBean keep their previous values.
        if (bean.isSuccess(getActivity())){
            infoBean = bean.getData();
            if (infoBean != null){
                activityList = infoBean.getRecords();
                mAdapter.update(activityList);
            }
        }
    }

    @Override
    public void loadMoreMyActivitiesData(MyActivityInfoStrBean bean) {
        if (refreshLayout != null)
            refreshLayout.stopLoading();
        isLoading = false;
        if (bean.isSuccess(getActivity())){
            infoBean = bean.getData();
            if (infoBean != null){
                // Appends to the list set by the first load; onLoadMore asks for more only once
                // infoBean is set, which happens in loadMyActivitiesData.
                activityList.addAll(infoBean.getRecords());
                mAdapter.update(activityList);
            }
        } else {
            // Undoes the increment from onLoadMore so the same page is asked for on the next
            // attempt.
            mCurrent = mCurrent - 1;
        }
    }

    TipDialog tipDialog;
    /**
     * The dialog is created once and reused; a visible one is dismissed before its text is set and
     * it is shown again.
     */
    private void showTipDialog(){
        if (tipDialog != null && tipDialog.isShowing()){
            tipDialog.dismiss();
        }

        if (tipDialog == null) {
            tipDialog = new TipDialog(getContext());
            tipDialog.setOnTipDialogClick(new TipDialog.OnTipDialogHandler() {
                @Override
                public void OnSureClick(TipDialog dialog) {
                    // Confirm only hides the dialog, keeping the instance for the next call.
                    tipDialog.hide();
                }
            });

        }
        tipDialog.setTipContent(getString(R.string.are_you_sure_cancel_order));
        tipDialog.show();
    }
}
