/*
 * Shows one row per BusiManaItemBean in a list-style widget, with the bean's name and its icon
 * resource. update swaps in a new list and asks the widget to redraw. getCount and getItem read
 * that same list, and getView reuses recycled rows through a holder kept in each row's tag.
 */
package com.brivadex.qm.business.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.brivadex.qm.R;
import com.brivadex.qm.business.bean.BusiManaItemBean;

import java.util.List;

public class BusiManaItemAdapter extends BaseAdapter {

    List<BusiManaItemBean> mList;

    public void update(List<BusiManaItemBean> mList){
        this.mList = mList;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // Until update supplies a list, the adapter counts as empty, so the widget shows no rows.
        return mList == null ? 0 : mList.size();
    }

    @Override
    public BusiManaItemBean getItem(int i) {
        // A position at or past the count gives null. With no list the count is 0, so every
        // position gives null.
        return getCount() > i ? mList.get(i) : null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View v, ViewGroup viewGroup) {
        ItemViewHolder holder = null;
        // Only a fresh row is inflated and has its child views looked up. A recycled row already
        // carries the holder stored here in its tag, which the next step reads back in both cases.
        if (v == null){
            holder = new ItemViewHolder();
            v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_busi_mana_fun, null);
            holder.tvName = v.findViewById(R.id.tv_busi_mana_scene);
            holder.imgIcon = v.findViewById(R.id.img_busi_mana_item_icon);
            v.setTag(holder);
        }

        holder = (ItemViewHolder) v.getTag();

        BusiManaItemBean bean = mList.get(i);
        // A null bean leaves a recycled row showing the text and icon it last had.
        if (bean != null){
            holder.tvName.setText(bean.getName());
            holder.imgIcon.setImageResource(bean.getIcon());
        }
        return v;
    }

    class ItemViewHolder{
        TextView tvName;
        ImageView imgIcon;
    }
}
