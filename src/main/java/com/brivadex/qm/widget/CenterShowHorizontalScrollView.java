/*
 * A horizontal scroll view that holds one horizontal LinearLayout row and scrolls a clicked item
 * to the middle of the screen. addItemView appends a child and tags it with an index. onClicked
 * reads that tag, fetches the child at that index in the row, and smooth-scrolls so that child is
 * centred. The tag is used directly as a child index, so each index passed to addItemView must
 * match the child's real position in the row.
 */
package com.brivadex.qm.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.brivadex.qm.R;
import com.brivadex.qm.booking.util.Utils;

public class CenterShowHorizontalScrollView extends HorizontalScrollView {
    /**
     * 存放所有item的容器
     */
    private LinearLayout mShowLinear;

    Context mContext;

    public CenterShowHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        //创建装所有item的布局对象mShowLinear
        mShowLinear = new LinearLayout(context);
        mShowLinear.setOrientation(LinearLayout.HORIZONTAL);
        // A WRAP_CONTENT width lets the row grow wider than the scroll view, which is what makes
        // it scrollable.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.MATCH_PARENT);
        mShowLinear.setGravity(Gravity.CENTER_VERTICAL);
        addView(mShowLinear, params);

    }

    public void onClicked(View view) {
        int position;
        // Views without a position tag are ignored.
        if (view.getTag(R.id.item_position) != null) {//获取该项的位置
            position = (Integer) view.getTag(R.id.item_position);
            view = mShowLinear.getChildAt(position);
            int itemWidth = view.getWidth();//获取第position项的宽度
            int screenWidth = Utils.getScreenWidth(mContext);//获取屏幕的宽度
            // This is the scroll offset that places the item's centre at the screen's centre. For
            // example, with a screen width of 1080, an item width of 200 and a left edge of 1000,
            // the result is 1000 - (540 - 100) = 560.
            int move = view.getLeft() - ((screenWidth / 2) - (itemWidth / 2));//计算要平滑滚动的距离
            smoothScrollTo(move, 0);
        }
    }

    public LinearLayout getLinear() {
        return mShowLinear;
    }

    /**
     * 添加子View
     *
     * @param childView
     * @param index
     */
    public void addItemView(View childView, int index) {
        // The index is only stored as a tag, while the child is always appended at the end of the
        // row.
        childView.setTag(R.id.item_position, index);
        mShowLinear.addView(childView);
    }
}
