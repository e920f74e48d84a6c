/*
 * Shows coupon codes as selectable rows and reports selection and pay-label taps to an
 * OnVerifyCouponClickHandler. The context passed to the constructor resolves status text, colors
 * and the pay background. update replaces the list and redraws, and onBindViewHolder copies each
 * CouponCodeBean into its row. The click listeners look the bean up in mList at click time, so
 * they see whatever list update last installed.
 */
package com.brivadex.qm.my.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.netease.nim.uikit.common.util.string.StringUtil;
import com.brivadex.qm.R;
import com.brivadex.qm.my.bean.CouponCodeBean;
import com.brivadex.qm.my.iml.OnVerifyCouponClickHandler;
import com.brivadex.qm.util.PhoneUtil;

import java.util.List;

/**
 * 选择券码Adapter
 */

public class VerifyCouponAdapter extends RecyclerView.Adapter {
    /**
     * Null until update is first called; getItemCount then reports zero rows.
     */
    List<CouponCodeBean> mList;
    Context mContext;
    OnVerifyCouponClickHandler mHandler;

    public VerifyCouponAdapter(Context mContext){
        this.mContext = mContext;
    }

    public void update(List<CouponCodeBean> mDatas){
        this.mList = mDatas;
        notifyDataSetChanged();
    }

    public void setOnVerifyCouponClickListener(OnVerifyCouponClickHandler handler){
        mHandler = handler;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Rows are inflated against the parent for layout params but not attached; RecyclerView
        // attaches them itself.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_busi_verify_coupon, viewGroup, false);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ItemViewHolder holder = (ItemViewHolder) viewHolder;

        // A null entry leaves the recycled row showing its previous bean's texts and listeners.
        CouponCodeBean bean = mList.get(position);
        if (bean != null) {
            String amountStr = String.valueOf(bean.getPayment()) ;
            holder.tvAmount.setText(amountStr);
            holder.tvName.setText( bean.getTitle());
            holder.tvTip.setText(bean.getProductName());
            holder.tvTime.setText(bean.getOrderLatestConsumptionDateTime());
            holder.tvPay.setText(bean.getOrderConsumpStatus(mContext));

            // A full-width colon is appended only when the name is non-empty, so a name of "abc"
            // shows as "abc：" and an empty one shows nothing.
            String name = "";
            if (!StringUtil.isEmpty(bean.getName())){
                name = bean.getName()+"：";
            }
            holder.tvContactName.setText(name);
            holder.tvContactPhone.setText(PhoneUtil.displayPhoneNum(bean.getPhone()));

            // The previous listener is removed first: this holder may have shown another coupon,
            // and setChecked would otherwise fire that old listener and report a selection change
            // the user did not make.
            holder.chb.setOnCheckedChangeListener(null);
            if(bean.isChecked()){
                holder.chb.setChecked(true);
            } else {
                holder.chb.setChecked(false);
            }

            // A consumption status of "2" draws the pay label as gray text on white. Any other
            // value, null included, draws white text on the yellow rounded background.
            if ("2".equals(bean.getOrderConsumptionStatus())){
                holder.tvPay.setTextColor(mContext.getResources().getColor(R.color.gray_ckj));
                holder.tvPay.setBackgroundColor(mContext.getResources().getColor(R.color.white));
            } else {
                holder.tvPay.setTextColor(mContext.getResources().getColor(R.color.white));
                holder.tvPay.setBackground(mContext.getResources().getDrawable(R.drawable.bg_radius_yellow_yuyue));
            }

            // Non-effective coupons hide the checkbox and show the unused label instead, so they
            // cannot be selected from this row.
            if(bean.isEffective()) {
                holder.tvUnused.setVisibility(View.GONE);
                holder.chb.setVisibility(View.VISIBLE);
            } else {
                holder.tvUnused.setVisibility(View.VISIBLE);
                holder.chb.setVisibility(View.GONE);
            }

            // Registered only after the checked state is restored, so restoring it above does not
            // reach onItemSelected.
            holder.chb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    CouponCodeBean bean = mList.get(position);
                    if (mHandler != null) {
                        mHandler.onItemSelected(bean,isChecked);
                    }

                }
            });

           holder. tvPay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CouponCodeBean bean = mList.get(position);
                    if (mHandler != null) {
                        mHandler.onPayClick(bean);
                    }
                }
            });



        }
    }

    @Override
    public int getItemCount() {
        return mList==null?0:mList.size();
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_verify_coupon_amount)
        TextView tvAmount;
        @BindView(R.id.tv_verify_coupon_name)
        TextView tvName;
        @BindView(R.id.tv_verify_coupon_tip)
        TextView tvTip;
        @BindView(R.id.tv_verify_coupon_time)
        TextView tvTime;
        @BindView(R.id.tv_verify_coupon_pay)
        TextView tvPay;
        @BindView(R.id.chb_verify_coupon_sel)
        CheckBox chb;
        @BindView(R.id.tv_verify_coupon_contact_name)
        TextView tvContactName;
        @BindView(R.id.tv_verify_coupon_contact)
        TextView tvContactPhone;
        @BindView(R.id.tv_verify_coupon_unused_bg)
        TextView tvUnused;

        public ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
