/*
 * Shows two linked lists: categories on the left (typeAdapter) and goods on the right
 * (foodAdapter), with a sticky header drawn over the goods list. Tapping a category scrolls the
 * goods list to the first good in that category. Scrolling the goods list updates the header text
 * and the highlighted category from the top row's content description. setAddClick must run before
 * the goods list works: it creates and attaches foodAdapter and installs the touch and scroll
 * listeners. Until then, updatePro only stores the list. Clicks on goods and on add buttons are
 * passed on to the handler set through setOnAddSelectHandler.
 */
package com.brivadex.qm.booking.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.brivadex.qm.R;
import com.brivadex.qm.booking.adapter.ShopDetailConAdapter;
import com.brivadex.qm.booking.adapter.TypeAdapter;
import com.brivadex.qm.booking.bean.ShopGoodCategoryBean;
import com.brivadex.qm.booking.iml.OnAddBtnSelectHandler;
import com.brivadex.qm.booking.iml.OnShopCartHandler;
import com.brivadex.qm.booking.iml.OnShopProduceClickListener;
import com.brivadex.qm.booking.util.ViewUtils;
import com.brivadex.qm.widget.MyRecyclerView;

import java.util.List;

public class ListContainer extends LinearLayout {
    private Context mContext;
    public TypeAdapter typeAdapter;
    public ShopDetailConAdapter foodAdapter;
    /**
     * Position in foodBeanList of the category tapped most recently; the scroll listener reads it
     * to finish a pending move.
     */
    private int index;
    private View stickView;
    private TextView tvStickyHeaderView;
    private LinearLayoutManager linearLayoutManager;
    private MyRecyclerView recyclerView2;
    /**
     * True after moveToPosition jumps to a row below the visible range. It tells the next
     * onScrolled call to align that row to the top instead of updating the sticky header.
     */
    private boolean move;
    private List<ShopGoodCategoryBean.ShopGoodBean> foodBeanList;

    /**
     * Receives the forwarded goods and add-button clicks; while it is null, those clicks are
     * ignored.
     */
    OnAddBtnSelectHandler selectHandler;

    /**
     * This constructor does not inflate the layout, so recyclerView2 and typeAdapter stay null
     * here; the methods below rely on the two-argument constructor.
     */
    public ListContainer(Context context) {
        super(context);
    }

    public ListContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        inflate(context, R.layout.view_listcontainer, this);
        RecyclerView recycler1 = (RecyclerView) findViewById(R.id.recycler1);
        recycler1.setLayoutManager(new LinearLayoutManager(mContext));
        typeAdapter = new TypeAdapter();
        // An empty footer at least 50dp tall leaves blank space below the last category.
        View footerView = new View(mContext);
        footerView.setMinimumHeight(ViewUtils.dip2px(mContext, 50));
        typeAdapter.addFooterView(footerView);
        typeAdapter.bindToRecyclerView(recycler1);
        ((DefaultItemAnimator) recycler1.getItemAnimator()).setSupportsChangeAnimations(false);
        recycler1.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int i) {
                // Category taps are ignored while the goods list is being dragged or is still
                // settling.
                if (!(recyclerView2.getScrollState() == RecyclerView.SCROLL_STATE_IDLE)) {
                    return;
                }
                // fromClick marks the current highlight as set by a tap; any touch on the goods
                // list resets it to false.
                typeAdapter.fromClick = true;
                typeAdapter.setChecked(i);
                // The tapped row's tag must hold the category id, and foodBeanList must already be
                // set by updatePro. The loop stops at the first good whose category id matches. If
                // no good matches, only the highlight changes.
                String catGuid = view.getTag().toString();
                for (int j = 0; j < foodBeanList.size(); j++) {
                    String guid = foodBeanList.get(j).getCategoryId();
                    if (guid.equals(catGuid)) {
                        index = j;
                        moveToPosition(index);
                        return;
                    }
                }
            }
        });
        recyclerView2 = (MyRecyclerView) findViewById(R.id.recycler2);
        linearLayoutManager = new LinearLayoutManager(mContext);
        recyclerView2.setLayoutManager(linearLayoutManager);
        ((DefaultItemAnimator) recyclerView2.getItemAnimator()).setSupportsChangeAnimations(false);
    }

    public void setZoomView(ImageView view) {
        recyclerView2.setZoomView(view, linearLayoutManager);
    }

    public void updateType(List<ShopGoodCategoryBean> shopCategoryBeanList) {
        if (typeAdapter == null) {
            return;
        }
        typeAdapter.update(shopCategoryBeanList);
    }

    public void updatePro(List<ShopGoodCategoryBean.ShopGoodBean> shopGoodBeanList, boolean isFav, int selectPosition) {
        if (foodAdapter != null) {
            foodAdapter.update(shopGoodBeanList, isFav, selectPosition);
        }
        foodBeanList = shopGoodBeanList;
    }

    public void notifyFoodAdapter() {
        if (foodAdapter == null) {
            return;
        }
        foodAdapter.notifyDataSetChanged();
    }

    public void notifyTypeAdapter() {
        if (typeAdapter == null) {
            return;
        }
        typeAdapter.notifyDataSetChanged();
    }

    /**
     * Picks a scroll method from where row n sits relative to the visible rows. Example with rows
     * 4 to 9 visible: for n=2, scrollToPosition brings the row to the top. For n=6, the row is
     * child 2, and scrolling by its top aligns it. For n=15, scrollToPosition only brings the row
     * into view at the bottom, so move asks onScrolled to finish the alignment.
     */
    private void moveToPosition(int n) {
        int firstItem = linearLayoutManager.findFirstVisibleItemPosition();
        int lastItem = linearLayoutManager.findLastVisibleItemPosition();
        if (n <= firstItem) {
            recyclerView2.scrollToPosition(n);
        } else if (n <= lastItem) {
            // Child indexes count from the first visible row, so n - firstItem turns the adapter
            // position into a child index.
            int top = recyclerView2.getChildAt(n - firstItem).getTop();
            recyclerView2.scrollBy(0, top);
        } else {
            recyclerView2.scrollToPosition(n);
            move = true;
        }
    }

    public void setAddClick(OnShopCartHandler addClick) {
        foodAdapter = new ShopDetailConAdapter(addClick);

        View footerView = new View(mContext);
        footerView.setMinimumHeight(ViewUtils.dip2px(mContext, 50));

        recyclerView2.setAdapter(foodAdapter);
        tvStickyHeaderView = (TextView) findViewById(R.id.tv_header);
        // The header stays blank until the first scroll event sets it.
        tvStickyHeaderView.setText("");

        foodAdapter.setOnShopDetailInfoClickListener(new OnShopProduceClickListener() {
            @Override
            public void onProduceClick(ShopGoodCategoryBean.ShopGoodBean bean) {
                if(selectHandler != null){
                    selectHandler.onProduceItemClick(bean);
                }
            }
        });

        foodAdapter.setOnAddSelectHandler(new OnAddBtnSelectHandler() {
            @Override
            public void onAddBtnSelectClick(ShopGoodCategoryBean.ShopGoodBean bean) {
                if(selectHandler != null){
                    selectHandler.onAddBtnSelectClick(bean);
                }
            }

            @Override
            public void onProduceItemClick(ShopGoodCategoryBean.ShopGoodBean bean) {

            }
        });

        stickView = findViewById(R.id.stick_header);
        recyclerView2.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                typeAdapter.fromClick = false;
                // Returning false lets the list handle the touch normally after fromClick is
                // cleared.
                return false;
            }
        });
        recyclerView2.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (move) {
                    move = false;
                    // Example: with index 15 and row 10 now first visible, n is 5, and child 5 is
                    // smoothly scrolled up to the top. The bounds check skips this step if the row
                    // is not among the laid-out children.
                    int n = index - linearLayoutManager.findFirstVisibleItemPosition();
                    if (0 <= n && n < recyclerView.getChildCount()) {
                        int top = recyclerView.getChildAt(n).getTop();
                        recyclerView.smoothScrollBy(0, top);
                    }
                } else {
                    // The child 5px below the top, at the header's horizontal middle, is the top
                    // row. Its content description holds the category text that the header shows
                    // and that typeAdapter highlights.
                    View stickyInfoView = recyclerView.findChildViewUnder(
                            stickView.getMeasuredWidth() / 2, 5);
                    if (stickyInfoView != null && stickyInfoView.getContentDescription() != null) {
                        tvStickyHeaderView.setText(String.valueOf(stickyInfoView.getContentDescription()));
                        typeAdapter.setType(String.valueOf(stickyInfoView.getContentDescription()));
                    }
                    // Checks the row just below the header's bottom edge; its tag is cast to int.
                    // If the tag is 2 and the row's top is still below the list top, the header
                    // moves up by the overlap. Example: a 40px header over a row whose top is at
                    // 30 gives a translation of -10. For tag 3 the header returns to 0.
                    View view = recyclerView.findChildViewUnder(stickView.getMeasuredWidth() / 2, stickView.getMeasuredHeight() + 1);
                    if (view != null) {
                        if (view.getTag() != null) {
                            int tag = (int) view.getTag();
                            int dealtY = view.getTop() - stickView.getMeasuredHeight();
                            if (tag == 2) {
                                if (view.getTop() > 0) {
                                    stickView.setTranslationY(dealtY);
                                } else {
                                    stickView.setTranslationY(0);
                                }
                            } else if (tag == 3) {
                                stickView.setTranslationY(0);
                            }
                        }
                    }
                }
            }
        });
    }

    public void setOnAddSelectHandler(OnAddBtnSelectHandler handler){
        this.selectHandler = handler;
    }
}
