/*
 * Shows an order-confirmation list in which row 0 is the delivery address block and each later row
 * is one merchant from the shop-card list, drawn by a nested ConfirmFoodOrderAdapter. Callers push
 * the merchant list, address, pay data, remark, fee and display flag through setters, and most of
 * them call notifyDataSetChanged. onBindViewHolder then copies those shared values into every
 * nested adapter it builds. Address clicks go to the OnConfiOrderClickHandler set with
 * setOnConfirmOrderListener, and remark clicks from nested rows are forwarded to it.
 */
package com.brivadex.qm.booking.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brivadex.qm.R;
import com.brivadex.qm.booking.bean.MerchantPaysBean;
import com.brivadex.qm.booking.bean.ReceiveAddressBean;
import com.brivadex.qm.booking.bean.ShopCardInfoBean;
import com.brivadex.qm.booking.iml.OnConfiOrderClickHandler;
import com.brivadex.qm.booking.ui.LocationActivity;

import java.util.List;

public class ConfirmProOrderAdapter extends RecyclerView.Adapter{

    private static final int Type_Location = 0;

    private static final int Type_ProduceInfo = 1;

    /**
     * Count of fixed rows before the merchant rows, which is only the address row. Merchant i sits
     * at position i + Default_Count.
     */
    private static final int Default_Count = 1;

    Context mContext;

    List<ShopCardInfoBean> merchantList;

    ReceiveAddressBean addressBean;

    OnConfiOrderClickHandler mHandler;

    MerchantPaysBean mMerchantPaysBean;

    /**
     * Display flag handed to every nested adapter at bind time. The nested click handler below
     * flips only its own adapter and leaves this field unchanged.
     */
    boolean isDisplay = false;

    double needPayAmount;

    String remark;

    double mDeliverFee;

    public ConfirmProOrderAdapter(Context context){
        mContext = context;
    }

    public void update(List<ShopCardInfoBean> shopCardInfoBeanList){
        merchantList = shopCardInfoBeanList;

        notifyDataSetChanged();
    }

    public void updateAddress(ReceiveAddressBean addressBean){
        this.addressBean = addressBean;

        notifyDataSetChanged();
    }

    /**
     * needPayAmount is stored next to the pay bean, and both are passed together to each nested
     * adapter when a merchant row binds.
     */
    public void updateMerchantPayBean(MerchantPaysBean merchantPaysBean,double needPayAmount){
        mMerchantPaysBean = merchantPaysBean;
        this.needPayAmount = needPayAmount;
        notifyDataSetChanged();
    }

    /**
     * Unlike the other setters this does not notify, so a new fee shows only once rows bind again.
     */
    public void setDeliverFee(double deliverFee){
        mDeliverFee = deliverFee;
    }

    public void setDisplayStatus(boolean status){
        isDisplay = status;
        notifyDataSetChanged();
    }

    public void setRemark(String remark){
        this.remark = remark;

        notifyDataSetChanged();
    }

    public void setOnConfirmOrderListener(OnConfiOrderClickHandler handler){
        mHandler = handler;
    }

    @Override
    public int getItemViewType(int position) {
        if(position == 0){
            return Type_Location;
        }

        return Type_ProduceInfo;
    }

    @Override
    public int getItemCount() {
        // With no merchant list even the address row is hidden. With 2 merchants the count is 2 +
        // 1 = 3: the address row, then positions 1 and 2.
        if(merchantList == null)
            return 0;

        return merchantList.size() + Default_Count;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder =null;

        // The address row inflates with the parent's context, while merchant rows use mContext.
        if(viewType == Type_Location){
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_conf_order_address, parent, false);

            holder = new LocationViewHolder(view);
        }else{
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_confir_pro_order, parent, false);

            holder = new ConfirmProOrderViewHolder(view);
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The view type decides the cast, so it must agree with getItemViewType or the cast fails.
        if(getItemViewType(position) == Type_Location){
            LocationViewHolder itemHolder = (LocationViewHolder)holder;

            // With an address the filled block shows and the add prompt hides. Without one the
            // reverse holds. Both branches set both visibilities because a recycled holder keeps
            // whatever the last bind left.
            if(addressBean !=null) {
                itemHolder.rlayoutAddress.setVisibility(View.VISIBLE);

                itemHolder.tvAddAddress.setVisibility(View.GONE);

                // 设置姓名，电话，地址名称
                itemHolder.tvName.setText(addressBean.getName());

                itemHolder.tvPhone.setText(addressBean.getPhone());

                // The parts are joined with no separator between them.
                itemHolder.tvAddress.setText(addressBean.getArea() + addressBean.getStreet() + addressBean.getAddress());

                itemHolder.rlayoutAddress.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(mHandler != null){
                            mHandler.onSelectLocationClick();
                        }
                    }
                });

            }else {
                itemHolder.rlayoutAddress.setVisibility(View.GONE);

                itemHolder.tvAddAddress.setVisibility(View.VISIBLE);

                itemHolder.tvAddAddress.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(mHandler != null){
                            mHandler.onAddLocationClick();
                        }
                    }
                });
            }
        }else{
            ConfirmProOrderViewHolder itemHolder = (ConfirmProOrderViewHolder)holder;

            // Minus one skips the address row, so position 1 reads merchant index 0.
            final ShopCardInfoBean merchantBean = merchantList.get(position - 1);

            if(merchantBean !=null){
                List<ShopCardInfoBean.GoodsInfoBean> goodsList = merchantBean.getGoodsList();

                // Each bind builds a fresh layout manager and nested adapter, so the nested list's
                // state is not kept across rebinds.
                itemHolder.recyclerView.setLayoutManager(new LinearLayoutManager(mContext));

                final ConfirmFoodOrderAdapter mAdapter = new ConfirmFoodOrderAdapter(mContext);

                itemHolder.recyclerView.setAdapter(mAdapter);

                // Handles clicks raised inside the nested rows. Display toggles stay local to the
                // nested adapter, while remark clicks go on to the outer handler.
                mAdapter.setOnConfirmOrderListener(new OnConfiOrderClickHandler() {
                    @Override
                    public void onDisplayClick(boolean isDisplay) {
                        mAdapter.setDisplayStatus(!isDisplay);
                    }

                    @Override
                    public void onSelectLocationClick() {
                        Intent intent = new Intent(mContext, LocationActivity.class)
                                .putExtra("SelectAddress","");
                    }

                    @Override
                    public void onAddLocationClick() {
                    }


                    @Override
                    public void onRemarkClick(String remark) {
                        // A null outer handler drops the remark click.
                        if(mHandler != null){
                            mHandler.onRemarkClick(remark);
                        }
                    }

                    @Override
                    public void onDeliveryMethod(String method) {

                    }

                    @Override
                    public void onPingAnSelectChange(boolean isPingAnSelect) {

                    }
                });

                // The fee, remark, display state and pay data set on this adapter are handed on,
                // since the nested rows are the ones that show them.
                mAdapter.setDeliverFee(mDeliverFee);
                mAdapter.setRemark(remark);
                mAdapter.setDisplayStatus(isDisplay);
                mAdapter.updateMerchantPayBean(mMerchantPaysBean, needPayAmount);

                // The goods list is set last, once the fee, remark and pay data above are already
                // in place.
                mAdapter.update(merchantBean,goodsList);
            }
        }

    }

    /**
     * Views of the address row, bound by ButterKnife in the constructor.
     */
    class LocationViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.tv_confirm_order_address_add)
        TextView tvAddAddress;

        @BindView(R.id.rlayout_item_address)
        RelativeLayout rlayoutAddress;

        @BindView(R.id.tv_confirm_food_order_name)
        TextView tvName;

        @BindView(R.id.tv_confirm_food_order_phone)
        TextView tvPhone;

        @BindView(R.id.tv_confirm_food_order_address)
        TextView tvAddress;

        public LocationViewHolder(@NonNull View itemView) {
            super(itemView);

            ButterKnife.bind(this,itemView);
        }
    }

    /**
     * Merchant row, whose only view is the nested list of that merchant's goods.
     */
    public class ConfirmProOrderViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.recyclerview_item_confirm_order)
        RecyclerView recyclerView;

        public ConfirmProOrderViewHolder(@NonNull View itemView) {
            super(itemView);

            ButterKnife.bind(this,itemView);
        }
    }
}
