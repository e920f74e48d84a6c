/*
 * Shows products in two lists built over the same mList: the left list shows section rows and the
 * right list shows the products. Each product's seleteId is its section, and getPositionForSection
 * and getSectionForPosition convert between that id and right-list indexes for the tap handler and
 * the scroll listener. Tapping a left row jumps the right list to that section. Scrolling the
 * right list updates a pinned title, pushes it up at section boundaries and moves the white
 * highlight in the left list. Adding a good flies an icon toward the cart, while the cart frame
 * and settle button open the cart popup or the purchase screen.
 */
package com.brivadex.qm.booking.ui;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.SectionIndexer;
import android.widget.TextView;

import butterknife.BindView;

import com.brivadex.qm.R;
import com.brivadex.qm.base.BaseActivity;
import com.brivadex.qm.booking.adapter.ShopGoodAdapter;
import com.brivadex.qm.booking.adapter.ShopGoodItemAdapter;
import com.brivadex.qm.booking.bean.ProduceBean;
import com.brivadex.qm.booking.util.Parser;
import com.brivadex.qm.booking.view.OnShopAddGoodView;
import com.brivadex.qm.util.GetNavigationBarHeight;
import com.brivadex.qm.window.ShoppingCatWindow;

import java.util.List;

public class ShoppingActivity extends BaseActivity implements SectionIndexer, View.OnClickListener {
    ShopGoodAdapter rightAdapter;
    ShopGoodItemAdapter leftAdapter;
    @BindView(R.id.listview_shopping_right)
    ListView rightListView;
    @BindView(R.id.listview_shopping_left)
    ListView leftListView;
    @BindView(R.id.img_add_cart)
    ImageView shopCart;//购物车
    @BindView(R.id.cart_frame)
    View cartFrame;
    @BindView(R.id.tv_count_price)
    TextView buyNumView;
    @BindView(R.id.price_sum_view)
    TextView mPriceSumView;
    @BindView(R.id.layout_shopping_bottom)
    LinearLayout layoutBottom;

    @BindView(R.id.btn_item_shop_good_settle)
    Button btnSubmitPur;//提交购买列表

    @BindView(R.id.title_layout)
    View titleLayout;

    @BindView(R.id.title_layout_catalog)
    TextView title;

    /**
     * Starts at -1, which no list index equals, so the first onScroll call always resets the
     * pinned title and the left highlight.
     */
    private int lastFirstVisibleItem = -1;
    ShoppingCatWindow cardWindow;

    /**
     * Replaced on each setAnim call by a new overlay that createAnimLayout adds to the decor view.
     */
    private ViewGroup anim_mask_layout;//动画层
    /**
     * The left-list row that is currently white. The tap handler and onScroll both share it; each
     * greys this row before picking a new one. It is null when no on-screen row matches.
     */
    private View lastView;//上一个选中的view

    /**
     * Products in right-list order, loaded once in initData. Every lookup in the SectionIndexer
     * methods reads this list, so it must be set before the scroll listener runs.
     */
    List<ProduceBean> mList;

    @Override
    public int contentViewId() {
        return R.layout.activity_shopping;
    }

    @Override
    public void initView() {
        // initClick only installs listeners, so it can run before initData builds the adapters;
        // the tap handler reads rightAdapter only when a row is actually tapped.
        initClick();
        initData();

    }

    private void initClick() {
        cartFrame.setOnClickListener(this);
        btnSubmitPur.setOnClickListener(this);
        leftListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (lastView != null) {
                    lastView.setBackgroundColor(getResources().getColor(R.color.gray_f7));
                }
                view.setBackgroundColor(getResources().getColor(R.color.white));
                TextView tv_section_tag = (TextView) view.findViewById(R.id.tv_shop_good_section_tag);
                // The row's tag must hold an integer section id. rightAdapter maps that id to the
                // first right-list index of the section, and -1 (no product in that section)
                // leaves the right list where it is.
                int id2 = Integer.parseInt(tv_section_tag.getText().toString());
                int selection = rightAdapter.getPositionForSection(id2);
                if (selection != -1) {
                    rightListView.setSelection(selection);
                }
                lastView = view;
            }
        });
    }

    private void initData() {
        // Both adapters receive this same list, so the two panes always describe the same
        // products.
        mList = Parser.getCateProductList(this);

        rightAdapter = new ShopGoodAdapter(this, mList);
        leftAdapter = new ShopGoodItemAdapter(this, mList);

        rightListView.setAdapter(rightAdapter);
        leftListView.setAdapter(leftAdapter);

        rightListView.setOnScrollListener(mOnScrollListener);

        rightAdapter.setOnShopAddGoodListener(new OnShopAddGoodView() {
            @Override
            public void addGood(ProduceBean good, View startView) {

                // The tapped view's window coordinates are the start of the flight. A new ball
                // icon is built for each tap, and setAnim places it in its own overlay.
                int startLocation[] = new int[2];
                startView.getLocationInWindow(startLocation);
                ImageView mBall = new ImageView(mContext);// buyImg
                mBall.setImageResource(R.mipmap.icon_fansnum_like_on);
                setAnim(mBall, startLocation);
            }
        });
    }

    private AbsListView.OnScrollListener mOnScrollListener = new AbsListView.OnScrollListener() {

        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {

        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            try {
                // Finds the section of the top item and of the item after it; with a single
                // product, nextSection stays 0. nextSecPosition is the first index of that next
                // section, so it equals firstVisibleItem + 1 exactly when the top item is the last
                // one of its section.
                int section = getSectionForPosition(firstVisibleItem);
                int nextSection = 0;
                if (mList.size() > 1) {
                    nextSection = getSectionForPosition(firstVisibleItem + 1);
                }
                int nextSecPosition = getPositionForSection(+nextSection);
                // Runs only when the top item changes: it resets the title margin, shows the type
                // of the section's first product and moves the left highlight.
                if (firstVisibleItem != lastFirstVisibleItem) {
                    ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) titleLayout.getLayoutParams();
                    params.topMargin = 0;
                    titleLayout.setLayoutParams(params);
                    title.setText(mList.get(getPositionForSection(section)).getType());
                    if (lastView != null) {
                        lastView.setBackgroundColor(getResources().getColor(R.color.gray_f7));
                    }
                    // Highlights the left row on screen whose tag shows this section, as a tap
                    // reads it. A row scrolled off screen is not highlighted.
                    lastView = null;
                    for (int i = 0; i < leftListView.getChildCount(); i++) {
                        TextView tag = leftListView.getChildAt(i).findViewById(R.id.tv_shop_good_section_tag);
                        if (String.valueOf(section).equals(tag.getText().toString())) {
                            lastView = leftListView.getChildAt(i);
                        }
                    }
                    if (lastView != null) {
                        lastView.setBackgroundColor(getResources().getColor(R.color.white));
                    }
                }
                // At a section boundary the title slides up with the outgoing row. For example, a
                // title height of 60 and a top-row bottom of 40 give topMargin -20; once the row
                // bottom reaches 60 or more, the margin goes back to 0.
                if (nextSecPosition == firstVisibleItem + 1) {
                    View childView = view.getChildAt(0);
                    if (childView != null) {
                        int titleHeight = titleLayout.getHeight();
                        int bottom = childView.getBottom();
                        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) titleLayout.getLayoutParams();
                        if (bottom < titleHeight) {
                            float pushedDistance = bottom - titleHeight;
                            layoutParams.topMargin = (int) pushedDistance;
                            titleLayout.setLayoutParams(layoutParams);
                        } else {
                            if (layoutParams.topMargin != 0) {
                                layoutParams.topMargin = 0;
                                titleLayout.setLayoutParams(layoutParams);
                            }
                        }
                    }
                }
                // Recorded only when every step above completes. An exception, for example reading
                // firstVisibleItem + 1 past the end of mList, jumps to the catch blocks and keeps
                // the old value, so the next call repeats the full refresh.
                lastFirstVisibleItem = firstVisibleItem;
            } catch (NullPointerException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };


    @Override
    public int getPositionForSection(int sectionIndex) {

        // Scans in order and returns the first index whose seleteId matches, or -1 if none does.
        // That first index marks a section boundary only when the products of one section are
        // adjacent in mList.
        int count = mList.size();
        for (int i = 0; i < count; i++) {
            if (mList.get(i).getSeleteId() == sectionIndex) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public int getSectionForPosition(int position) {

        // Throws for a position outside mList; onScroll catches that exception.
        return mList.get(position).getSeleteId();
    }

    @Override
    public Object[] getSections() {
        return null;
    }


    @Override
    public void onClick(View v) {
        // The settle button opens the purchase screen and hides the cart popup, but only if the
        // popup was ever created.
        switch (v.getId()) {
            case R.id.cart_frame:
                showShopCardWindow();
                break;
            case R.id.btn_item_shop_good_settle:
                startActivity(new Intent(mContext, PurchasingActivity.class));
                if (cardWindow != null) {
                    cardWindow.hide();
                }
                break;
        }

    }

    private void showShopCardWindow() {
        // The popup is created once and reused. Its dismiss listener makes the bottom bar
        // transparent again, undoing the white that showing the popup sets.
        if (cardWindow == null) {
            cardWindow = new ShoppingCatWindow(this);
            cardWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    layoutBottom.setBackgroundColor(getResources().getColor(R.color.transparent));
                }
            });
        }
        layoutBottom.setBackgroundColor(getResources().getColor(R.color.white));
        // The y offset passed with Gravity.BOTTOM is the navigation bar height plus the bottom bar
        // height, e.g. 96 + 150 = 246 px.
        int yPos = GetNavigationBarHeight.getNavigationBarHeight(ShoppingActivity.this) + layoutBottom.getHeight();
        cardWindow.showLocation(findViewById(R.id.layout_main_shopping), Gravity.BOTTOM, 0, yPos);
    }

    /**
     * @Description: 创建动画层
     */
    private ViewGroup createAnimLayout() {
        // Adds a full-window transparent LinearLayout on top of the decor view so the flying icon
        // can cross both lists; each call adds another such layout.
        ViewGroup rootView = (ViewGroup) getWindow().getDecorView();
        LinearLayout animLayout = new LinearLayout(this);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        animLayout.setLayoutParams(lp);
        animLayout.setId(Integer.MAX_VALUE - 1);
        animLayout.setBackgroundResource(android.R.color.transparent);
        rootView.addView(animLayout);
        return animLayout;
    }

    /**
     * @Description: 将View添加到动画层
     */
    private View addViewToAnimLayout(final ViewGroup parent, final View view,
                                     int[] location) {
        // Places the view at the start point using margins. The overlay fills the decor view from
        // the window origin, so these margins equal the coordinates from getLocationInWindow.
        int x = location[0];
        int y = location[1];
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        lp.leftMargin = x;
        lp.topMargin = y;
        view.setLayoutParams(lp);
        return view;
    }

    /**
     * @Description: 创建动画
     */
    public void setAnim(final View v, int[] startLocation) {

        anim_mask_layout = null;
        anim_mask_layout = createAnimLayout();
        anim_mask_layout.addView(v);
        View view = addViewToAnimLayout(anim_mask_layout, v, startLocation);
        int[] endLocation = new int[2];

        shopCart.getLocationInWindow(endLocation);
        int shopCartWidth = shopCart.getWidth();

        // The horizontal shift leaves the icon's left edge at the cart's width from the window's
        // left: start x 600 with a cart width of 100 gives endX -500. The vertical shift reaches
        // the cart's top: start y 900 with cart y 1500 gives endY 600.
        int endX = 0 - startLocation[0] + shopCartWidth;
        int endY = endLocation[1] - startLocation[1];

        System.out.println("=====x===" + endX + "   " + shopCartWidth);
        System.out.println("=====y===" + endY);

        TranslateAnimation translateAnimationX = new TranslateAnimation(0, endX, 0, 0);
        translateAnimationX.setInterpolator(new LinearInterpolator());
        translateAnimationX.setRepeatCount(0);// 动画重复执行的次数
        translateAnimationX.setFillAfter(true);

        TranslateAnimation translateAnimationY = new TranslateAnimation(0, 0, 0, endY);
        translateAnimationY.setInterpolator(new AccelerateInterpolator());
        translateAnimationY.setRepeatCount(0);// 动画重复执行的次数
        translateAnimationX.setFillAfter(true);

        // false lets each child keep its own interpolator, so X moves linearly while Y
        // accelerates, which gives a curved path. The 800 ms duration set on the set applies to
        // both children.
        AnimationSet set = new AnimationSet(false);
        set.setFillAfter(false);
        set.addAnimation(translateAnimationY);
        set.addAnimation(translateAnimationX);
        set.setDuration(800);// 动画的执行时间
        view.startAnimation(set);
        // 动画监听事件
        set.setAnimationListener(new Animation.AnimationListener() {
            // 动画的开始
            @Override
            public void onAnimationStart(Animation animation) {
                v.setVisibility(View.VISIBLE);
            }

            // 动画的结束
            @Override
            public void onAnimationEnd(Animation animation) {
                // Fill-after is off on the set, so the icon would snap back to its start point
                // when the 800 ms end; hiding it here prevents that.
                v.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

    }
}
