/*
 * Shows the user's revenue screen, made of a summary total and a paged list of revenue records,
 * both requested through the presenter, which calls back through the two view interfaces. Each
 * result is stored in its own field, and the adapter is updated only once both exist. Scrolling
 * fades the title bar in over its own height and asks for the next page near the end of the list.
 * Menu clicks in the adapter change the status filter and reload from page one, copy text, or open
 * the rules page.
 */
package com.brivadex.qm.my.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.jrmf360.normallib.base.utils.ToastUtil;
import com.netease.nim.uikit.common.util.string.StringUtil;
import com.brivadex.qm.ConfigInfo;
import com.brivadex.qm.R;
import com.brivadex.qm.base.BaseActivity;
import com.brivadex.qm.mvp.login.WebDetailActivity;
import com.brivadex.qm.my.bean.MyRevenueDetailBean;
import com.brivadex.qm.my.bean.MyRevenueInfosBean;
import com.brivadex.qm.my.bean.MyRevenueTotalBean;
import com.brivadex.qm.my.iml.OnRevenueMenClickHandler;
import com.brivadex.qm.my.model.entity.MyRevenueSubBean;
import com.brivadex.qm.my.model.entitystr.MyRevenueInfosStrBean;
import com.brivadex.qm.my.model.entitystr.MyRevenueTotalStrBean;
import com.brivadex.qm.my.presenter.MyRevenuePresenter;
import com.brivadex.qm.my.ui.adapter.MyRevenueAdapter;
import com.brivadex.qm.my.view.LoadMyRevenueDetailView;
import com.brivadex.qm.my.view.LoadMyRevenueTotalView;
import com.brivadex.qm.util.TxtUtil;

import java.util.List;

public class MyRevenueActivity extends BaseActivity implements LoadMyRevenueTotalView, LoadMyRevenueDetailView {

    @BindView(R.id.recyclerview_my_revenue)
    RecyclerView recyclerView;
    @BindView(R.id.layout_my_revenue_title)
    LinearLayout layoutTitle;

    MyRevenuePresenter mPresenter;
    MyRevenueAdapter mAdapter;

    /**
     * Red, green and blue channel value used for the title bar while it fades in.
     */
    private static final int Color_RGB_Number_While = 247;
    private static final String State_Had = "1";
    private static final String State_No = "0";
    /**
     * Full alpha; the scroll fraction is scaled by this to get the title bar's alpha.
     */
    private static final int Argb_RGB = 255;

    /**
     * Page number sent with each detail request, starting at 1; reset to 1 when the filter changes
     * and raised by one for each load-more.
     */
    private int mCurrent = 1;

    /**
     * Status filter for the detail request: null sends no condition, otherwise it holds State_Had
     * or State_No.
     */
    private String queryState = null;

    public static void start(Context context) {
        context.startActivity(new Intent(context, MyRevenueActivity.class));
    }

    @Override
    public int contentViewId() {
        return R.layout.activity_my_revenue;
    }

    @Override
    public void initView() {
        setTitleName(getString(R.string.my_revenue));

        mPresenter = new MyRevenuePresenter(this, this);
        mAdapter = new MyRevenueAdapter(this);
        recyclerView.setAdapter(mAdapter);

        setLinstener();

        // The total and the first detail page are requested independently; whichever response
        // arrives second lets updateRevenueInfo reach the adapter.
        mPresenter.loadMyRevenue();
        loadRevenueInfo(false);
    }

    private void loadRevenueInfo(boolean isMore) {
        MyRevenueSubBean bean = new MyRevenueSubBean();
        MyRevenueSubBean.PageBean pageBean = new MyRevenueSubBean.PageBean();
        pageBean.setCurrent(mCurrent);
        // Every request asks for pages of 7 records.
        pageBean.setSize(7);
        bean.setPage(pageBean);

        if (!StringUtil.isEmpty(queryState)) {
            MyRevenueSubBean.ConditionBean conditionBean = new MyRevenueSubBean.ConditionBean();
            conditionBean.setStatus(queryState);
            bean.setCondition(conditionBean);
        }
        // Set before each request and cleared in loadMyRevenueDetailList, so the scroll listener
        // does not send a second page request while one is pending.
        if (isMore) {
            morePending = true;
        } else if (morePending) {
            // A load-more for the previous filter is still pending; its result is dropped.
            morePending = false;
            staleMoreCount++;
        }
        isLoading = true;
        mPresenter.loadMyRevenueDetail(bean, isMore);
    }

    /**
     * Measured height of the title bar; the fade completes once this much has been scrolled.
     */
    int bgHeight;
    /**
     * Running total of vertical scroll, used as the current offset from the top.
     */
    int demDy;
    boolean isLoading = false;
    private boolean morePending = false;
    private int staleMoreCount = 0;

    private void setLinstener() {
        LinearLayoutManager lifeManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                demDy += dy;
                if (demDy <= bgHeight) {
                    // Example: bgHeight 200 and demDy 50 give 0.25, so alpha is (int) 63.75 = 63.
                    float sd = (float) demDy / bgHeight;
                    int alpha = (int) (sd * Argb_RGB);
                    layoutTitle.setBackgroundColor(Color.argb(Math.round(alpha), Color_RGB_Number_While, Color_RGB_Number_While, Color_RGB_Number_While));
                } else {
                    layoutTitle.setBackgroundColor(getResources().getColor(R.color.gray_f7));
                }

                // Holds the last visible position, not a count.
                int visibleItemCount = lifeManager.findLastVisibleItemPosition();
                int totalItemCount = lifeManager.getItemCount();
                if (totalItemCount > 0) {
                    // Example: with 10 items, loading starts once position 7 is visible.
                    if (visibleItemCount >= totalItemCount - 3) {
                        if (!isLoading) {
                            if (mRevenueInfoBean != null) {
                                int totalPage = mRevenueInfoBean.getPages();
                                // Pages comes from the latest detail response, so no request is
                                // made past the last page.
                                if (mCurrent < totalPage) {
                                    mCurrent++;
                                    loadRevenueInfo(true);
                                }
                            }
                        }
                    }
                }
            }
        });

        layoutTitle.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {//创建监听
            @Override
            public void onGlobalLayout() {
                // Removed at once so the height is read only on the first layout pass.
                layoutTitle.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                bgHeight = layoutTitle.getHeight();

            }
        });

        mAdapter.setOnRevenueMenClickListener(new OnRevenueMenClickHandler() {
            @Override
            public void onAllClick() {
                // Each filter handler reloads only when the filter actually changes, so tapping
                // the active filter again does nothing.
                if (!StringUtil.isEmpty(queryState)) {
                    queryState = null;
                    mCurrent = 1;
                    loadRevenueInfo(false);
                }
            }

            @Override
            public void onSettledClick() {
                if (!State_Had.equals(queryState)) {
                    queryState = State_Had;
                    mCurrent = 1;
                    loadRevenueInfo(false);
                }
            }

            @Override
            public void onTobeSettledClick() {
                if (!State_No.equals(queryState)) {
                    queryState = State_No;
                    mCurrent = 1;
                    loadRevenueInfo(false);
                }
            }

            @Override
            public void onRuleClick() {
                Intent intent = new Intent(mContext, WebDetailActivity.class);
                intent.putExtra("WebDetailUrl", ConfigInfo.Rule_MY_Revenue_Rule);
                intent.putExtra("WebTitle", getString(R.string.activity_rules));
                startActivity(intent);
            }

            @Override
            public void onCopyClick(String string) {
                // Empty text is neither copied nor confirmed with a toast.
                if (!StringUtil.isEmpty(string)) {
                    TxtUtil.copyString(mContext, string);
                    ToastUtil.showToast(mContext, getString(R.string.had_copy_order_no_to));
                }
            }
        });
    }

    MyRevenueTotalBean mMyRevenueTotalBean;
    MyRevenueInfosBean mRevenueInfoBean;

    /**
     * Both beans are required because the adapter receives the total and the record list together.
     */
    private void updateRevenueInfo() {
        if (mMyRevenueTotalBean != null) {
            if (mRevenueInfoBean != null) {
                mAdapter.update(mMyRevenueTotalBean, mRevenueInfoBean.getRecords());
            }
        }
    }

    @Override
    public void loadMyRevenueTotal(MyRevenueTotalStrBean bean) {
        // A failed response is ignored and the previous total stays in place.
        if (bean.isSuccess()) {
            mMyRevenueTotalBean = bean.getData();
            updateRevenueInfo();
        }
    }

    @Override
    public void loadMyRevenueDetailList(MyRevenueInfosStrBean bean, boolean isMore) {
        if (isMore) {
            if (staleMoreCount > 0) {
                staleMoreCount--;
                return;
            }
            morePending = false;
        }
        // Cleared before the success check so that a failed request does not block later page
        // loads.
        isLoading = false;
        if (bean.isSuccess()) {
            MyRevenueInfosBean myRevenueDetailBean = bean.getData();
            if (myRevenueDetailBean == null) {
                return;
            }

            // A load-more result is appended in place to the existing records list instead of
            // replacing the bean.
            if (isMore) {
                if (mRevenueInfoBean != null) {
                    List<MyRevenueDetailBean> listNews = mRevenueInfoBean.getRecords();
                    if (listNews != null) {
                        if (myRevenueDetailBean.getRecords() != null && !myRevenueDetailBean.getRecords().isEmpty()) {
                            listNews.addAll(myRevenueDetailBean.getRecords());
                            updateRevenueInfo();
                        }
                    }
                    // Returns even when nothing was appended, so the earlier bean and its page
                    // count are kept.
                    return;
                }
            }

            // A first-page result, or a load-more with no earlier data, replaces the stored bean.
            mRevenueInfoBean = myRevenueDetailBean;
            updateRevenueInfo();
        } else if (isMore) {
            mCurrent--;
        }
    }

}
