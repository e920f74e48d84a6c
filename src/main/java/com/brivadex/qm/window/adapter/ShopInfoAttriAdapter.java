/*
 * Shows the values of a goods attribute as selectable chips whose look reflects stock and
 * selection, and passes a tapped value to an OnGoodAttributeClickHandler. update swaps in a new
 * list and redraws all rows. The Context used for colours and strings is taken from the parent in
 * onCreateViewHolder. Binding therefore depends on a holder having been created first.
 */
package com.brivadex.qm.window.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brivadex.qm.R;
import com.brivadex.qm.booking.bean.ShopGoodCategoryBean;
import com.brivadex.qm.booking.iml.OnGoodAttributeClickHandler;

import java.util.List;

public class ShopInfoAttriAdapter extends RecyclerView.Adapter<ShopInfoAttriAdapter.ShopInfoAttributeViewHolder> {

    List<ShopGoodCategoryBean.ShopGoodAttributeValueBean> attriList;
    /**
     * Set in onCreateViewHolder, and null until the first holder is created.
     */
    Context mContext;

    public void update(List<ShopGoodCategoryBean.ShopGoodAttributeValueBean> list) {
        this.attriList = list;
        notifyDataSetChanged();
    }

    OnGoodAttributeClickHandler handler;

    public void setOnAttributeClickListener(OnGoodAttributeClickHandler handler) {
        this.handler = handler;
    }

    @Override
    public ShopInfoAttributeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Refreshed on every holder creation from the RecyclerView's own context.
        mContext = parent.getContext();
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_wind_shop_info_select_item, null);
        return new ShopInfoAttributeViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ShopInfoAttributeViewHolder holder, int position) {
        // The value at position is read on every bind, so position must be below attriList.size().
        ShopGoodCategoryBean.ShopGoodAttributeValueBean bean = attriList.get(position);
        if (bean != null) {
            holder.tvAttribute.setText(bean.getName());
            // One of four looks is chosen, in this order. Quantity 0 shows the no_kucun text.
            // Otherwise, an isMush value shows the mush string in parentheses. Otherwise, a
            // selected value hides the condition text and keeps the drop_down_selected colours. An
            // unselected value hides the text and switches to black_333 colours and the
            // stock_gray_little_gray_8f_soild background.
            if(bean.getQuantity() == 0) {
                holder.tvAttribute.setTextColor(mContext.getResources().getColor(R.color.black_1a19));
                holder.tvCondition.setTextColor(mContext.getResources().getColor(R.color.black_1a19));
                holder.layoutMain.setBackground(mContext.getResources().getDrawable(R.drawable.bg_radius_little_gray_e6));
                holder.tvCondition.setVisibility(View.VISIBLE);
                holder.tvCondition.setText(mContext.getString(R.string.no_kucun));
            } else {
                // Each branch sets text colours, background and condition visibility itself, so a
                // recycled row does not keep the look of its previous value.
                holder.tvAttribute.setTextColor(mContext.getResources().getColor(R.color.drop_down_selected));
                holder.tvCondition.setTextColor(mContext.getResources().getColor(R.color.drop_down_selected));
                holder.layoutMain.setBackground(mContext.getResources().getDrawable(R.drawable.stock_soild_shop_info_tab));
                if (bean.isMush()) {
                    holder.tvCondition.setVisibility(View.VISIBLE);
                    holder.tvCondition.setText("(" + mContext.getString(R.string.mush) + ")");
                } else {
                    if (bean.isSelect()) {
                        holder.tvCondition.setVisibility(View.GONE);
                    } else {
                        holder.tvAttribute.setTextColor(mContext.getResources().getColor(R.color.black_333));
                        holder.tvCondition.setTextColor(mContext.getResources().getColor(R.color.black_333));
                        holder.tvCondition.setVisibility(View.GONE);
                        holder.layoutMain.setBackground(mContext.getResources().getDrawable(R.drawable.stock_gray_little_gray_8f_soild));
                    }

                }
            }

            // A listener is attached only for non-null entries. The value is read from the list
            // again at click time. Attaching it makes the row clickable, so clickability is set
            // after it: out-of-stock rows are not clickable.
            holder.layoutMain.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (handler != null) {
                        ShopGoodCategoryBean.ShopGoodAttributeValueBean bean = attriList.get(position);
                        handler.onAttributeClick(bean);
                    }
                }
            });
            holder.layoutMain.setClickable(bean.getQuantity() != 0);
        }
    }

    @Override
    public int getItemCount() {
        // A null list gives no rows, so onBindViewHolder never reads a null list.
        return attriList == null ? 0 : attriList.size();
    }

    static class ShopInfoAttributeViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.layout_shop_info_attribute_item)
        LinearLayout layoutMain;
        @BindView(R.id.tv_shop_info_attribute_item_name)
        TextView tvAttribute;
        @BindView(R.id.tv_shop_info_attribute_item_condition)
        TextView tvCondition;

        public ShopInfoAttributeViewHolder(@NonNull View itemView) {
            super(itemView);
            // Binds the three row views only. The whole look is applied per bind in
            // onBindViewHolder.
            ButterKnife.bind(this, itemView);
        }
    }

}
