/*
 * Shows a searchable list of shop records fetched page by page through a presenter, with a search
 * field, a pull-to-refresh layout with a load-more footer, and item taps that open other screens.
 * Intent extras set the request filters and choose whether the wei-shang request builder or the
 * general one is used. A query reaches the presenter in three ways: a first load in initView, a
 * keystroke debounced through mHandler, or the keyboard search action. Each of these resets
 * mCurrent to 1 or leaves it at 1. The presenter calls back loadDataSuccess, which replaces the
 * list, or loadMoreDataSuccess, which appends the next page and advances mCurrent.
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

import com.amap.api.services.district.DistrictItem;
import com.jrmf360.normallib.base.utils.StringUtil;
import com.jrmf360.normallib.base.utils.ToastUtil;
import com.netease.nim.uikit.common.ui.ptr2.SuperSwipeRefreshLayout;
import com.brivadex.qm.R;
import com.brivadex.qm.base.BaseActivity;
import com.brivadex.qm.booking.adapter.SearchInfoAdapter;
import com.brivadex.qm.booking.bean.BusiShopDataBean;
import com.brivadex.qm.booking.iml.OnSportITemClickHandler;
import com.brivadex.qm.booking.model.entitystr.BusiShopDataStrBean;
import com.brivadex.qm.booking.presenter.SearchInfoPresenter;
import com.brivadex.qm.booking.util.BuildSearchShopBeanUtil;
import com.brivadex.qm.booking.view.LoadBusiShopDataView;
import com.brivadex.qm.explore.ui.CreateActiActivity;

import java.util.List;

public class SearchInfoActivity extends BaseActivity implements LoadBusiShopDataView,
        SuperSwipeRefreshLayout.OnPushLoadMoreListener,
        SuperSwipeRefreshLayout.OnPullRefreshListener,
        TextView.OnEditorActionListener {

    @BindView(R.id.refresh_search_info)
    SuperSwipeRefreshLayout refreshLayout;
    @BindView(R.id.recyclerview_search_result)
    RecyclerView recyclerView;
    @BindView(R.id.etv_booking_search_tab)
    EditText etvContent;
    @BindView(R.id.layout_search_info_no_tip)
    LinearLayout layoutNoTip;
    @BindView(R.id.tv_item_no_content_tip)
    TextView tvNoTip;
    @BindView(R.id.img_item_no_content_tip)
    ImageView imgNoTip;

    /**
     * Label inside the load-more footer; loadDataSuccess resets it and onLoadMore sets the no-more
     * text.
     */
    TextView tvLoadMoreTip;
    SearchInfoAdapter mAdapter;

    /**
     * Last page already shown, starting at 1. It only advances when a load-more succeeds, so a
     * failed load-more leaves it unchanged and the same page is asked for again.
     */
    int mCurrent = 1;
    String mType;
    DistrictItem mDistrictItem;
    boolean isLoadAll = false;
    /**
     * When true, every request is built with getWeiShangDataBean, and mType, city and
     * mCategoryIdList are not sent.
     */
    boolean isWeiShangC = false;
    /**
     * Holds the records of the last first-page result; loadMoreDataSuccess appends later pages
     * into this same list before handing it to the adapter.
     */
    List<BusiShopDataBean> mList;
    /**
     * Last page result; its page count limits onLoadMore. While it is null, nothing has loaded yet
     * and load-more stops at once.
     */
    BusiShopDataStrBean.BusiShopData mBusiData;
    SearchInfoPresenter mPresenter;
    String city;
    List<String> mCategoryIdList;

    @Override
    public int contentViewId() {
        return R.layout.activity_search_info;
    }

    @Override
    public void initView() {
        if (getIntent().hasExtra("DistrictItem"))
            mDistrictItem = getIntent().getParcelableExtra("DistrictItem");
        // Only the presence of this extra matters; its value is never read.
        if (getIntent().hasExtra("LoadAll")) {
            isLoadAll = true;
        }
        if (getIntent().hasExtra("Type"))
            mType = getIntent().getStringExtra("Type");
        if (getIntent().hasExtra("city"))
            city = getIntent().getStringExtra("city");
        if (getIntent().hasExtra("CategoryIdList"))
            mCategoryIdList = getIntent().getStringArrayListExtra("CategoryIdList");
        if (getIntent().hasExtra("WeiShangCheng")) {
            isWeiShangC = getIntent().getBooleanExtra("WeiShangCheng", false);
        }

        mPresenter = new SearchInfoPresenter(this);
        if (isWeiShangC) {
            etvContent.setHint(getString(R.string.sousuoweiflag));
        }
        // 上拉加载
        View footerView = LayoutInflater.from(this).inflate(R.layout.footer_load_more, null);
        tvLoadMoreTip = (TextView) footerView.findViewById(R.id.tv_footer_load_more);
        refreshLayout.setFooterView(footerView);
        refreshLayout.setOnPushLoadMoreListener(this);
        refreshLayout.setOnPullRefreshListener(this);

        mAdapter = new SearchInfoAdapter(this, isWeiShangC);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new OnSportITemClickHandler() {
            @Override
            public void onYuyueClick(BusiShopDataBean item) {
                if (item == null)
                    return;
                // A shop with sign-up enabled opens the scene picker; any other shop opens
                // activity creation. The two screens read the item under different extra keys.
                if (item.isSignUpFlag()) {
                    //商家开启预约
                    Intent intent = new Intent(mContext, SelectSceneActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("BusiShopData", item);
                    intent.putExtras(bundle);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(mContext, CreateActiActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("BusiShopDataBean", item);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            }

            @Override
            public void onItemClick(BusiShopDataBean item) {
                Intent intent = new Intent(mContext, SceneActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("BusiShopData", item);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });


        etvContent.setOnEditorActionListener(this);
        etvContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                //搜索关键字
                mHandler.removeMessages(1);
                // Cancelling the pending message first means only the last edit within 1500 ms
                // reaches mHandler. Typing "a" and then "ab" 500 ms later sends one search for
                // "ab".
                String key = editable.toString();
                Message message = new Message();
                message.obj = key;
                message.what = 1;
                mHandler.sendMessageDelayed(message, 1500);
            }
        });

        // Clears the empty-state text so nothing shows before the first result arrives.
        tvNoTip.setText("");

        // Only the wei-shang and load-all modes fetch at once, with an empty keyword; plain search
        // mode waits for input and opens the keyboard.
        if (isWeiShangC) {
            mPresenter.loadBusiShopData(BuildSearchShopBeanUtil.getWeiShangDataBean(mCurrent, ""), true);
        } else {
            if (isLoadAll) {
                //全部
                mPresenter.loadBusiShopData(BuildSearchShopBeanUtil.getRequestDataBean(mCurrent, mType, "", city, mCategoryIdList), true);
            } else {
                showInput(etvContent);
            }
        }
    }

    @Override
    public void onPushDistance(int distance) {

    }

    @Override
    public void onPushEnable(boolean enable) {

    }

    @Override
    public void onPullDistance(int distance) {

    }

    @Override
    public void onPullEnable(boolean enable) {

    }

    private void setNoTipInfo() {
        if (tvNoTip != null) {
            tvNoTip.setText(getString(R.string.had_not_about_shop_now));
        }
        if (imgNoTip != null) {
            imgNoTip.setImageResource(R.mipmap.nav_no_scene_content);
        }
        if (layoutNoTip != null)
            layoutNoTip.setVisibility(View.VISIBLE);
    }

    @OnClick({R.id.tv_search_info_cancel})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_search_info_cancel:
                finish();
                break;
        }
    }

    @Override
    public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        // Only the search action is consumed; returning false for other actions lets the field
        // handle them as usual.
        boolean result = true;
        switch (i) {
            case EditorInfo.IME_ACTION_SEARCH:
                //关键字搜索
                String content = etvContent.getText().toString();
                if (StringUtil.isEmpty(content)) {
                    ToastUtil.showToast(this, getString(R.string.please_input_content));
                } else {
                    // Drops any debounced search still pending so the same keyword is not sent a
                    // second time after this direct request.
                    mHandler.removeMessages(1);
                    mCurrent = 1;

                    if (isWeiShangC) {
                        mPresenter.loadBusiShopData(BuildSearchShopBeanUtil.getWeiShangDataBean(mCurrent, content), true);
                    } else {
                        mPresenter.loadBusiShopData(BuildSearchShopBeanUtil.getRequestDataBean(mCurrent, mType, content, city, mCategoryIdList), true);
                    }
                    hideInput();
                }
                break;
            default:
                result = false;
                break;
        }
        return result;
    }

    @Override
    public void loadDataSuccess(BusiShopDataStrBean result) {
        if (refreshLayout != null) {
            refreshLayout.stopLoading();
        }
        // Each fresh result puts the footer back to its load-more text after an earlier no-more.
        tvLoadMoreTip.setText(getString(R.string.load_more_));

        // A failed result, a null data block and an empty record list all end in the same
        // empty-state view.
        if (result != null && result.isSuccess(this)) {
            if (result.getData() != null) {
                mBusiData = result.getData();
                mList = mBusiData.getRecords();
                // Replaces the adapter contents, so a new keyword never mixes with the records of
                // the last one.
                mAdapter.update(mList);

                if (mAdapter.getItemCount() > 0) {
                    layoutNoTip.setVisibility(View.GONE);
                } else {
                    setNoTipInfo();
                }
            } else {
                setNoTipInfo();
            }
        } else {
            setNoTipInfo();
        }
    }

    @Override
    public void loadMoreDataSuccess(BusiShopDataStrBean result) {
        if (refreshLayout != null) {
            refreshLayout.stopLoading();
        }
        if (null != result && result.isSuccess(this)) {
            if (result.getData() != null) {
                mBusiData = result.getData();
                // Example: mCurrent 1 and onLoadMore asks for page 2; when page 2 succeeds,
                // mCurrent becomes 2.
                mCurrent++;
                // Appends to the list taken from the first page, so mList must have been set by
                // loadDataSuccess.
                mList.addAll(mBusiData.getRecords());
                mAdapter.update(mList);
            }
        }
    }

    /**
     * Receives the debounced keyword from the text watcher and starts a first-page search on the
     * main thread.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            mHandler.removeMessages(1);
            String key = msg.obj.toString();
            // Clearing the field sends an empty key, which is ignored, so the list keeps the last
            // results.
            if (!StringUtil.isEmpty(key)) {
                mCurrent = 1;
                if (isWeiShangC) {
                    mPresenter.loadBusiShopData(BuildSearchShopBeanUtil.getWeiShangDataBean(mCurrent, key), true);
                } else {
                    mPresenter.loadBusiShopData(BuildSearchShopBeanUtil.getRequestDataBean(mCurrent, mType, key, city, mCategoryIdList), true);
                }
            }
        }
    };

    @Override
    protected void onDestroy() {
        // A search queued by the text watcher could still fire after the screen closes; clearing
        // the queue stops it.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * Pull-to-refresh only stops the spinner and does not fetch again.
     */
    @Override
    public void onRefresh() {
        if (refreshLayout != null) {
            refreshLayout.stopLoading();
        }
    }

    @Override
    public void onLoadMore() {
        // Example: pages 3. With mCurrent 1 or 2 it requests mCurrent plus one. With mCurrent 3 it
        // shows the no-more text instead.
        if (mBusiData != null && mCurrent < mBusiData.getPages()) {
            // The next page uses the text in the field now, which can differ from the keyword that
            // loaded the earlier pages.
            String content = etvContent.getText().toString();
            if (isWeiShangC) {
                mPresenter.loadMoreBusiShopData(BuildSearchShopBeanUtil.getWeiShangDataBean(mCurrent + 1, content), false);
            } else {
                mPresenter.loadMoreBusiShopData(BuildSearchShopBeanUtil.getRequestDataBean(mCurrent + 1, mType, content, city, mCategoryIdList), false);
            }
        } else {
            tvLoadMoreTip.setText(getString(R.string.no_more));
            refreshLayout.stopLoading();
        }
    }
}
