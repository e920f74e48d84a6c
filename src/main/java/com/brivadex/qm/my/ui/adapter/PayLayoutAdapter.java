/*
 * Supplies a grid of payment menu entries, each an icon and an optional title, from the
 * PayMenuBean list given at construction. getView reuses a recycled row when it is given one and
 * keeps the row's PayViewHolder in the view's tag, so the lookup by ID happens only when a row is
 * inflated.
 */
package com.brivadex.qm.my.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brivadex.qm.R;
import com.brivadex.qm.my.bean.PayMenuBean;

import java.util.List;

public class PayLayoutAdapter extends BaseAdapter {

    Context mContext;
    List<PayMenuBean> mList;

    public PayLayoutAdapter(Context context, List<PayMenuBean> list) {
        this.mContext = context;
        this.mList = list;
    }

    @Override
    public int getCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    public PayMenuBean getItem(int position) {
        // Positions at or past the end yield null instead of throwing; with three items,
        // getItem(3) returns null.
        if (getCount() <= position) {
            return null;
        }
        return mList.get(position);
    }

    @Override
    public long getItemId(int i) {
        // Every row reports ID 0.
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        PayViewHolder viewHolder = null;
        if (view == null) {
            view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_pay_grid, null);
            viewHolder = new PayViewHolder(view);
            // The tag carries the holder so that the else branch can recover it from a recycled
            // view.
            view.setTag(viewHolder);
        } else {
            viewHolder = (PayViewHolder) view.getTag();
        }
        PayMenuBean bean = mList.get(i);
        viewHolder.imgIcon.setImageResource(bean.getIcon());
        // A title above zero is used as a string resource ID. Zero or less sets empty text, which
        // also clears any title left from a recycled row.
        if (bean.getTitle() > 0) {
            viewHolder.tvName.setText(mContext.getString(bean.getTitle()));
        } else {
            viewHolder.tvName.setText("");
        }

        return view;
    }

    static class PayViewHolder {
        @BindView(R.id.img_pay_tab_icon)
        ImageView imgIcon;
        @BindView(R.id.tv_pay_tab_name)
        TextView tvName;

        public PayViewHolder(View view) {
            ButterKnife.bind(this, view);

        }
    }
}
