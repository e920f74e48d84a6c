/*
 * Shows photo posts as a paged list with pull-to-refresh and automatic next-page loading, and
 * passes profile and statistics data to the same MyPhotoAdapter. initView injects the presenter,
 * wires the list and refresh layout, then starts three requests. The presenter answers through
 * loadDyPhotoData, loadMoreDyPhotoData, loadPersonInfo and loadDyStatistic. Paging state
 * (mCurrent, isLoading, mMorePending, mDropMore, mDyPhotoInfoBean, mList) is shared between the
 * scroll listener, onRefresh, onLoadMore and the two list callbacks. Scrolling also fades the
 * title bar from transparent over the header to solid below it.
 */
package com.brivadex.qm.my.ui;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.netease.nim.uikit.common.ui.ptr2.SuperSwipeRefreshLayout;
import com.brivadex.qm.DemoCache;
import com.brivadex.qm.R;
import com.brivadex.qm.base.BaseActivity;
import com.brivadex.qm.explore.bean.DyInfoBean;
import com.brivadex.qm.explore.bean.DyInfoStrBean;
import com.brivadex.qm.explore.util.BuildLoadDyData;
import com.brivadex.qm.my.bean.DyStatisticCountBean;
import com.brivadex.qm.my.di.component.DaggerLoadDyPhotoComponent;
import com.brivadex.qm.my.di.module.DyStatisticsModule;
import com.brivadex.qm.my.di.module.LoadDyPhotoModule;
import com.brivadex.qm.my.di.module.PersonInfoModule;
import com.brivadex.qm.my.model.entitystr.UserInfoStrBean;
import com.brivadex.qm.my.presenter.LoadDyPhotoDataPresenter;
import com.brivadex.qm.my.ui.adapter.MyPhotoAdapter;
import com.brivadex.qm.my.view.LoadDyStatisticView;
import com.brivadex.qm.my.view.LoadMyPhotoDataView;
import com.brivadex.qm.my.view.LoadPersonInfoView;
import com.brivadex.qm.util.SpaceItemDecorationRecyclerView;

import java.util.List;

import javax.inject.Inject;

public class MyPhotoListActivity extends BaseActivity implements LoadMyPhotoDataView, SuperSwipeRefreshLayout.OnPullRefreshListener,
        SuperSwipeRefreshLayout.OnPushLoadMoreListener, LoadPersonInfoView, LoadDyStatisticView {
    /**
     * Red, green and blue value of the title bar background while it fades in.
     */
    private static final int Color_RGB_Number_While=247;
    /**
     * Full opacity on the 0 to 255 alpha scale; the scroll ratio is multiplied by it.
     */
    private static final int Argb_RGB=255;
    @BindView(R.id.refresh_dy_photo)
    SuperSwipeRefreshLayout refreshLayout;
    @BindView(R.id.recyclerview_my_photo)
    RecyclerView recyclerView;

    @BindView(R.id.layout_person_photo_status)
    LinearLayout layoutStatus;
    @BindView(R.id.rlayout_person_photo_head_bg)
    RelativeLayout rlayoutBg;
    @BindView(R.id.img_title_back)
    ImageView imgBack;
    @BindView(R.id.img_title_right_menu)
    ImageView imgMenu;
    @BindView(R.id.tvpersonh_title)
    TextView tvTitle;
    @BindView(R.id.view_person_photo_line)
    View vline;
    /**
     * Height of the header background in pixels, used as the distance over which the title bar
     * fades.
     */
    int bgHeight;

    /**
     * Running total of vertical scroll in pixels, summed from each onScrolled delta; a refresh
     * does not reset it.
     */
    int demDy;

    TextView tvLoadMoreTip;

    /**
     * One-based number of the last page requested; reset to 1 on refresh and stepped back when a
     * next-page request fails.
     */
    int mCurrent = 1;
    /**
     * Set when the first page, a refresh or a next page is requested, and cleared when a list
     * result arrives or no pages remain.
     */
    boolean isLoading = false;
    /**
     * True while a next-page request is pending.
     */
    boolean mMorePending = false;
    /**
     * True when the pending next-page result belongs to the list from before a refresh.
     */
    boolean mDropMore = false;
    MyPhotoAdapter mAdapter;
    /**
     * Last page envelope received; its page count decides whether onLoadMore may ask for another
     * page.
     */
    DyInfoStrBean.DyInfoDataBean mDyPhotoInfoBean;
    /**
     * Records shown by the adapter; replaced by each first page and extended by each next page.
     */
    List<DyInfoBean> mList;
    @Inject
    LoadDyPhotoDataPresenter mPresenter;


    @Override
    public int contentViewId() {
        return R.layout.activity_my_photo_list;
    }

    @Override
    public void initView() {
        // Passes this activity as the view to all three modules and fills mPresenter, so it must
        // run before any presenter call below.
        DaggerLoadDyPhotoComponent.builder().loadDyPhotoModule(new LoadDyPhotoModule(this))
                .dyStatisticsModule(new DyStatisticsModule(this))
                .personInfoModule(new PersonInfoModule(this))
                .build().inject(this);
        mAdapter = new MyPhotoAdapter(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        int dencoration = getResources().getDimensionPixelSize(R.dimen.recyclerview_decoration);
        recyclerView.addItemDecoration(new SpaceItemDecorationRecyclerView(dencoration));
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(mAdapter);
        // The footer's text view is kept so the callbacks can switch it between the load-more and
        // no-more messages.
        View foot = LayoutInflater.from(this).inflate(R.layout.footer_load_more, null);
        tvLoadMoreTip = (TextView) foot.findViewById(R.id.tv_footer_load_more);
        refreshLayout.setFooterView(foot);
        refreshLayout.setOnPullRefreshListener(this);
        refreshLayout.setOnPushLoadMoreListener(this);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Re-read on each scroll state change so bgHeight reflects the laid-out header;
                // getHeight returns 0 before layout.
                if (rlayoutBg != null) {
                    bgHeight = rlayoutBg.getHeight();
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                demDy += dy;
                if (demDy <= bgHeight) {
                    // With bgHeight 400 and demDy 200, the alpha is 200 / 400 × 255 = 127 after
                    // truncation, so the bar is about half opaque while the white icons stay and
                    // the title is hidden.
                    int s = (int) (((float) demDy / bgHeight) * Argb_RGB);
                    layoutStatus.setBackgroundColor(Color.argb(Math.round(s), Color_RGB_Number_While, Color_RGB_Number_While, Color_RGB_Number_While));
                    imgBack.setImageResource(R.mipmap.nav_back_white);
                    imgMenu.setImageResource(R.mipmap.nav_more_white);
                    tvTitle.setVisibility(View.GONE);
                    vline.setVisibility(View.GONE);
                } else {
                    // Once scrolled past the header, the bar turns solid white and switches to the
                    // dark icons, the title and the divider line.
                    layoutStatus.setBackgroundColor(getResources().getColor(R.color.white));
                    imgBack.setImageResource(R.mipmap.nav_back);
                    imgMenu.setImageResource(R.mipmap.nav_title_more);
                    tvTitle.setVisibility(View.VISIBLE);
                    vline.setVisibility(View.VISIBLE);
                }

                int lastVisibleItem = layoutManager.findLastVisibleItemPosition();
                int totalItemCount = layoutManager.getItemCount();
                // With 20 items, last visible positions 17 to 19 trigger it; onLoadMore's own
                // guards stop repeated scroll events from sending extra requests.
                if (totalItemCount > 0 && (lastVisibleItem >= totalItemCount - 3)) {
                    onLoadMore();
                }
            }
        });

        // The first page, profile and statistics requests run independently, and each result
        // arrives through its own callback.
        mPresenter.loadDyPhotoData(BuildLoadDyData.buildAllDyDataBean(mCurrent), true);
        mPresenter.loadPersonInfo(DemoCache.getUserId());
        mPresenter.loadDyStatisticsInfo(DemoCache.getUserId());
        // Keeps scroll-triggered onLoadMore calls from requesting a page until loadDyPhotoData
        // clears this flag.
        isLoading = true;
    }

    @Override
    public void loadDyPhotoData(DyInfoStrBean bean) {
        // Ends the refresh animation; the check covers a result that arrives after unbind has
        // nulled the field.
        if (refreshLayout != null) {
            refreshLayout.stopLoading();
        }
        isLoading = false;
        tvLoadMoreTip.setText(getString(R.string.load_more_));
        // A successful first-page result replaces the whole list, which is how a refresh discards
        // earlier pages; on failure the existing list stays.
        if (bean.isSuccess(this)) {
            mDyPhotoInfoBean = bean.getData();
            if (mDyPhotoInfoBean != null) {
                mList = mDyPhotoInfoBean.getRecords();
                mAdapter.update(mList);
            }
        }

    }

    @Override
    public void loadMoreDyPhotoData(DyInfoStrBean bean) {
        // Every next-page result ends the pending state, even one that is dropped below.
        mMorePending = false;
        // onRefresh sets this flag when a next-page request was already in flight; those records
        // belong to the old list, so they are discarded and the refresh's loading state is left
        // alone.
        if (mDropMore) {
            mDropMore = false;
            return;
        }
        if (refreshLayout != null) {
            refreshLayout.stopLoading();
        }
        isLoading = false;
        tvLoadMoreTip.setText(getString(R.string.load_more_));
        // On failure the counter steps back so the same page is asked for again: mCurrent 3 after
        // the request becomes 2.
        if (!bean.isSuccess(this)) {
            mCurrent--;
        } else {
            mDyPhotoInfoBean = bean.getData();
            if (mDyPhotoInfoBean != null) {
                // Appends to the list from the first page, then hands the same grown list to the
                // adapter.
                mList.addAll(mDyPhotoInfoBean.getRecords());
                mAdapter.update(mList);
            }
        }
    }

    @Override
    public void loadPersonInfo(UserInfoStrBean bean) {
        // An unsuccessful profile result leaves the adapter unchanged; the statistics callback
        // below follows the same rule.
        if (bean.isSuccess(this)) {
            mAdapter.updateUserInfo(bean.getData());
        }
    }

    @Override
    public void loadDyStatistic(DyStatisticCountBean bean) {
        if (bean.isSuccess(this)) {
            DyStatisticCountBean.DyStatisticBean dy = bean.getData();
            mAdapter.updateStatistics(dy);
        }
    }

    @Override
    public void onPullDistance(int distance) {

    }

    @Override
    public void onPullEnable(boolean enable) {

    }

    @Override
    public void onRefresh() {
        // Blocks next-page requests until the refreshed first page arrives.
        isLoading = true;
        // If a next-page request is still pending, its result is marked for dropping when it
        // arrives.
        mDropMore = mMorePending;
        // Page numbering restarts so the next onLoadMore asks for page 2 of the refreshed data.
        mCurrent = 1;
        mPresenter.loadDyPhotoData(BuildLoadDyData.buildAllDyDataBean(1), false);
    }

    @Override
    public void onLoadMore() {
        // More pages exist only after a page envelope has arrived and while mCurrent is below its
        // page count; with 3 pages, pages 2 and 3 can be requested.
        if (mDyPhotoInfoBean != null && mCurrent < mDyPhotoInfoBean.getPages()) {
            // Both flags must be clear, so a refresh or a next-page request in flight blocks a new
            // one.
            if (!isLoading && !mMorePending) {
                isLoading = true;
                mMorePending = true;
                // The counter advances before the request, and loadMoreDyPhotoData steps it back
                // on failure.
                int mPage = ++mCurrent;
                mPresenter.loadMoreDyPhotoData(BuildLoadDyData.buildAllDyDataBean(mPage));
            }
        } else {
            // Also reached before any page has arrived, while mDyPhotoInfoBean is still null; the
            // footer shows the no-more message and the push animation stops.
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
}
