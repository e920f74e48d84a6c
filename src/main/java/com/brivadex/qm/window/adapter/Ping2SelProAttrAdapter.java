/*
 * Lists a product's SKU options as selectable chips, drawing the checked one in red and tagging
 * sold-out ones. update replaces the list and redraws every row. A tap only reports the bean to
 * the handler. The highlight moves only when setChecked runs. Selection state lives in the
 * GoodSkuBean objects themselves, so setChecked changes the list the caller passed in.
 */
package com.brivadex.qm.window.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brivadex.qm.R;
import com.brivadex.qm.shopmall.bean.GoodSkuBean;
import com.brivadex.qm.window.impl.OnPin2ProAttriClickHandler;

import java.util.List;

/**
 * 商品属性适配
 */
public class Ping2SelProAttrAdapter extends RecyclerView.Adapter<Ping2SelProAttrAdapter.Ping2ProAttrViewHolder> {

    private Context context;

    public Ping2SelProAttrAdapter(Context context) {
        this.context = context;
    }

    /**
     * Null until update is called. getItemCount reports zero rows in that case.
     */
    List<GoodSkuBean> mList;

    public void update(List<GoodSkuBean> mList) {
        this.mList = mList;
        notifyDataSetChanged();
    }

    OnPin2ProAttriClickHandler mHandler;

    public void setOnPin2ProAttriClickListener(OnPin2ProAttriClickHandler mHandler){
        this.mHandler = mHandler;
    }

    @Override
    public Ping2ProAttrViewHolder onCreateViewHolder(ViewGroup viewGroup, int i){
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_ping2_pro_attri, null);
        return new Ping2ProAttrViewHolder(view);
    }

    @Override
    public void onBindViewHolder(Ping2ProAttrViewHolder viewHolder, final int position){
        final GoodSkuBean bean = mList.get(position);
        if (bean == null){
            return;
        }
        viewHolder.tvAttri.setText(bean.getGoodPropertyInfo());
        // Colours follow the bean's own checked flag. A row turns red only after that flag is set
        // and the adapter is notified.
        if(bean.getChecked()){//选中
            viewHolder.layoutAttri.setBackgroundResource(R.drawable.bg_radius_pin_f8e0de_12);
            viewHolder.tvAttri.setTextColor(context.getResources().getColor(R.color.red_f83c2d));
        }else{
            viewHolder.layoutAttri.setBackgroundResource(R.drawable.bg_radius_gray_eb_12);
            viewHolder.tvAttri.setTextColor(context.getResources().getColor(R.color.black_4a4a4d));
        }
        // The sold-out tag is independent of selection, so a checked SKU can still show it. Both
        // branches set visibility because recycled rows would otherwise keep the previous row's
        // tag.
        if(bean.isOutOfStock()){
            viewHolder.tvTab.setVisibility(View.VISIBLE);
        }else{
            viewHolder.tvTab.setVisibility(View.GONE);
        }

        viewHolder.layoutAttri.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v){
                if (mHandler != null){
                    // The second argument is always 0 from this adapter.
                    mHandler.onItemClick(bean, 0);
                }
            }
        });
    }

    /**
     * 选择
     */
    public void setChecked(GoodSkuBean bean){
        if (bean == null){
            return;
        }
        // Gives single selection by id rather than by object. For SKUs A, B and C and a bean
        // carrying B's id, B is checked and A and C are cleared, even when the passed bean is a
        // separate copy. If no id matches, every entry ends up unchecked. Null entries are
        // skipped. The whole list is redrawn afterwards.
        int size = getItemCount();
        for (int i = 0;i < size;i++){
            GoodSkuBean bean1 = mList.get(i);
            if (bean1 != null){
                if (bean1.getId().equals(bean.getId())){
                    bean1.setChecked(true);
                }else{
                    bean1.setChecked(false);
                }
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount(){
        return mList == null ? 0 : mList.size();
    }

    class Ping2ProAttrViewHolder extends RecyclerView.ViewHolder{

        TextView tvAttri;
        LinearLayout layoutAttri;
        TextView tvTab;

        public Ping2ProAttrViewHolder(View itemView){
            super(itemView);

            tvAttri = itemView.findViewById(R.id.tv_item_ping2_attri);
            layoutAttri = itemView.findViewById(R.id.layout_item_ping2_attri);
            tvTab = itemView.findViewById(R.id.tv_item_ping2_attri_tab);
        }
    }
}
