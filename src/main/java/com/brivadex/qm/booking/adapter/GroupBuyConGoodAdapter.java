/*
 * Lists the goods of a group-buy item, one row each, showing name, unit, price and a strip of tag
 * labels. The list is given once in the constructor and kept by reference, since the adapter has
 * no method to replace it. Tag views are rebuilt on every bind.
 */
package com.brivadex.qm.booking.adapter;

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

import com.netease.nim.uikit.common.util.string.StringUtil;
import com.brivadex.qm.R;
import com.brivadex.qm.booking.bean.ShopGroupBuyDetailBean;

import java.util.List;

public class GroupBuyConGoodAdapter extends RecyclerView.Adapter{

    List<ShopGroupBuyDetailBean.GoodsInfoBean> mList;

    Context context;

    public GroupBuyConGoodAdapter(Context context,List<ShopGroupBuyDetailBean.GoodsInfoBean> list){
        this.context = context;

        this.mList = list;
    }

    @Override
    public int getItemCount() {
        if(mList == null) return 0;

        return mList.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_group_buy_goods_item, parent, false);

        return new GoodsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        GoodsViewHolder itemHolder = (GoodsViewHolder)holder;

        ShopGroupBuyDetailBean.GoodsInfoBean bean = mList.get(position);

        if(bean !=null){
            itemHolder.tvTitle.setText(bean.getName());

            // A unit such as "kg" is shown as "(kg)".
            if(!StringUtil.isEmpty(bean.getQuantityUnit())) {
                itemHolder.tvUnit.setText("(" + bean.getQuantityUnit() + ")");
            }else{
                // Cleared rather than left alone, so a recycled row does not keep an earlier
                // item's unit.
                itemHolder.tvUnit.setText("");
            }

            itemHolder.tvPrice.setText(bean.getPrice());

            // 设置标签
            itemHolder.layoutTab.removeAllViews();
            if(bean.getTag() !=null && !bean.getTag().isEmpty() ){
                for(String name:bean.getTag()){

                    // Blank tag names are skipped, so three names with one empty give two labels.
                    if(StringUtil.isEmpty(name)) continue;

                    // Inflated with no parent and then added to the container.
                    LinearLayout view = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.item_part_group_buy_goods_tab,null);

                    TextView tvTab = view.findViewById(R.id.tv_shop_groupbuy_goods_tab);

                    tvTab.setText(name);

                    itemHolder.layoutTab.addView(view);
                }
            }
        }
    }

    class GoodsViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.tv_shop_groupbuy_goods_title)
        TextView tvTitle;

        @BindView(R.id.tv_shop_groupbuy_goods_unit)
        TextView tvUnit;

        @BindView(R.id.layout_shop_groupbuy_goods_tab)
        LinearLayout layoutTab;

        @BindView(R.id.tv_shop_groupbuy_goods_price)
        TextView tvPrice;

        public GoodsViewHolder(@NonNull View itemView) {
            super(itemView);

            ButterKnife.bind(this,itemView);
        }
    }
}
