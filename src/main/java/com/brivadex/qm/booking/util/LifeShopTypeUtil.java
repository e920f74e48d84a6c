/*
 * Fills a horizontal strip with one tappable tab per shop category, highlights the tapped tab and
 * scrolls it toward the middle of the strip. The click handler given to the constructor receives
 * the tapped category bean and its list index, after the highlight and scroll are applied. Filling
 * happens only once per container: a strip that already has children is left as it is.
 */
package com.brivadex.qm.booking.util;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brivadex.qm.R;
import com.brivadex.qm.booking.bean.BookMenuBean;
import com.brivadex.qm.booking.iml.OnShopTypeClickHandler;

import java.util.List;

public class LifeShopTypeUtil {
    /**
     * May be null; clicks then only highlight and scroll.
     */
    OnShopTypeClickHandler shopTypeClickHandler;

    public LifeShopTypeUtil(OnShopTypeClickHandler handler) {
        this.shopTypeClickHandler = handler;
    }

    public void addTypeInfo(Context context, final HorizontalScrollView hScrollViewType, final LinearLayout layoutType, List<BookMenuBean.MenuChildBean> shopTypes) {
        int count = layoutType.getChildCount();
        // Returning early keeps the tabs that are already shown and their selection, so to show
        // new categories the caller must remove the existing children first.
        if (count > 0){//说明已经有分类数据被显示
            return;
        }
        layoutType.removeAllViews();
        int size = shopTypes == null ? 0 : shopTypes.size();
        TextView tvName;
        View lineView;
        for (int i = 0; i < size;i++) {
            final LinearLayout item = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.item_mall_ping2_type, null);
            lineView = item.findViewById(R.id.tv_ping2_type_line);
            tvName = (TextView) item.findViewById(R.id.tv_ping2_category_name);
            //设置分割线的背景
            lineView.setBackgroundResource(R.drawable.bg_gradient_yellow_fcb22e_f9a11d_8);
            final BookMenuBean.MenuChildBean bean = shopTypes.get(i);
            // Null entries get no tab, so each tab's tag is its position in shopTypes rather than
            // its child position; if entry 0 is null, no tab starts highlighted.
            if (bean != null) {
                tvName.setText(bean.getName());
                item.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int index;
                        setScrollToX(v, hScrollViewType);
                        changeItemStatus(context, layoutType, item);
                        if (shopTypeClickHandler != null){
                            // The tag is the index set below, stored as an Integer, so this cast
                            // unboxes it.
                            index = (int) v.getTag();
                            shopTypeClickHandler.onShopTypeClick(bean, index);
                        }
                    }
                });
                if (i == 0) {//默认选中第一个菜单
                    tvName.setTextColor(context.getResources().getColor(R.color.black_151));
                    lineView.setVisibility(View.VISIBLE);
                } else {
                    lineView.setVisibility(View.GONE);
                    tvName.setTextColor(context.getResources().getColor(R.color.gray_ckj));
                }
                item.setTag(i);
                layoutType.addView(item);
            }
        }
    }

    /**
     * 改变商家分类的状态
     */
    private void changeItemStatus(Context context, LinearLayout layoutType, LinearLayout item){
        int count = layoutType.getChildCount();
        LinearLayout itemType ;
        for (int i = 0; i < count; i++) {
            itemType = (LinearLayout) layoutType.getChildAt(i);
            // Identity comparison: only the clicked tab turns dark with a visible underline, and
            // every other tab turns gray with its underline removed.
            if (item == itemType) {//当前选中的项
                item.findViewById(R.id.tv_ping2_type_line).setVisibility(View.VISIBLE);
                ((TextView) item.findViewById(R.id.tv_ping2_category_name)).setTextColor(context.getResources().getColor(R.color.black_151));
            }else {
                itemType.findViewById(R.id.tv_ping2_type_line).setVisibility(View.GONE);
                ((TextView) itemType.findViewById(R.id.tv_ping2_category_name)).setTextColor(context.getResources().getColor(R.color.gray_ckj));
            }
        }
    }

    /**
     * 移动控件到相应的位置，实现滚动效果
     * @param item 需要滚动到控件
     */
    private void setScrollToX(View item,HorizontalScrollView hScrollViewType) {
        int layout_width =  hScrollViewType.getWidth(); //滚动控件的宽度
        int[] location = new int[2];
        item.getLocationOnScreen(location);//获取在整个屏幕内的绝对坐标
        int itemWidth = item.getWidth(); //item的宽度
        // Example: a strip 1080 px wide and a tab at screen x 900 that is 200 px wide give 900 +
        // 100 − 540 = 460, so the strip scrolls 460 px right; a negative result scrolls left.
        int left =   location[0] + itemWidth / 2 - layout_width / 2; //需要移动的距离
        hScrollViewType.smoothScrollBy(left, 0);
    }
}
