/*
 * Lists the content sections of a group-buy, each with a title and a nested list of its goods. The
 * nested list is drawn by a GroupBuyConGoodAdapter built from that section's goods. The section
 * list is given in the constructor and never replaced. Each bind builds a new layout manager and
 * nested adapter, but adds the spacing decoration only once per holder.
 */
package com.brivadex.qm.booking.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brivadex.qm.R;
import com.brivadex.qm.booking.bean.ShopGroupBuyDetailBean;
import com.brivadex.qm.util.SpaceItemDecorationRecyclerView;

import java.util.List;

public class GroupBuyContentAdapter extends RecyclerView.Adapter{

    List<ShopGroupBuyDetailBean.GoodsContentBean> goodContentList;

    Context context;

    public GroupBuyContentAdapter(Context context, List<ShopGroupBuyDetailBean.GoodsContentBean> list){
        this.context = context;

        this.goodContentList = list;
    }

    @Override
    public int getItemCount() {
        if(goodContentList == null ) return 0;

        return goodContentList.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_part_group_buy_content_good, parent, false);

        return new ContentViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ContentViewHolder itemHolder = (ContentViewHolder)holder;

        ShopGroupBuyDetailBean.GoodsContentBean bean = goodContentList.get(position);

        // A null section skips binding, so a recycled holder keeps its earlier title and goods.
        if(bean !=null) {
            itemHolder.tvTitle.setText(bean.getTitle());

            itemHolder.recyclerViewGood.setLayoutManager(new LinearLayoutManager(context));

            // The spacing is read in pixels from the dimension resource.
            int height =context.getResources().getDimensionPixelOffset(R.dimen.recyclerview_decoration);

            // 复用的ViewHolder已有分隔，避免重复添加
            if(itemHolder.recyclerViewGood.getItemDecorationCount() == 0) {
                itemHolder.recyclerViewGood.addItemDecoration(new SpaceItemDecorationRecyclerView(height));
            }

            // A new nested adapter per bind picks up this section's goods, which the recycled
            // holder's old adapter would not show.
            GroupBuyConGoodAdapter mAdapter = new GroupBuyConGoodAdapter(context,bean.getGoodsInfoList());

            itemHolder.recyclerViewGood.setAdapter(mAdapter);
        }
    }

    class ContentViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.tv_groupbuy_content_title)
        TextView tvTitle;

        @BindView(R.id.recyclerview_groupbuy_content_good)
        RecyclerView recyclerViewGood;

        public ContentViewHolder(@NonNull View itemView) {
            super(itemView);

            ButterKnife.bind(this,itemView);
        }
    }
}
