/*
 * Drives a category side list with one highlighted row and per-category badges keyed by category
 * id. getItemCount() reports one row more than the data. For that last row getItem() returns null
 * and convert() draws nothing. setChecked() moves the highlight by index. setType() syncs it from
 * a category name and scrolls the row into view through moveToPosition(). fromClick lets a caller
 * make setType() ignore names until the incoming name matches the current typeStr.
 */
package com.brivadex.qm.booking.adapter;

import android.graphics.Color;
import android.graphics.Typeface;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brivadex.qm.R;
import com.brivadex.qm.booking.bean.ShopGoodCategoryBean;

import java.util.HashMap;
import java.util.List;

public class TypeAdapter extends BaseQuickAdapter<ShopGoodCategoryBean, BaseViewHolder> {
    /**
     * Kept alongside the base adapter's copy because getItemCount(), setChecked() and setType()
     * read this field.
     */
    private List<ShopGoodCategoryBean> data;
    /**
     * Replaced as a whole by updateBadge(); it starts empty so lookups in convert() work before
     * any badges arrive.
     */
    private HashMap<String,Long> badges = new HashMap<>();

    private int checked;
    private String typeStr;
    public boolean fromClick;

    public void update(List<ShopGoodCategoryBean> data){
        this.data = data;
        this.setNewData(data);
        if(data != null && data.size()>0){
            typeStr = data.get(0).getName();
            // The checked index and name reset only for a non-empty list. A null or empty list
            // keeps the previous values.
            checked = 0;
        }

        notifyDataSetChanged();
    }

    public void updateBadge(HashMap<String,Long> badges){
        this.badges = badges;
        notifyDataSetChanged();
    }

    public TypeAdapter() {
        super(R.layout.item_shop_detail_typeitem);
    }

    @Override
    public ShopGoodCategoryBean getItem(int i) {
        // For example, 4 categories give a count of 5, and getItem(4) is the extra row and returns
        // null.
        if (i == getItemCount() - 1) {
            return null;
        }
        return super.getItem(i);
    }

    @Override
    public int getItemCount() {
        int count = data == null ? 0 : data.size();
        return count + 1;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, ShopGoodCategoryBean shopGoodCategoryBean) {
        if (shopGoodCategoryBean == null)
            return;
        baseViewHolder.setText(R.id.tv_shop_detail_type, shopGoodCategoryBean.getName())
                .setTag(R.id.rlayout_shop_detail_mian_type, shopGoodCategoryBean.getId());
        if (baseViewHolder.getAdapterPosition() == checked) {
            baseViewHolder.setBackgroundColor(R.id.tv_shop_detail_type, Color.WHITE)
                    .setTextColor(R.id.tv_shop_detail_type, ContextCompat.getColor(mContext, R.color.black_07090d))
                    .setTypeface(R.id.tv_shop_detail_type, Typeface.DEFAULT);
        } else {
            baseViewHolder.setBackgroundColor(R.id.tv_shop_detail_type, ContextCompat.getColor(mContext, R.color.gray_f7))
                    .setTextColor(R.id.tv_shop_detail_type, ContextCompat.getColor(mContext, R.color.gray_80))
                    .setTypeface(R.id.tv_shop_detail_type, Typeface.DEFAULT);
        }
        // The badge shows only for a count above zero; a stored 0 or a missing id hides it.
        if (badges.containsKey(shopGoodCategoryBean.getId()) && badges.get(shopGoodCategoryBean.getId())>0 ){
            baseViewHolder.setVisible(R.id.item_badge, true)
                    .setText(R.id.item_badge, String.valueOf(badges.get(shopGoodCategoryBean.getId())));
        }else{
            baseViewHolder.setVisible(R.id.item_badge, false);
        }

    }
    public void setChecked(int checked) {
        this.checked = checked;

        // checked must be a valid index into data, or this throws. Keeping typeStr in step lets
        // setType() spot a name it already shows.
        typeStr = data.get(checked).getName();

        notifyDataSetChanged();
    }

    public void setType(String typeStr) {
        if (fromClick) {
            // While fromClick is set, names are ignored. The flag clears once the incoming name
            // equals the current typeStr.
            this.fromClick=!typeStr.equals(this.typeStr);
            return;
        }
        if (typeStr.equals(this.typeStr)) return;
        for (int index = 0; index < data.size(); index++) {
            ShopGoodCategoryBean item = data.get(index);
            // Picks the first row with that name unless it is already highlighted.
            if (item.getName().equals(typeStr) && index != checked) {
                setChecked(index);
                moveToPosition(index);
                break;
            }
        }

    }

    private void moveToPosition(int type) {
        LinearLayoutManager mLayoutManager = (LinearLayoutManager) getRecyclerView().getLayoutManager();
        int firstItem = mLayoutManager.findFirstVisibleItemPosition();
        int lastItem = mLayoutManager.findLastVisibleItemPosition();
        // With more than 5 rows, the last three visible rows also count as out of view. For
        // example, with rows 2–9 visible, lastItem becomes 6, so type 7 scrolls.
        int ind = getItemCount() > 5?3:0;
        lastItem -= ind;
        if (type <= firstItem) {
            getRecyclerView().scrollToPosition(type);
        } else if (type > lastItem) {
            getRecyclerView().scrollToPosition(type);
            // n is the target row's index among the attached children and is range-checked before
            // getChildAt(). Scrolling by that child's top moves it to the top of the list.
            int n = type - mLayoutManager.findFirstVisibleItemPosition();
            if (0 <= n && n < getRecyclerView().getChildCount()) {
                int top = getRecyclerView().getChildAt(n).getTop();
                getRecyclerView().smoothScrollBy(0, top);
            }
        }
    }
}
