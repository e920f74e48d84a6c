/*
 * Lists the innermost content entries of one section entry, one title per row, showing each row's
 * icon only when the list has more than one entry. GroupBuyOtherConsAdapter creates one for each
 * entry it binds, and the list is stored as passed in and read on every call.
 */
package com.brivadex.qm.booking.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brivadex.qm.R;
import com.brivadex.qm.booking.bean.ShopGroupBuyDetailBean;

import java.util.List;

/***
 * 拼团下第三层
 */
public class GroupBuyOtherCons2Adapter extends RecyclerView.Adapter {
    Context context;
    /**
     * May be null, in which case getItemCount reports zero and no row is bound.
     */
    List<ShopGroupBuyDetailBean.ContentBean> mList;

    public GroupBuyOtherCons2Adapter(Context context, List<ShopGroupBuyDetailBean.ContentBean> mList) {
        this.context = context;
        this.mList = mList;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_part_group_buy_other_cons2, parent, false);
        return new OtherCons2ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        OtherCons2ViewHolder otherCons2ViewHolder = (OtherCons2ViewHolder) holder;
        // Positions stay below getItemCount, so the list is non-null here; a null entry skips
        // binding.
        ShopGroupBuyDetailBean.ContentBean contentBean = mList.get(position);
        if (contentBean != null) {
            otherCons2ViewHolder.tvContent.setText(contentBean.getTitle());
            // The check uses the whole list size: with one entry its icon is GONE, with three
            // entries every row shows its icon.
            if (getItemCount() > 1) {
                otherCons2ViewHolder.imgTab.setVisibility(View.VISIBLE);
            } else {
                otherCons2ViewHolder.imgTab.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    class OtherCons2ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_groupbuy_other_item_content_title2)
        TextView tvContent;
        @BindView(R.id.img_groupbuy_other_item_content_icon2)
        ImageView imgTab;

        public OtherCons2ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
