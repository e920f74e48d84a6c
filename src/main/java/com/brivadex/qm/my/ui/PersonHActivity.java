/*
 * Shows one user's profile page: a list of that user's posts with pull-to-refresh and paged
 * loading, plus a header whose toolbar fades in as the list scrolls. An injected presenter sends
 * every request, and its results come back through the view callbacks here, which feed the
 * adapter. Paging state is shared by the load, refresh and load-more paths: curPage, isLoading,
 * dyInfoBean and dyList. initView must inject mPresenter before it starts any load. The publish
 * receiver is registered at the end of initView and unregistered in onDestroy. Two bottom sheets
 * handle deleting one's own post and reporting, blocking or remarking the profile owner.
 */
package com.brivadex.qm.my.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.jrmf360.normallib.base.utils.ToastUtil;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.common.ui.ptr2.SuperSwipeRefreshLayout;
import com.netease.nim.uikit.common.util.string.StringUtil;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.friend.FriendService;
import com.brivadex.qm.DemoCache;
import com.brivadex.qm.R;
import com.brivadex.qm.base.BaseActivity;
import com.brivadex.qm.base.ResultBean;
import com.brivadex.qm.explore.bean.DoDyZanBean;
import com.brivadex.qm.explore.bean.DyInfoBean;
import com.brivadex.qm.explore.bean.DyInfoStrBean;
import com.brivadex.qm.explore.di.module.DelMyDyModule;
import com.brivadex.qm.explore.di.module.DoZanFromDyModule;
import com.brivadex.qm.explore.di.module.LoadAllDyDataModule;
import com.brivadex.qm.explore.iml.OnZanLikeClickHandler;
import com.brivadex.qm.explore.ui.PublishDyActivity;
import com.brivadex.qm.explore.util.BuildLoadDyData;
import com.brivadex.qm.explore.view.DelMyDyView;
import com.brivadex.qm.explore.view.DoZanFromDyView;
import com.brivadex.qm.explore.view.LoadAllDyDataView;
import com.brivadex.qm.my.bean.AttenIsBean;
import com.brivadex.qm.my.bean.DyStatisticCountBean;
import com.brivadex.qm.my.bean.UserInfoBean;
import com.brivadex.qm.my.di.component.DaggerPersonDyInfoComponent;
import com.brivadex.qm.my.di.module.DyStatisticsModule;
import com.brivadex.qm.my.di.module.PersonDyModule;
import com.brivadex.qm.my.di.module.PersonInfoModule;
import com.brivadex.qm.my.di.module.ReportInfoModule;
import com.brivadex.qm.my.di.module.UserAttenModule;
import com.brivadex.qm.my.iml.OnPersonHClickHandler;
import com.brivadex.qm.my.model.entitystr.UserInfoStrBean;
import com.brivadex.qm.my.presenter.LoadPersonDyPresenter;
import com.brivadex.qm.my.ui.adapter.PersonAdapter;
import com.brivadex.qm.my.view.LoadDyStatisticView;
import com.brivadex.qm.my.view.LoadPersonDyView;
import com.brivadex.qm.my.view.LoadPersonInfoView;
import com.brivadex.qm.my.view.OnReportInfoView;
import com.brivadex.qm.my.view.UserAttenView;
import com.brivadex.qm.util.SpaceItemDecorationRecyclerView;
import com.brivadex.qm.window.dialog.TipDialog;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

/**
 * Implements many view interfaces so the single injected presenter can deliver each kind of result
 * (post pages, statistics, profile, likes, delete, follow, report) back to this screen.
 */
public class PersonHActivity extends BaseActivity implements LoadAllDyDataView,
        SuperSwipeRefreshLayout.OnPullRefreshListener,
        SuperSwipeRefreshLayout.OnPushLoadMoreListener, OnPersonHClickHandler,
        LoadDyStatisticView, LoadPersonInfoView, DoZanFromDyView, DelMyDyView,
        UserAttenView, LoadPersonDyView, OnReportInfoView {
    @Inject
    LoadPersonDyPresenter mPresenter;
    @BindView(R.id.refresh_person_home)
    SuperSwipeRefreshLayout refreshLayout;
    @BindView(R.id.recyclerview_person)
    RecyclerView recyclerView;
    TextView tvLoadMoreTip;
    /**
     * One-based page number sent with every post request. It is reset to 1 on refresh and on the
     * publish broadcast, and only onLoadMore increases it, just before a more-request.
     */
    int curPage = 1;
    PersonAdapter mAdapter;
    /**
     * Profile owner's account id, read from the "UserId" extra and otherwise null. It is compared
     * with DemoCache.getUserId() to choose between the own-posts and other-user presenter calls.
     */
    String mUserId;
    @BindView(R.id.rlayout_personh_head_bg)
    RelativeLayout rlayoutBg;
    @BindView(R.id.layout_personh_status)
    LinearLayout layoutStatus;
    @BindView(R.id.img_title_back)
    ImageView imgBack;
    @BindView(R.id.img_title_right_menu)
    ImageView imgMenu;
    @BindView(R.id.tvpersonh_title)
    TextView tvTitle;
    @BindView(R.id.view_personh_line)
    View vline;
    @BindView(R.id.rlayout_person_h_del)
    RelativeLayout rlayoutDel;
    @BindView(R.id.rlayout_coordinator_report)
    RelativeLayout rlayoutReport;
    /**
     * Bottom sheets are opened by setting STATE_EXPANDED and closed by setting STATE_COLLAPSED.
     */
    BottomSheetBehavior delHavior;
    BottomSheetBehavior reportHavior;
    /**
     * Post chosen through onDeleteClick; it is read only when the delete button in the sheet is
     * pressed.
     */
    DyInfoBean mCurDelDyBean;
    /**
     * Header height, re-read on every scroll state change, so it stays 0 until the first state
     * change.
     */
    int bgHeight;
    /**
     * Used for each of red, green and blue in the status bar colour while the header is still
     * partly visible.
     */
    private static final int Color_RGB_Number_While = 247;
    /**
     * Full alpha; the scrolled fraction of the header height is multiplied by this.
     */
    private static final int Argb_RGB = 255;
    /**
     * Running sum of every dy from onScrolled, used as the list's vertical offset.
     */
    int demDy;//滑动距离
    /**
     * Set when a post request is dispatched and cleared in every post-result callback; onLoadMore
     * returns early while it is true, so only one more-request is in flight.
     */
    boolean isLoading = false;//是否正在加载数据
    /**
     * Latest page response; its getPages() is the upper bound that stops onLoadMore.
     */
    DyInfoStrBean.DyInfoDataBean dyInfoBean;//返回的动态数据
    @BindView(R.id.img_person_h_publis)
    ImageView imgPublish;//发布动态按钮
    /**
     * The list handed to the adapter; first-page results replace it and more-results append to it.
     */
    List<DyInfoBean> dyList;//动态列表
    @BindView(R.id.tv_coordinator_block)
    TextView tvBlock;//拉黑操作
    @BindView(R.id.tv_coordinator_other)
    TextView tvRemark;//备注操作
    TipDialog reportTipDialog;
    UserInfoBean mUserInfoBean;
    /**
     * Follow flag: set from the server by isUserFllow, then flipped locally after each successful
     * follow toggle.
     */
    boolean isAttenStatus;//是否关注


    /**
     * Empty ids start nothing. CLEAR_TOP with SINGLE_TOP reuses an existing instance of this
     * activity in the task and clears the activities above it, rather than stacking a second copy.
     */
    public static void start(Context context, String accountId) {
        if (StringUtil.isEmpty(accountId)) {
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("UserId", accountId);
        intent.setClass(context, PersonHActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    /**
     * Order matters: views, adapter and refresh listeners come first, then Dagger injection sets
     * mPresenter, and only after that do the like listener and the initial loads use it.
     */
    @Override
    public void initView() {
        if (getIntent().hasExtra("UserId")) {
            mUserId = getIntent().getStringExtra("UserId");
        }
        // Both sheets are driven through these behaviors from onClick and onDeleteClick.
        delHavior = BottomSheetBehavior.from(rlayoutDel);
        reportHavior = BottomSheetBehavior.from(rlayoutReport);
        mAdapter = new PersonAdapter(this, mUserId);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        int spacingInPixels = getResources().getDimensionPixelSize(R.dimen.recyclerview_decoration);
        recyclerView.addItemDecoration(new SpaceItemDecorationRecyclerView(spacingInPixels));
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnPersonClickListener(this);
        // The footer is inflated with no parent; its text is switched between the load-more and
        // no-more strings by the post callbacks and onLoadMore.
        View textView = LayoutInflater.from(this).inflate(R.layout.footer_load_more, null);
        tvLoadMoreTip = textView.findViewById(R.id.tv_footer_load_more);
        refreshLayout.setFooterView(textView);
        refreshLayout.setOnPullRefreshListener(this);
        refreshLayout.setOnPushLoadMoreListener(this);
        // 依赖注入
        DaggerPersonDyInfoComponent.builder().
                loadAllDyDataModule(new LoadAllDyDataModule(this)).
                dyStatisticsModule(new DyStatisticsModule(this)).
                personInfoModule(new PersonInfoModule(this)).
                doZanFromDyModule(new DoZanFromDyModule(this)).
                delMyDyModule(new DelMyDyModule(this)).
                userAttenModule(new UserAttenModule(this)).
                personDyModule(new PersonDyModule(this)).
                reportInfoModule(new ReportInfoModule(this)).
                build().inject(this);
        // Like taps from the adapter go straight to the presenter; the item id and position come
        // back in onDoZanDyResult.
        mAdapter.setOnLikeClickListener(new OnZanLikeClickHandler() {
            @Override
            public void onZanLikeClick(String dyId, int pos) {
                mPresenter.doZanFromDy(dyId, pos);
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                //滑动改变状态栏最顶部问题
                if (rlayoutBg != null) {
                    // Height is cached here because onScrolled runs often and only needs the last
                    // measured value.
                    bgHeight = rlayoutBg.getHeight();
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                //滑动改变状态栏最顶部问题
                super.onScrolled(recyclerView, dx, dy);
                // Example: with bgHeight 600 and demDy 150, num = 150/600*255 = 63.75, truncated
                // to 63, so the bar is drawn with alpha 63 and white icons while the title and
                // line stay hidden.
                demDy += dy;
                // At or under the header height the bar is partly transparent; past it the bar
                // turns solid white with dark icons, the title and the divider line.
                if (demDy <= bgHeight) {
                    int num = (int) (((float) demDy / bgHeight) * Argb_RGB);
                    int ARGB = Color.argb(Math.round(num), Color_RGB_Number_While, Color_RGB_Number_While, Color_RGB_Number_While);
                    layoutStatus.setBackgroundColor(ARGB);
                    imgBack.setImageResource(R.mipmap.nav_back_white);
                    imgMenu.setImageResource(R.mipmap.nav_more_white);
                    tvTitle.setVisibility(View.GONE);
                    vline.setVisibility(View.GONE);
                } else {
                    layoutStatus.setBackgroundColor(getResources().getColor(R.color.white));
                    imgBack.setImageResource(R.mipmap.nav_back);
                    imgMenu.setImageResource(R.mipmap.nav_title_more);
                    tvTitle.setVisibility(View.VISIBLE);
                    vline.setVisibility(View.VISIBLE);
                }
                // Loads ahead when the last visible item is within the last three; for example,
                // with 20 items a last visible position of 17 triggers onLoadMore, which the
                // isLoading flag and page bound keep from repeating.
                int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();
                int itemCount = layoutManager.getItemCount();
                if (itemCount > 0) {
                    if (lastVisibleItemPosition >= itemCount - 3) {
                        // 获取更多数据
                        onLoadMore();
                    }
                }
            }
        });
        /**
         * 显示是否发布按钮
         */
        if (!StringUtil.isEmpty(DemoCache.getUserId()) && DemoCache.getUserId().equals(mUserId)) {
            // On one's own profile the publish button shows and the report menu is hidden; on
            // anyone else's it is the other way round.
            imgPublish.setVisibility(View.VISIBLE);
            imgMenu.setVisibility(View.GONE);
        } else {
            imgPublish.setVisibility(View.GONE);
            imgMenu.setVisibility(View.VISIBLE);
        }

        // For this one fixed account id the menu stays hidden whatever the branch above chose.
        if (!StringUtil.isEmpty(mUserId) && "1307255062984134658".equals(mUserId)) {
            imgMenu.setVisibility(View.GONE);
        }

        //加载动态
        loadPersonDyData(true);
        // Posts load first with a dialog and statistics are always requested; profile, follow
        // state and the local block and friend checks need a non-empty id.
        mPresenter.loadDyStatisticsInfo(mUserId);//统计信息
        if (!StringUtil.isEmpty(mUserId)) {
            mPresenter.loadPersonInfo(mUserId);//个人信息
            mPresenter.isUserAtten(mUserId);//关注信息
            // Block label starts from the local blacklist state and is switched again only after a
            // successful toggle in onBlockClick.
            if (NIMClient.getService(FriendService.class).isInBlackList(mUserId)) {
                tvBlock.setText(getString(R.string.unblock));
            } else {
                tvBlock.setText(getString(R.string.block));
            }
            // The remark entry and its divider are shown only for friends; otherwise they keep
            // their layout visibility.
            if (NIMClient.getService(FriendService.class).isMyFriend(mUserId)) {
                tvRemark.setText(getString(R.string.remark));
                tvRemark.setVisibility(View.VISIBLE);
                findViewById(R.id.line_coordinator_other).setVisibility(View.VISIBLE);
            }
        }
        // The block entry and its divider are shown for every profile.
        displayBlock();
        registerReceiver();
    }

    /**
     * A publish broadcast restarts paging at page 1 and reloads with a progress dialog, so a new
     * post appears at the top.
     */
    BroadcastReceiver mPersonHomePublicReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if ("com.brivadex.qm.Refresh_DY_Publish".equals(intent.getAction())) {
                curPage = 1;
                loadPersonDyData(true);
            }
        }
    };

    /**
     * Paired with unregisterReceiver in onDestroy; registration happens once per initView.
     */
    private void registerReceiver() {
        IntentFilter mFilter = new IntentFilter("com.brivadex.qm.Refresh_DY_Publish");
        registerReceiver(mPersonHomePublicReceiver, mFilter);
    }


    /**
     * Own profile and other profiles use different presenter calls built from the same request
     * bean; isLoading is set after dispatch and cleared by the matching result callback.
     */
    private void loadPersonDyData(boolean isShowDialog) {
        if (DemoCache.getUserId().equals(mUserId)) {
            mPresenter.loadPersonDyInfo(BuildLoadDyData.buildPersonDyByIdBean(curPage, mUserId), isShowDialog);
        } else {
            mPresenter.loadPersonDyByIdData(BuildLoadDyData.buildPersonDyByIdBean(curPage, mUserId), isShowDialog);
        }
        isLoading = true;
    }

    /**
     * Same split as loadPersonDyData but for the next page; curPage must already be advanced by
     * onLoadMore.
     */
    private void loadMorePersonDyData() {
        if (DemoCache.getUserId().equals(mUserId)) {
            mPresenter.loadMorePersonDyInfo(BuildLoadDyData.buildPersonDyByIdBean(curPage, mUserId));
        } else {
            mPresenter.loadMorePersonDyByIdData(BuildLoadDyData.buildPersonDyByIdBean(curPage, mUserId));
        }
        isLoading = true;
    }


    @Override
    public int contentViewId() {
        return R.layout.activity_person_h;
    }

    /**
     * The title menu opens the report sheet. Each sheet item collapses the sheet before acting,
     * and tapping the sheet's own background layout behaves like cancel.
     */
    @OnClick({R.id.tv_person_h_del, R.id.tv_person_h_cancel, R.id.rlayout_person_h_del, R.id.img_title_right_menu,
            R.id.img_person_h_publis, R.id.tv_coordinator_report, R.id.tv_coordinator_report_cancel, R.id.tv_coordinator_block, R.id.tv_coordinator_other, R.id.rlayout_coordinator_report})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_title_right_menu:
                reportHavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                break;
            case R.id.tv_coordinator_block:
                reportHavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                onBlockClick();
                break;
            case R.id.tv_coordinator_report:
                reportHavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                showReportTipDialog();
                break;
            case R.id.tv_coordinator_other:
                reportHavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                if (StringUtil.isEmpty(mUserId)) {
                    return;
                }
                // The nickname goes along only if the profile info has already arrived through
                // loadPersonInfo.
                Intent mIntent = new Intent(mContext, RemarkNickNameActivity.class);
                mIntent.putExtra("UserAccount", mUserId);
                if (mUserInfoBean != null) {
                    mIntent.putExtra("UserNickName", mUserInfoBean.getNickname());
                }
                startActivity(mIntent);
                break;
            case R.id.rlayout_coordinator_report:
            case R.id.tv_coordinator_report_cancel:
                reportHavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                break;
            case R.id.img_person_h_publis:
                startActivity(new Intent(mContext, PublishDyActivity.class));
                break;
            case R.id.rlayout_person_h_del:
            case R.id.tv_person_h_cancel:
                delHavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                break;
            // Delete runs only if a post was chosen; success is handled in delMyDyResult.
            case R.id.tv_person_h_del:
                delHavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                if (mCurDelDyBean != null) {
                    mPresenter.delMyDy(mCurDelDyBean.getId());
                }
                break;
        }
    }

    /**
     * Makes the block entry and its divider visible.
     */
    private void displayBlock() {
        tvBlock.setVisibility(View.VISIBLE);
        findViewById(R.id.line_coordinator_block).setVisibility(View.VISIBLE);
    }

    /**
     * Chooses remove or add from the current local blacklist; the label and toast change only in
     * onSuccess, so the text follows the actual result while failures just show the error code.
     */
    private void onBlockClick() {
        if (StringUtil.isEmpty(mUserId)) {
            return;
        }
        if (NIMClient.getService(FriendService.class).isInBlackList(mUserId)) {
            NIMClient.getService(FriendService.class).removeFromBlackList(mUserId).
                    setCallback(new RequestCallback<Void>() {
                        @Override
                        public void onSuccess(Void param) {
                            ToastUtil.showToast(mContext, getString(R.string.remove_block_success));
                            tvBlock.setText(getString(R.string.block));
                        }

                        @Override
                        public void onFailed(int code) {
                            ToastUtil.showToast(mContext, "操作失败：" + code);
                        }

                        @Override
                        public void onException(Throwable exception) {
                            ToastUtil.showToast(mContext, "操作失败");
                        }
                    });
        } else {
            NIMClient.getService(FriendService.class).addToBlackList(mUserId).
                    setCallback(new RequestCallback<Void>() {
                        @Override
                        public void onSuccess(Void param) {
                            ToastUtil.showToast(mContext, getString(R.string.add_block_success));
                            tvBlock.setText(getString(R.string.unblock));
                        }

                        @Override
                        public void onFailed(int code) {
                            ToastUtil.showToast(mContext, "操作失败：" + code);
                        }

                        @Override
                        public void onException(Throwable e) {
                            ToastUtil.showToast(mContext, "操作失败");
                        }
                    });
        }
    }

    /**
     * Opens the detail with request code 12. onActivityResult does not check the code, so any
     * RESULT_OK reply carrying "ChangeDyInfoDetail" updates the list.
     */
    @Override
    public void onItemClick(DyInfoBean bean) {
        if (bean != null) {
            Intent intent = new Intent(mContext, DyDetailActivity.class);
            Bundle mBundle = new Bundle();
            mBundle.putSerializable("DyInfo", bean);
            intent.putExtras(mBundle);
            mContext.startActivityForResult(intent, 12);
        }
    }

    /**
     * Opens the photo viewer with a single-item list holding the header icon URL; an empty URL
     * opens nothing.
     */
    @Override
    public void onHeaderIconClick(String userIconUrl) {
        if (StringUtil.isEmpty(userIconUrl)) {
            return;
        }
        ArrayList<String> mDatas = new ArrayList<>();
        mDatas.add(userIconUrl);
        Intent intent = new Intent(mContext, PhotoViewActivity.class);
        intent.putStringArrayListExtra("PhotoListData", mDatas);
        intent.putExtra("PersonHeaderIcon", true);
        mContext.startActivity(intent);
    }

    /**
     * Remembers the post before showing the sheet, because the delete button acts on
     * mCurDelDyBean.
     */
    @Override
    public void onDeleteClick(DyInfoBean bean) {
        mCurDelDyBean = bean;
        delHavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    }

    /**
     * Follow or unfollow is sent without checking the current flag; attenUser flips the flag on
     * success.
     */
    @Override
    public void onAttenClick() {
        if (!StringUtil.isEmpty(mUserId)) {
            mPresenter.attenUser(mUserId);
        }
    }

    /**
     * A chat session opens only when the chat SDK reports LOGINED; otherwise a toast is shown.
     */
    @Override
    public void onPrivateMsgClick() {
        if (!StringUtil.isEmpty(mUserId)) {
            if (NIMClient.getStatus() == StatusCode.LOGINED) {
                NimUIKit.startP2PSession(this, mUserId);
            } else {
                ToastUtil.showToast(mContext, "云信聊天未登陆");
            }
        }
    }


    /**
     * 个人动态
     *
     * @param bean 动态对象
     */
    @Override
    public void loadPersonDyInfo(DyInfoStrBean bean) {
        // First-page result: stops the refresh indicator, clears isLoading, resets the footer text
        // and replaces dyList with this page's records.
        if (refreshLayout != null) {
            refreshLayout.stopLoading();
        }
        isLoading = false;
        if (bean.isSuccess(this)) {
            dyInfoBean = bean.getData();
            tvLoadMoreTip.setText(getString(R.string.load_more_));
            if (dyInfoBean != null) {
                dyList = dyInfoBean.getRecords();
                mAdapter.update(dyList);
            }
        }
    }

    /**
     * 加载更多个人动态
     *
     * @param bean 动态对象
     */
    @Override
    public void loadMorePersonDyInfo(DyInfoStrBean bean) {
        // Next-page result: appends the records to the existing dyList, which must already have
        // been set by a first-page result.
        if (refreshLayout != null) {
            refreshLayout.stopLoading();
        }
        isLoading = false;
        if (bean.isSuccess(this)) {
            dyInfoBean = bean.getData();
            if (dyInfoBean != null) {
                dyList.addAll(dyInfoBean.getRecords());
                mAdapter.update(dyList);
            }
        }
    }

    /**
     * 内部动态
     *
     * @param bean 动态对象
     */
    @Override
    public void loadAllDyData(DyInfoStrBean bean) {
        // Handles the first page the same way as loadPersonDyInfo: stop the indicator, clear
        // isLoading, reset the footer and replace the list.
        if (refreshLayout != null) {
            refreshLayout.stopLoading();
        }
        isLoading = false;
        if (bean.isSuccess(this)) {
            dyInfoBean = bean.getData();
            tvLoadMoreTip.setText(getString(R.string.load_more_));
            if (dyInfoBean != null) {
                dyList = dyInfoBean.getRecords();
                mAdapter.update(dyList);
            }
        }
    }

    /**
     * 加载更多内部动态
     *
     * @param bean 动态对象
     */
    @Override
    public void loadMoreAllDyData(DyInfoStrBean bean) {
        // Next-page counterpart that appends to dyList, like loadMorePersonDyInfo.
        if (refreshLayout != null) {
            refreshLayout.stopLoading();
        }
        isLoading = false;
        if (bean.isSuccess(this)) {
            dyInfoBean = bean.getData();
            if (dyInfoBean != null) {
                dyList.addAll(dyInfoBean.getRecords());
                mAdapter.update(dyList);
            }
        }
    }

    @Override
    public void loadDyStatistic(DyStatisticCountBean bean) {
        // Statistics go to the adapter only when the response reports success.
        if (bean.isSuccess(this)) {
            DyStatisticCountBean.DyStatisticBean mSatisticsBean = bean.getData();
            mAdapter.updateStatistics(mSatisticsBean);
        }
    }

    @Override
    public void loadPersonInfo(UserInfoStrBean bean) {
        // The returned user info is kept for the remark screen and also handed to the adapter.
        if (bean.isSuccess(this) && bean != null) {
            mUserInfoBean = bean.getData();
            mAdapter.updateUserInfo(mUserInfoBean);
        }
    }

    @Override
    public void isUserFllow(AttenIsBean bean) {
        // Sets the follow flag from the server value, which later toggles in attenUser invert.
        if (bean.isSuccess(this)) {
            isAttenStatus = bean.isData();
            mAdapter.updateAttenStatus(isAttenStatus);
        }
    }

    @Override
    public void attenUser(ResultBean bean) {
        // Flips the local flag instead of reading a value back, so it stays right only if
        // isUserFllow set it first.
        if (bean.isSuccess(this)) {
            isAttenStatus = !isAttenStatus;
            mAdapter.updateAttenStatus(isAttenStatus);
        }
    }

    //点赞结果
    @Override
    public void onDoZanDyResult(DoDyZanBean bean, String dyId, int position) {
        // The adapter updates the liked item using both the id and the position sent with the
        // request.
        if (bean.isSuccess(this)) {
            DoDyZanBean.DyZanBean mZanBean = bean.getData();//返回的数据
            mAdapter.updateDoZanInfo(mZanBean, dyId, position);
        }
    }

    @Override
    public void delMyDyResult(ResultBean bean) {
        // After a successful delete, onRefresh reloads page 1 and the statistics so the counts
        // match the shorter list.
        if (bean.isSuccess(this)) {
            ToastUtil.showToast(this, getString(R.string.delete_success));
            onRefresh();
        }
    }

    @Override
    public void onReportResult(ResultBean bean) {
        // A failed report shows nothing here.
        if (bean.isSuccess(this)) {
            ToastUtil.showToast(mContext, getString(R.string.report_success));
        }
    }

    /**
     * Pull and push distance or enable callbacks are required by the listener interfaces and do
     * nothing.
     */
    @Override
    public void onPullDistance(int distance) {

    }

    @Override
    public void onPullEnable(boolean enable) {

    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh reloads page 1 without a dialog, since the pull indicator already shows
        // progress, and also refreshes the statistics.
        isLoading = true;
        curPage = 1;
        loadPersonDyData(false);
        mPresenter.loadDyStatisticsInfo(mUserId);
    }

    @Override
    public void onPushDistance(int distance) {

    }

    @Override
    public void onPushEnable(boolean enable) {

    }

    @Override
    public void onLoadMore() {
        // Loads only while the last response reports more pages. Example: with getPages() 3 and
        // curPage 2, curPage becomes 3 and a more-request goes out; at curPage 3, or before any
        // response, the footer shows the no-more text instead.
        if (dyInfoBean != null && curPage < dyInfoBean.getPages()) {
            if (isLoading) {
                return;
            }
            isLoading = true;
            curPage++;
            loadMorePersonDyData();
        } else {
            isLoading = false;
            tvLoadMoreTip.setText(getString(R.string.no_more));
            refreshLayout.stopLoading();
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any successful result with data is applied; the request code is not checked.
        if (resultCode == RESULT_OK && data != null) {
            DyInfoBean bean = (DyInfoBean) data.getSerializableExtra("ChangeDyInfoDetail");
            refreshDyComInfo(bean);
        }
    }

    /**
     * Copies the comment, like and read counts and the like flag from the returned post onto the
     * matching list item, then redraws; it does nothing if the list is empty.
     */
    private void refreshDyComInfo(DyInfoBean infoBean) {
        if (infoBean != null) {
            if (dyList == null || dyList.isEmpty()) {
                return;
            }
            for (DyInfoBean bean : dyList) {
                // Only the first item with the same non-empty id is updated, and the loop stops
                // there.
                if (bean.getId().equals(infoBean.getId()) && !StringUtil.isEmpty(bean.getId())) {
                    bean.setCommentNumber(infoBean.getCommentNumber());//评论数量
                    bean.setLikeNumber(infoBean.getLikeNumber());
                    bean.setReadNumber(infoBean.getReadNumber());
                    bean.setLikeFlag(infoBean.getLikeFlag());
                    mAdapter.notifyDataSetChanged();
                    break;
                }
            }
        }
    }

    /**
     * 显示举报确认弹窗
     */
    private void showReportTipDialog() {
        // The dialog is built once, so its text keeps the nickname known at that moment; the
        // confirm listener is reattached on every call.
        if (reportTipDialog == null) {
            reportTipDialog = new TipDialog(this, false, getString(R.string.sure_report_this) + mAdapter.getPersonNickName() + "？");
        }
        reportTipDialog.setOnTipDialogClick(new TipDialog.OnTipDialogHandler() {
            @Override
            public void OnSureClick(TipDialog dialog) {
                // Reports the profile owner with the fixed type "3"; the result arrives in
                // onReportResult.
                mPresenter.reportInfo(mUserId, "3");
            }
        });
        // Skips showing the dialog while the activity is finishing.
        if (!isFinishing()) {
            reportTipDialog.show();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters the receiver registered in initView.
        unregisterReceiver(mPersonHomePublicReceiver);
    }
}
