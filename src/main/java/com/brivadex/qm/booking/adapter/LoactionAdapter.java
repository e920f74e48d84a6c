/*
 * Shows a list of delivery addresses and routes the taps on each row to one OnEditAddressHandler.
 * update swaps in the list and redraws it. onBindViewHolder fills the name, phone, joined address
 * and default-check icon. On each bind it then attaches four click listeners, for edit, delete,
 * set-default and whole-row tap. The handler is read when a click happens, so it can be set before
 * or after the data arrives, and a tap does nothing while it is null.
 */
package com.brivadex.qm.booking.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brivadex.qm.R;
import com.brivadex.qm.booking.bean.ReceiveAddressBean;
import com.brivadex.qm.booking.iml.OnEditAddressHandler;

import java.util.List;

public class LoactionAdapter extends RecyclerView.Adapter {

    Context mContext;
    /**
     * Null until update runs; getItemCount treats null as an empty list.
     */
    List<ReceiveAddressBean> mList;

    public LoactionAdapter(Context context) {
        this.mContext = context;
    }

    public void update(List<ReceiveAddressBean> list) {
        mList = list;
        notifyDataSetChanged();
    }

    /**
     * Stays null until setOnEditAddressListener is called; every listener checks it when clicked.
     */
    OnEditAddressHandler handler;

    public void setOnEditAddressListener(OnEditAddressHandler listener) {
        this.handler = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated without a parent view.
        View v = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.item_address_manage, null);
        AddressViewHolder holder = new AddressViewHolder(v);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AddressViewHolder addHolder = (AddressViewHolder) holder;
        // The row's bean is read by adapter position, so mList must be non-null and hold at least
        // position + 1 entries.
        ReceiveAddressBean bean = mList.get(position);
        if (bean != null) {
            addHolder.tvName.setText(bean.getName());
            addHolder.tvPhone.setText(bean.getPhone());
            // The five address parts are joined with no separator, so province "P", city "C", area
            // "A", street "S" and address "12" display as "PCAS12".
            addHolder.tvAddress.setText(bean.getProvince() + bean.getCity() + bean.getArea() + bean.getStreet() + bean.getAddress());
            // Both branches set a drawable because a recycled row keeps the check icon of whatever
            // it showed before.
            if (bean.isDefault()) {
                Drawable drawable = mContext.getResources().getDrawable(R.mipmap.nav_check_high);
                addHolder.tvDefault.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            } else {
                Drawable drawable = mContext.getResources().getDrawable(R.mipmap.nav_check_bg);
                addHolder.tvDefault.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            }
        }

        // The listeners are replaced on every bind and capture that bind's position; a click looks
        // up mList.get(position) at the moment it happens.
        addHolder.tvEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (handler != null) {
                    handler.onEditAddress(mList.get(position));
                }
            }
        });
        addHolder.tvDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (handler != null) {
                    ReceiveAddressBean address = mList.get(position);
                    handler.onDelAddress(address);
                }
            }
        });

        // Set-default is forwarded only when the bean captured at bind time is not already the
        // default, so tapping the current default does nothing.
        addHolder.tvDefault.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (handler != null && !bean.isDefault()) {
                    ReceiveAddressBean address = mList.get(position);
                    handler.setDefaultAddress(address);
                }
            }
        });

        // A tap anywhere on the row's main layout is passed on as onItemClick with that row's
        // address.
        addHolder.rlayoutMain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (handler != null) {
                    ReceiveAddressBean address = mList.get(position);
                    handler.onItemClick(address);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    /**
     * Holds the row's views; ButterKnife.bind fills the annotated fields from the item view.
     */
    static class AddressViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_address_manage_name)
        TextView tvName;
        @BindView(R.id.tv_address_manage_phone)
        TextView tvPhone;
        @BindView(R.id.tv_address_manage_location)
        TextView tvAddress;
        @BindView(R.id.chb_item_address_manage_default)
        TextView tvDefault;
        @BindView(R.id.tv_item_address_manage_edit)
        TextView tvEdit;
        @BindView(R.id.tv_item_address_manage_delete)
        TextView tvDel;

        @BindView(R.id.rlayout_item_location)
        RelativeLayout rlayoutMain;


        public AddressViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }

}
