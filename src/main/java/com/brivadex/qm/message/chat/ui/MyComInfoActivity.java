/*
 * Shows a list screen whose title is picked from the launching intent's "Type" extra, fills it
 * with three rows, and offers a "clear all" action behind a confirmation dialog. initView does all
 * the setup once: it sets the title and subtitle, attaches the adapter, spacing and layout manager
 * to the list, installs the load-more footer, and registers this activity as both the pull-refresh
 * and push-load-more listener. A pull-to-refresh only schedules the spinner to stop three seconds
 * later. Tapping the subtitle opens a TipDialog, and confirming it passes null to the adapter's
 * update.
 */
package com.brivadex.qm.message.chat.ui;

import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.netease.nim.uikit.common.ui.ptr2.SuperSwipeRefreshLayout;
import com.brivadex.qm.R;
import com.brivadex.qm.base.BaseActivity;
import com.brivadex.qm.message.chat.adapter.MyComInfoAdapter;
import com.brivadex.qm.util.SpaceItemDecorationRecyclerView;
import com.brivadex.qm.window.dialog.TipDialog;

import java.util.ArrayList;
import java.util.List;

public class MyComInfoActivity extends BaseActivity implements SuperSwipeRefreshLayout.OnPullRefreshListener, SuperSwipeRefreshLayout.OnPushLoadMoreListener {
    /**
     * These three values are the ones the "Type" extra is matched against in initView, and each
     * selects one title string.
     */
    public static final int Type_At = 1;
    public static final int Type_Com = 2;
    public static final int Type_Zan = 3;


    @BindView(R.id.refresh_my_cominfo)
    SuperSwipeRefreshLayout refreshLayout;
    @BindView(R.id.recyclerview_my_cominfo)
    RecyclerView recyclerView;
    MyComInfoAdapter mAdapter;
    /**
     * Stays Type_At when the launching intent has no "Type" extra.
     */
    int type = Type_At;
    /**
     * Created on the first tap of the subtitle and then reused by later taps.
     */
    TipDialog tipDialog;

    @Override
    public int contentViewId() {
        return R.layout.activity_my_com_info;
    }

    @Override
    public void initView() {

        if (getIntent().hasExtra("Type")) {
            type = getIntent().getIntExtra("Type", Type_At);
        }
        // A value other than 1, 2 or 3 matches no case, so setTitleName is never called for it.
        switch (type) {
            case Type_At:
                setTitleName(getString(R.string.at));
                break;
            case Type_Com:
                setTitleName(getString(R.string.comment));
                break;
            case Type_Zan:
                setTitleName(getString(R.string.zan));
                break;
        }
        // The subtitle works as the clear-all button, since its view (tv_title_sub_title) gets a
        // click listener at the end of this method.
        setSubTitleName(getString(R.string.clear_all));


        mAdapter = new MyComInfoAdapter(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        // The spacing between rows comes from a dimension resource, converted to whole pixels.
        int mPadding = getResources().getDimensionPixelOffset(R.dimen.recyclerview_decoration_per_1);
        recyclerView.addItemDecoration(new SpaceItemDecorationRecyclerView(mPadding));
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(mAdapter);


        // The footer is inflated with no parent and then handed to the refresh layout.
        View footerView = LayoutInflater.from(this).inflate(R.layout.footer_load_more, null);
        refreshLayout.setFooterView(footerView);
        refreshLayout.setOnPullRefreshListener(this);
        refreshLayout.setOnPushLoadMoreListener(this);


        // Three empty-string entries make the list show three rows.
        List<String> list = new ArrayList<>();
        list.add("");
        list.add("");
        list.add("");

        mAdapter.update(list);



        findViewById(R.id.tv_title_sub_title).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTip();
            }
        });
    }

    @Override
    public void onRefresh() {
        // unbind() in the binding class sets refreshLayout to null, so the check covers a delay
        // that outlives the bound views.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                //模拟刷新完成
                if (refreshLayout != null) {
                    refreshLayout.stopLoading();
                }
            }
        }, 3000);
    }

    @Override
    public void onLoadMore() {

    }

    @Override
    public void onPullDistance(int distance) {

    }

    @Override
    public void onPullEnable(boolean enable) {

    }

    @Override
    public void onPushDistance(int distance) {

    }

    @Override
    public void onPushEnable(boolean enable) {

    }

    private void showTip(){
        if(tipDialog==null){
            tipDialog=new TipDialog(this);
        }

        // The listener is set again on every call and replaces the previous one. Only the confirm
        // button is handled here.
        tipDialog.setOnTipDialogClick(new TipDialog.OnTipDialogHandler() {
            @Override
            public void OnSureClick(TipDialog dialog) {
                dialog.hide();

                // The dialog is hidden before null is passed to update.
                mAdapter.update(null);
            }
        });
        tipDialog.show();

        // The tip text is set after show(), on the same dialog instance each time.
        tipDialog.setTipContent(getString(R.string.area_you_realy_clear_data));

    }

}
