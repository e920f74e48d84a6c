/*
 * Lists merchants by name for picking a shop. The current selection is drawn in white and the rest
 * in gray_c0c1, and owner entries get a bracketed shoper label before the name. update replaces
 * the list and updateCurSel replaces the selection, and each redraws all rows. A tap on a name
 * passes that merchant to the handler, if one is set.
 */
package com.brivadex.qm.business.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brivadex.qm.R;
import com.brivadex.qm.business.bean.MerchantListBean;
import com.brivadex.qm.business.impl.OnShopNameSelHandler;

import java.util.List;

public class ShopNameSelAdapter extends RecyclerView.Adapter {

    Context context;
    List<MerchantListBean> mList;
    OnShopNameSelHandler handler;
    MerchantListBean selBean;

    public void update(List<MerchantListBean> list) {
        this.mList = list;
        notifyDataSetChanged();
    }

    public void updateCurSel(MerchantListBean bean) {
        this.selBean = bean;
        notifyDataSetChanged();
    }

    public void setOnShopNameClickListener(OnShopNameSelHandler handler) {
        this.handler = handler;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The context is captured here and used later in onBindViewHolder for strings and colors,
        // so binding depends on a holder having been created first.
        context = parent.getContext();
        View rootView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_busi_mana_shopname, parent, false);
        return new NameViewHolder(rootView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        NameViewHolder viewHolder = (NameViewHolder) holder;
        final MerchantListBean bean = mList.get(position);
        if (bean == null)
            return;

        if (bean.isBoos()) {
            // For an owner entry the text reads "(" plus the shoper string plus ")" followed by
            // the merchant name.
            viewHolder.tvName.setText("("+context.getString(R.string.shoper)+")"+bean.getMerchantName());
        } else {
            viewHolder.tvName.setText(bean.getMerchantName());
        }

        // Selection is matched by merchant id, not object identity, so a bean from a fresh list
        // still highlights. getMerchantId must be non-null for each row.
        if (selBean != null && bean.getMerchantId().equals(selBean.getMerchantId())) {
            viewHolder.tvName.setTextColor(context.getResources().getColor(R.color.white));
        } else {
            viewHolder.tvName.setTextColor(context.getResources().getColor(R.color.gray_c0c1));
        }

        viewHolder.tvName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the bean captured at this bind. A later rebind of the row attaches a new
                // listener carrying the new merchant.
                if (handler != null)
                    handler.onShopNameClick(bean);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    class NameViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_item_shop_name)
        TextView tvName;

        public NameViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }
    }
}
