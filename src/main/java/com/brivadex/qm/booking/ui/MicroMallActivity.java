/*
 * Shows a searchable, paged list of shops and opens a follow-up screen when a shop or its booking
 * button is tapped. initView wires the presenter, the load-more footer, the adapter and the search
 * box, then requests page 1 with empty search text. Typed text is searched after a 1500 ms pause
 * through mHandler, while the keyboard search action searches at once and cancels any pending
 * delayed search. Results come back through loadDataSuccess, which replaces the list, or
 * loadMoreDataSuccess, which appends to it. mCurrent is the page counter shared by all these
 * paths: new searches reset it to 1 and onLoadMore raises it up to the page count of the last
 * response.
 */
package com.brivadex.qm.booking.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jrmf360.normallib.base.utils.StringUtil;
import com.jrmf360.normallib.base.utils.ToastUtil;
import com.netease.nim.uikit.common.ui.ptr2.SuperSwipeRefreshLayout;
import com.brivadex.qm.R;
import com.brivadex.qm.base.BaseActivity;
import com.brivadex.qm.booking.adapter.SearchInfoAdapter;
import com.brivadex.qm.booking.bean.BusiShopDataBean;
import com.brivadex.qm.booking.iml.OnSportITemClickHandler;
import com.brivadex.qm.booking.model.entitystr.BusiShopDataStrBean;
import com.brivadex.qm.booking.presenter.MicroMallPresenter;
import com.brivadex.qm.booking.util.BuildSearchShopBeanUtil;
import com.brivadex.qm.booking.view.LoadBusiShopDataView;
import com.brivadex.qm.explore.ui.CreateActiActivity;

import java.util.List;

/**
 * 微商圈 页面
 */

public class MicroMallActivity extends BaseActivity
									implements LoadBusiShopDataView,
        								SuperSwipeRefreshLayout.OnPushLoadMoreListener,
        								SuperSwipeRefreshLayout.OnPullRefreshListener,
										TextView.OnEditorActionListener {

    @BindView(R.id.etv_booking_search_tab)
    EditText etvContent;
    @BindView(R.id.refresh_search_info)
    SuperSwipeRefreshLayout refreshLayout;
    @BindView(R.id.recyclerview_search_result)
    RecyclerView recyclerView;
    @BindView(R.id.layout_search_info_no_tip)
    LinearLayout layoutNoTip;
    @BindView(R.id.tv_item_no_content_tip)
    TextView tvNoTip;
    @BindView(R.id.img_item_no_content_tip)
    ImageView imgNoTip;

    /**
     * Text view inside the load-more footer; onLoadMore sets it to the "no more" text when the
     * last page is reached, and each loadDataSuccess sets it back to the load-more text.
     */
    TextView tvLoadMoreTip;
    SearchInfoAdapter mAdapter;
    MicroMallPresenter mPresenter;
    /**
     * Records currently shown; loadMoreDataSuccess appends to this list, so a loadDataSuccess must
     * have filled it first.
     */
    List<BusiShopDataBean> mList;
    /**
     * Data of the most recent successful response; its page count limits onLoadMore, and it stays
     * null until the first success.
     */
    BusiShopDataStrBean.BusiShopData mBusiData;
    /**
     * Page number of the next or current request, starting at 1.
     */
    int mCurrent = 1;

    /**
     * Runs a delayed search once typing pauses; only messages with what == 1 are queued, by
     * afterTextChanged.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Drops any other queued search so only this text is searched.
            mHandler.removeMessages(1);

            String searchText = msg.obj.toString();
            // An empty box after the pause sends no request, so the list keeps its previous
            // results.
            if(!StringUtil.isEmpty(searchText)) {
                // A new search always starts again at page 1.
                mCurrent = 1;
                mPresenter.loadBusiShopData(BuildSearchShopBeanUtil.getWeiShangDataBean(
                        mCurrent, searchText), true);
            }
        }
    };


    @Override
    public int contentViewId() {
        return R.layout.activity_micro_mall;
    }

    @Override
    public void initView() {
        mPresenter = new MicroMallPresenter(this);

        // Inflated with no parent and handed to the refresh layout as its footer.
        View footerView = LayoutInflater.from(this).inflate(R.layout.footer_load_more, null);
        tvLoadMoreTip = footerView.findViewById(R.id.tv_footer_load_more);
        refreshLayout.setFooterView(footerView);
        refreshLayout.setOnPushLoadMoreListener(this);
        refreshLayout.setOnPullRefreshListener(this);

        mAdapter = new SearchInfoAdapter(this, true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(mAdapter);

        // A row tap opens SceneActivity with the bean under the key "BusiShopData"; the booking
        // button's target depends on the bean's sign-up flag.
        mAdapter.setOnItemClickListener(new OnSportITemClickHandler() {
            @Override
            public void onItemClick(BusiShopDataBean bean) {
                // go scene
                Intent intent = new Intent(mContext, SceneActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("BusiShopData", bean);
                intent.putExtras(bundle);
                startActivity(intent);
            }

            @Override
            public void onYuyueClick(BusiShopDataBean bean) {
                if(bean == null) {
                    return;
                }

                // Signed-up shops go to SelectSceneActivity, the others to CreateActiActivity.
                if(bean.isSignUpFlag()) {
                    Intent intentSelectScene = new Intent(mContext, SelectSceneActivity.class);
                    Bundle bundleSelectScene = new Bundle();
                    bundleSelectScene.putSerializable("BusiShopData", bean);
                    intentSelectScene.putExtras(bundleSelectScene);
                    startActivity(intentSelectScene);
                } else {
                    Intent intentApplySportScene = new Intent(mContext, CreateActiActivity.class);
                    Bundle bundleSportScene = new Bundle();
                    // This screen reads the bean under "BusiShopDataBean", not "BusiShopData" as
                    // the other two do.
                    bundleSportScene.putSerializable("BusiShopDataBean", bean);
                    intentApplySportScene.putExtras(bundleSportScene);
                    startActivity(intentApplySportScene);
                }
            }
        });

        etvContent.setOnEditorActionListener(this);
        etvContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each edit cancels the pending search and schedules a new one, e.g. "a" at 0 ms
                // is due at 1500 ms, "ab" at 400 ms cancels it and is due at 1900 ms, so only "ab"
                // is searched.
                mHandler.removeMessages(1);
                String searchText = s.toString();
                Message message = new Message();
                message.obj = searchText;
                message.what = 1;
                mHandler.sendMessageDelayed(message, 1500);
            }
        });

        // The empty-state text stays blank until setNoTipInfo fills it.
        tvNoTip.setText("");

        // 加载微商圈
        mPresenter.loadBusiShopData(BuildSearchShopBeanUtil.getWeiShangDataBean(
                mCurrent, ""), true);
    }

    /**
     * Shows the empty-state image and text; used both when a response has no records and when a
     * request fails.
     */
    private void setNoTipInfo() {
        tvNoTip.setText(getString(R.string.had_not_about_shop_now));
        imgNoTip.setImageResource(R.mipmap.nav_no_scene_content);
        layoutNoTip.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onDestroy() {
        // Clears queued delayed searches so none reaches the presenter after the screen is gone.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @OnClick({R.id.tv_search_info_cancel})
    public void onClick(View v) {
        if(v.getId() == R.id.tv_search_info_cancel) {
            finish();
        }
    }

    @Override
    public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        boolean isConsume = false;
        // Only the keyboard search action is handled and consumed, even when the box is empty;
        // other actions return false and keep their default behaviour.
        if(actionId == EditorInfo.IME_ACTION_SEARCH) {
            String searchText = etvContent.getText().toString();
            if(StringUtil.isEmpty(searchText)) {
                ToastUtil.showToast(this, getString(R.string.please_input_content));
            } else {
                // Cancels the delayed search for the same text so it is not sent twice.
                mHandler.removeMessages(1);
                mCurrent = 1;

                mPresenter.loadBusiShopData(BuildSearchShopBeanUtil.getWeiShangDataBean(
                        mCurrent, searchText), true);
                hideInput();
            }

            isConsume = true;
        }

        return isConsume;
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh only stops the indicator; it does not reload data.
        if(refreshLayout != null) {
            refreshLayout.stopLoading();
        }
    }

    @Override
    public void onPullDistance(int distance) {

    }

    @Override
    public void onPullEnable(boolean enable) {

    }

    @Override
    public void onLoadMore() {
        // Example: with 3 pages and mCurrent at 2 the next page is 3; at 3, or before any
        // successful response, the footer shows "no more" instead.
        if(mBusiData != null && mCurrent < mBusiData.getPages()) {
            mCurrent ++;
            // The next page is requested with whatever text is in the box now.
            String searchText = etvContent.getText().toString();
            mPresenter.loadBusiShopData(BuildSearchShopBeanUtil.getWeiShangDataBean(
                    mCurrent, searchText), true);
        } else {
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
    public void loadDataSuccess(BusiShopDataStrBean bean) {
        // The indicator stops whether or not the response succeeded.
        if(refreshLayout != null) {
            refreshLayout.stopLoading();
        }
        tvLoadMoreTip.setText(getString(R.string.load_more_));

        // A null bean, a failed isSuccess check or missing data counts as failure.
        if(bean != null && bean.isSuccess(this) && bean.getData() != null) {
            mBusiData = bean.getData();
            mList = mBusiData.getRecords();
            // The adapter is given the new records, which replace whatever was shown before.
            mAdapter.update(mList);

            // A successful response with zero records still shows the empty-state tip.
            if(mAdapter.getItemCount() > 0) {
                layoutNoTip.setVisibility(View.GONE);
            } else {
                setNoTipInfo();
            }
        } else {
            setNoTipInfo();
        }
    }

    @Override
    public void loadMoreDataSuccess(BusiShopDataStrBean bean) {
        // The indicator stops even when the page fails; a failed page leaves the list unchanged.
        if(refreshLayout != null) {
            refreshLayout.stopLoading();
        }

        if(bean != null && bean.isSuccess(this) && bean.getData() != null) {
            mBusiData = bean.getData();
            // Appends the new page's records to the existing list before refreshing the adapter.
            mList.addAll(mBusiData.getRecords());
            mAdapter.update(mList);
        }
    }
}
