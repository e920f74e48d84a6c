/*
 * Lists refund reasons as single-select text rows. update() supplies the strings; tapping a row
 * stores it as the selection and reports it to the handler set through setOnReasonSelListener.
 * Every row is then rebound so that only rows equal to the selection are tinted. The selection is
 * kept as the reason text, not as a position.
 */
package com.brivadex.qm.booking.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.netease.nim.uikit.common.util.string.StringUtil;
import com.brivadex.qm.R;
import com.brivadex.qm.booking.iml.OnReasonSelectHandler;

import java.util.List;

public class RefundSelReasonAdapter extends RecyclerView.Adapter {

    Context mContext;
    /**
     * Matched by string equality, so if the list holds duplicate reasons, all of them are
     * highlighted together.
     */
    String selItem;
    List<String> mList;
    OnReasonSelectHandler mHandler;

    public void update(List<String> beans) {
        this.mList = beans;
        notifyDataSetChanged();
    }

    public void setOnReasonSelListener(OnReasonSelectHandler handler) {
        this.mHandler = handler;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The context comes from the parent here, so onBindViewHolder needs a holder to have been
        // created before it reads colours.
        this.mContext = parent.getContext();
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.tv_item_layout, parent, false);
        return new RefundSelReasonViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        RefundSelReasonViewHolder viewHolder = (RefundSelReasonViewHolder) holder;
        viewHolder.tvContent.setText(mList.get(position));
        // A fresh listener is set on every bind so that it captures the position this row is
        // currently bound to.
        viewHolder.tvContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a handler the reason is still stored but nothing is rebound, so the
                // highlight waits for the next refresh.
                selItem = mList.get(position);
                if (mHandler != null) {
                    mHandler.onReasonStr(selItem);
                    notifyDataSetChanged();
                }
            }
        });

        // Both branches set a colour so that a recycled row that was highlighted is reset.
        if (!StringUtil.isEmpty(selItem) && selItem.equals(mList.get(position))) {
            viewHolder.tvContent.setTextColor(mContext.getResources().getColor(R.color.yellow_yuyue));
        } else {
            viewHolder.tvContent.setTextColor(mContext.getResources().getColor(R.color.gray_7c));
        }

    }

    @Override
    public int getItemCount() {
        return (mList == null) ? 0 : mList.size();
    }

    class RefundSelReasonViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_item_content)
        TextView tvContent;

        public RefundSelReasonViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
