/*
 * Shows a multi-choice list in which each tap on an entry's text flips that entry's checked flag
 * and redraws. Any number of entries, including none, can be checked. Checked entries get a
 * highlight colour and an outlined background, and the others get grey. Unlike the single-choice
 * menus, update sets no default selection.
 */
package com.brivadex.qm.window.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brivadex.qm.R;
import com.brivadex.qm.booking.bean.ScreenMenuBean;

import java.util.List;

//弹窗赛事筛选
public class SportMenuScreedAdapter extends RecyclerView.Adapter {
    /**
     * Comes from the constructor and is used to resolve colours in onBindViewHolder, so it must be
     * non-null before rows are bound.
     */
    Context mContext;
    List<ScreenMenuBean> mList;

    public SportMenuScreedAdapter(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * The caller's list is stored as is, and its own beans' flags are read and flipped.
     */
    public void update(List<ScreenMenuBean> list) {
        this.mList = list;

        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_wind_sportmenu_screen, null);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ItemViewHolder viewHolder = (ItemViewHolder) holder;
        ScreenMenuBean bean = mList.get(position);
        if(bean!=null){
            viewHolder.tvCon.setText(mList.get(position).getName());
            // Both branches set both the colour and the background, so a recycled row never keeps
            // the other state's look.
            if(bean.isChecked()){
                viewHolder.tvCon.setTextColor(mContext.getResources().getColor(R.color.yellow_select_high));
                viewHolder.layoutCon.setBackgroundResource(R.drawable.soil_stock_yellow_bg);
            }else {
                viewHolder.tvCon.setTextColor(mContext.getResources().getColor(R.color.gray_80));
                viewHolder.layoutCon.setBackgroundResource(R.drawable.bg_radius_little_gray_f2);
            }
        }
        // The listener is attached even when the bean is null; setSelectClick then ignores the
        // click.
        viewHolder.tvCon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ScreenMenuBean ceshiBean = mList.get(position);
                setSelectClick(ceshiBean);
            }
        });
    }

    private void setSelectClick(ScreenMenuBean ceshiBean) {
        // 点击切换选中状态
        if(ceshiBean!=null){
            // Only this entry changes: tapping a checked entry unchecks it and leaves every other
            // flag as it was.
            ceshiBean.setChecked(!ceshiBean.isChecked());
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        return mList==null?0:mList.size();
    }

    class ItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_sport_menu_screen_con)
        TextView tvCon;
        @BindView(R.id.layout_shop_menu_screen_con)
        LinearLayout layoutCon;
        public ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
