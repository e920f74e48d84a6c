/*
 * Lists delivery addresses to choose from. Each row shows the address title, the joined province,
 * city, area and street, an icon chosen from the bean's checked flag, and an edit link. update
 * replaces the list and redraws all rows. Row taps and edit taps go to one
 * OnSelReceAddressClickLHandler through separate methods. Nothing here changes the checked flags,
 * so the icon shows whatever the beans carry when rows are bound.
 */
package com.brivadex.qm.window.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brivadex.qm.R;
import com.brivadex.qm.booking.bean.ReceiveAddressBean;
import com.brivadex.qm.window.impl.OnSelReceAddressClickLHandler;

import java.util.List;

public class SelReceAddressAdapter extends RecyclerView.Adapter<SelReceAddressAdapter.SelAddressViewHolder> {

    List<ReceiveAddressBean> mList;
    OnSelReceAddressClickLHandler mHandler;

    public void update(List<ReceiveAddressBean> mList) {
        this.mList = mList;
        notifyDataSetChanged();
    }

    public void setOnSelReAddressClickListener(OnSelReceAddressClickLHandler mHandler) {
        this.mHandler = mHandler;
    }

    @Override
    public SelAddressViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_win_select_receive_address, viewGroup, false);
        SelAddressViewHolder viewHolder = new SelAddressViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(SelAddressViewHolder viewHolder, final int position) {

        final ReceiveAddressBean bean = mList.get(position);
        if (bean == null) {
            return;
        }
        viewHolder.tvTitle.setText(bean.getAddress());

        // The parts are joined with no separators. Any part that is null appears as the text
        // "null".
        viewHolder.tvAdd.setText(bean.getProvince() + bean.getCity() + bean.getArea() + bean.getStreet());

        // Checked addresses show the tick icon. All others show the location pin.
        if (bean.isChecked()) {
            viewHolder.imgTab.setImageResource(R.mipmap.nav_gou_red);
        } else {
            viewHolder.imgTab.setImageResource(R.mipmap.nav_location_red_66);
        }

        // Hides the divider on the last row only. With three addresses, rows 0 and 1 show it and
        // row 2 does not. Both branches run because recycled rows would otherwise keep the old
        // visibility.
        if (position == getItemCount() - 1) {
            viewHolder.viewLine.setVisibility(View.GONE);
        } else {
            viewHolder.viewLine.setVisibility(View.VISIBLE);
        }

        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The row tap reads the bean from the list by position at tap time. The edit tap
                // below uses the bean captured at bind time.
                ReceiveAddressBean bean1 = mList.get(position);
                if (mHandler != null) {
                    mHandler.onAddressClick(bean1);
                }
            }
        });

        viewHolder.tvEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mHandler != null) {
                    mHandler.onAddressEdit(bean);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    class SelAddressViewHolder extends RecyclerView.ViewHolder {

        ImageView imgTab;
        TextView tvTitle;
        TextView tvAdd;
        TextView tvEdit;
        View viewLine;

        public SelAddressViewHolder(View itemView) {
            super(itemView);

            imgTab = itemView.findViewById(R.id.img_win_sel_receive_gou);//勾
            tvTitle = itemView.findViewById(R.id.tv_win_sel_receive_address);
            tvAdd = itemView.findViewById(R.id.tv_win_sel_receive_loca);
            viewLine = itemView.findViewById(R.id.view_win_sel_receive_line);
            tvEdit = itemView.findViewById(R.id.tv_win_sel_receive_address_edit);
        }
    }
}
