/*
 * Shows bank cards in a RecyclerView, one row per BankInfoBean with bank name and card number. The
 * list comes from update and the click callback from setOnBankCardClickListener; tapping a row
 * passes its bean and position to that callback. Rows are inflated from item_bank_card_list and
 * their views are bound through ButterKnife.
 */
package com.brivadex.qm.my.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brivadex.qm.R;
import com.brivadex.qm.booking.iml.OnBankCardItemClickHandler;
import com.brivadex.qm.my.bean.BankInfoBean;

import java.util.List;

public class BankCardListAdapter extends RecyclerView.Adapter<BankCardListAdapter.BankCardViewHolder> {
    List<BankInfoBean> mList;
    OnBankCardItemClickHandler handler;//点击回调

    public void update(List<BankInfoBean> mList) {
        this.mList = mList;
        notifyDataSetChanged();
    }

    public void setOnBankCardClickListener(OnBankCardItemClickHandler handler) {
        this.handler = handler;
    }

    @Override
    public BankCardViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_bank_card_list, parent, false);
        return new BankCardViewHolder(view);
    }

    @Override
    public void onBindViewHolder(BankCardViewHolder holder, int position) {
        // Assumes update has supplied a list; getItemCount reports zero while it is null, so no
        // bind is requested then.
        BankInfoBean bean = mList.get(position);

        // A null entry leaves the row's text as the recycled holder last had it.
        if (bean != null) {
            holder.tvBankName.setText(bean.getBankName());//银行名称
            holder.tvCardNumber.setText(bean.getCardNo());//银行卡号
        }

        //点击
        holder.rlayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The bean is read again at click time, from whatever list the adapter holds then.
                BankInfoBean bankInfoBean = mList.get(position);
                // With no listener set, taps do nothing.
                if (handler != null) {
                    handler.onBankCardClick(bankInfoBean,position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    class BankCardViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_bank_card_list_name)
        TextView tvBankName;
        @BindView(R.id.tv_bank_card_list_number)
        TextView tvCardNumber;
        @BindView(R.id.rlayout_item_bank_card_list)
        RelativeLayout rlayout;

        public BankCardViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }
}
