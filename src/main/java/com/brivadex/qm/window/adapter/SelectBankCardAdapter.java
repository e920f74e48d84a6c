/*
 * Shows a pick list of the user's bank cards under a fixed first row for adding a new card. Row 0
 * is always the add-card header, and row n shows list entry n-1, so the list index is position
 * minus one throughout. Clicks go to the handler set with setOnSelectBankCardClickListener. The
 * header calls onNewBankCardClick, and a card row calls onBankCardClick with the entry and its
 * list index. update swaps the list and redraws every row.
 */
package com.brivadex.qm.window.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.netease.nim.uikit.common.util.string.StringUtil;
import com.brivadex.qm.R;
import com.brivadex.qm.my.bean.PayMethodBean;
import com.brivadex.qm.window.impl.OnBankCardSelectHandler;

import java.util.List;

/**
 * 选择银行卡
 */
public class SelectBankCardAdapter extends RecyclerView.Adapter {

    List<PayMethodBean.UserBankCardPayMethodBean> mList;
    Context mContext;

    /**
     * Number of rows placed before the card entries. getItemCount adds it, so an empty or null
     * list still shows the header.
     */
    private static final int Header_Count = 1;

    public SelectBankCardAdapter(Context context) {
        this.mContext = context;
    }


    /**
     * Keeps the given list reference itself. Null is allowed and leaves only the header row.
     */
    public void update(List<PayMethodBean.UserBankCardPayMethodBean> list) {
        this.mList = list;
        notifyDataSetChanged();
    }

    OnBankCardSelectHandler handler;

    public void setOnSelectBankCardClickListener(OnBankCardSelectHandler handler) {
        this.handler = handler;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        // getItemViewType returns the position, so only position 0 gets type 0 and a header
        // holder; every other position gets a card holder. Both kinds inflate the same row layout.
        if (viewType == 0) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_win_select_bank, parent, false);
            holder = new HeaderViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_win_select_bank, parent, false);
            holder = new BankCardViewHolder(view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (position == 0) {
            HeaderViewHolder headerViewHolder = (HeaderViewHolder) holder;
            headerViewHolder.rlayoutBank.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null != handler) {
                        handler.onNewBankCardClick();
                    }
                }
            });
        } else {
            BankCardViewHolder viewHolder = (BankCardViewHolder) holder;
            // Shifts by the header: position 3 reads mList.get(2).
            PayMethodBean.UserBankCardPayMethodBean bean = mList.get(position - 1);
            if (bean != null) {
                String customName = bean.getCardNo();
                // Card numbers longer than four characters are cut to their last four, so 12345678
                // becomes 5678. Shorter or empty numbers are shown as they are.
                if (!StringUtil.isEmpty(customName) && customName.length() > 4) {
                    customName = customName.substring(customName.length() - 4, customName.length());
                }
                viewHolder.tvName.setText(bean.getBankName() + "（" + customName + "）");
                viewHolder.tvLimit.setText(mContext.getString(R.string.trancation_limit_today));
            }
            viewHolder.rlayoutBank.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The entry is fetched again at click time, so it comes from the list held
                    // then, not the one that was bound.
                    PayMethodBean.UserBankCardPayMethodBean bean = mList.get(position - 1);
                    if (null != handler) {
                        handler.onBankCardClick(bean, position - 1);
                    }
                }
            });
        }


    }

    @Override
    public int getItemCount() {
        int count = mList == null ? 0 : mList.size();
        return count + Header_Count;
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

    class BankCardViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_win_select_bank_close)
        ImageView imgLogo;
        @BindView(R.id.tv_win_select_bank_name)
        TextView tvName;
        @BindView(R.id.tv_win_select_bank_limit)
        TextView tvLimit;
        @BindView(R.id.rlayout_select_bank_card)
        RelativeLayout rlayoutBank;

        public BankCardViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Card rows show only the name text. The logo and the limit view are hidden once, when
            // the holder is created.
            imgLogo.setVisibility(View.GONE);
            tvLimit.setVisibility(View.GONE);
        }
    }

    class HeaderViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.img_win_select_bank_close)
        ImageView imgLogo;
        @BindView(R.id.tv_win_select_bank_name)
        TextView tvName;
        @BindView(R.id.tv_win_select_bank_limit)
        TextView tvLimit;
        @BindView(R.id.rlayout_select_bank_card)
        RelativeLayout rlayoutBank;

        public HeaderViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The header's icon and label are fixed and set once at creation. onBindViewHolder
            // only attaches its click listener.
            tvLimit.setVisibility(View.GONE);
            imgLogo.setImageResource(R.mipmap.nav_add_yellow_card);
            tvName.setText(mContext.getString(R.string.add_new_card_recharge));
        }
    }

}
