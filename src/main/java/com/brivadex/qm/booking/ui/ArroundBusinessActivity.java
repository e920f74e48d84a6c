/*
 * Fades the top bar of a scrolling business page from transparent to solid white as the list
 * scrolls, and swaps between two title bars at the end of the fade. initView attaches
 * ArroundBusinessAdapter to the RecyclerView. It adds a scroll listener that compares a running
 * offset in demDy with bgHeight. It then fills the adapter with five default-constructed ShopBean
 * items and two empty category strings, and sets a fixed title text. Clicks from both title bars
 * reach onClick.
 */
package com.brivadex.qm.booking.ui;

import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brivadex.qm.R;
import com.brivadex.qm.base.BaseActivity;
import com.brivadex.qm.booking.adapter.ArroundBusinessAdapter;
import com.brivadex.qm.booking.bean.ShopBean;

import java.util.ArrayList;
import java.util.List;

public class ArroundBusinessActivity extends BaseActivity {

    /**
     * Used as each of the red, green and blue components, giving white.
     */
    private static final int Color_RGB_Number_While = 255;
    /**
     * Full alpha; the scroll fraction is scaled onto 0..255 with it.
     */
    private static final int Argb_RGB = 255;
    @BindView(R.id.layout_business_detail_top)
    LinearLayout layoutStatus;
    @BindView(R.id.rlayout_title_scene_1)
    RelativeLayout rlayoutTitle1;
    @BindView(R.id.rlayout_title_scene_2)
    RelativeLayout rlayoutTitle2;
    @BindView(R.id.tv_title_business_detail_name)
    TextView tvTitleSecond;
    @BindView(R.id.rlayout_business_shopcart)
    RelativeLayout rlayoutShopCart;
    ArroundBusinessAdapter mAdapter;
    @BindView(R.id.recyclerview_business)
    RecyclerView recyclerView;

    /**
     * Scroll distance over which the top bar fades; it stays 0 until the first scroll state change
     * sets it.
     */
    int bgHeight;
    /**
     * Running sum of every vertical dy, so scrolling back up lowers it again.
     */
    int demDy;

    @Override
    public int contentViewId() {
        return R.layout.activity_arround_business;
    }

    @Override
    public void initView() {
        mAdapter = new ArroundBusinessAdapter(this);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(mAdapter);


        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Fade span is the background height minus its bottom part, both in pixels from
                // dimension resources.
                bgHeight = getResources().getDimensionPixelOffset(R.dimen.business_bg_high) -
                        getResources().getDimensionPixelOffset(R.dimen.business_bottom_bg_height);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                demDy += dy;
                Log.i("qm", "bgHeight=" + bgHeight + "   demDy=" + demDy);
                if (demDy <= bgHeight) {
                    // Example: bgHeight 300 and demDy 150 give 150/300*255 = 127.5, cast to 127,
                    // about half alpha. With bgHeight still 0 and demDy 0 the division yields NaN,
                    // which the int cast turns into 0, so the bar stays transparent.
                    int persent = (int) ((demDy / (float) bgHeight) * Argb_RGB);
                    Log.i("qm", "   persent==" + persent);
                    layoutStatus.setBackgroundColor(Color.argb(Math.round(persent), Color_RGB_Number_While,
                            Color_RGB_Number_While, Color_RGB_Number_While));

                    if (rlayoutTitle1.getVisibility() == View.GONE) {
                        rlayoutTitle1.setVisibility(View.VISIBLE);
                    }
                    if (rlayoutTitle2.getVisibility() == View.VISIBLE) {
                        rlayoutTitle2.setVisibility(View.GONE);
                    }
                } else {
                    // Past the fade span the bar is solid white and the second title bar replaces
                    // the first.
                    layoutStatus.setBackgroundColor(getResources().getColor(R.color.white));
                    rlayoutTitle1.setVisibility(View.GONE);
                    rlayoutTitle2.setVisibility(View.VISIBLE);
                }
            }
        });

        List<ShopBean> list = new ArrayList<>();
        list.add(new ShopBean());
        list.add(new ShopBean());
        list.add(new ShopBean());
        list.add(new ShopBean());
        list.add(new ShopBean());

        List<String> shopCategorys = new ArrayList<>();
        shopCategorys.add("");
        shopCategorys.add("");

        mAdapter.update(list, shopCategorys);
        tvTitleSecond.setText("华发商都");
    }

    @OnClick({R.id.img_title_scene_detail_back, R.id.img_title_scene_detail_more, R.id.img_title_scene_detail_share,
            R.id.img_title_scene_detail_back2, R.id.img_title_scene_detail_more2, R.id.img_title_scene_detail_share2,
            R.id.rlayout_business_shopcart})
    public void onClick(View view) {
        // Only the two back buttons act; more, share and shop cart clicks fall to the default case
        // and do nothing.
        switch (view.getId()) {
            case R.id.img_title_scene_detail_back:
            case R.id.img_title_scene_detail_back2:
                finish();
                break;
            default:
                break;
        }
    }
}
