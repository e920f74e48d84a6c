/*
 * Shows the product lines of an order, each with a picture, name, unit price, quantity and an
 * optional checkbox. update() swaps in a list and redraws every row. onBindViewHolder() fills a
 * row from the bean at its position. In select mode, the checkbox shows the bean's checked flag,
 * and a click writes the new state back to the bean and then tells the registered handler. The
 * holder hides the count tab and the divider, and shows or hides the checkbox from the adapter's
 * mode.
 */
package com.brivadex.qm.booking.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.brivadex.qm.R;
import com.brivadex.qm.business.bean.BusiOrderDetailInfoBean;
import com.brivadex.qm.util.MySelfGlideUrl;

import java.util.List;

public class ShopPurOrderAdapter extends RecyclerView.Adapter{
    /**
     * Stored as passed in and null until update() is called; getItemCount() reports 0 while it is
     * null.
     */
    List<BusiOrderDetailInfoBean> mList;
    Context mContext;
    ShopPurOrderAdapter.OnShopPurOrderCheckedClickHandler handler;

    /**
     * Set only by the two-argument constructor and never changed afterwards, so each adapter stays
     * in one mode; the one-argument constructor leaves it false.
     */
    boolean isEditSel;
    public ShopPurOrderAdapter(Context mContext){
        this.mContext = mContext;
    }

    public ShopPurOrderAdapter(Context mContext,boolean isEditSel){
        this.mContext = mContext;
        this.isEditSel = isEditSel;
    }

    public void update(List<BusiOrderDetailInfoBean> mList){
        this.mList = mList;
        notifyDataSetChanged();
    }

    public void setOnCheckClickListener(ShopPurOrderAdapter.OnShopPurOrderCheckedClickHandler handler){
        this.handler = handler;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_shop_purchasing, parent, false);
        return new PurchasingViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        PurchasingViewHolder viewHolder = (PurchasingViewHolder) holder;
        BusiOrderDetailInfoBean orderItemBean = mList.get(position);

        if(orderItemBean!= null){
            // The URL stays empty when the bean has no picture list or an empty one; otherwise
            // only the first picture is used.
            String url = "";

            if(orderItemBean.getProductFirstPicList() != null && !orderItemBean.getProductFirstPicList().isEmpty()){
                url = orderItemBean.getProductFirstPicList().get(0).getUrl();
            }

            Glide.with(mContext).load(new MySelfGlideUrl(url).MySelfGlideUrl())
                    .placeholder(R.mipmap.nav_default_icon)
                    .error(R.mipmap.nav_default_icon)
                    .into(viewHolder.imgIcon);

            // Two decimals in the default locale, e.g. 12.5 becomes "12.50"; some locales print a
            // comma as the separator.
            viewHolder.tvProPrice.setText(String.format("%.2f", orderItemBean.getProductUnitPrice()));

            viewHolder.tvName.setText(orderItemBean.getProductName());
            // Quantity is prefixed with "x", e.g. 3 becomes "x3".
            viewHolder.tvProCount.setText("x"+orderItemBean.getProductQuantity());

            // Both states are set on purpose because holders are recycled. Without the explicit
            // false, a reused row would keep the previous item's tick.
            if(isEditSel){
                if(!orderItemBean.isChecked()){
                    viewHolder.chbEdit.setChecked(false);
                }else {
                    viewHolder.chbEdit.setChecked(true);
                }

                // A new listener is set on every bind and replaces the old one, so a click always
                // acts on the bean now shown in this row. By the time onClick runs, the checkbox
                // has already toggled, so isChecked() gives the new state.
                viewHolder.chbEdit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        orderItemBean.setChecked(viewHolder.chbEdit.isChecked());
                        if(handler!= null){
                            handler.onCheckClicked(orderItemBean);
                        }
                    }
                });
            }
        }
    }

    @Override
    public int getItemCount() {
        return mList == null? 0 : mList.size();
    }

    /**
     * Not static, so the constructor can read the adapter's isEditSel.
     */
    class PurchasingViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.img_item_shop_pur_icon)
        ImageView imgIcon;
        @BindView(R.id.tv_item_shop_pur_name)
        TextView tvName;
        @BindView(R.id.tv_item_shop_pushchasing_count)
        TextView tvProCountTab;
        @BindView(R.id.tv_shop_pur_price)
        TextView tvProCount;
        @BindView(R.id.tv_item_shop_purchasing_price)
        TextView tvProPrice;   //价格
        @BindView(R.id.view_line_shop_pushasing)
        View line;
        @BindView(R.id.chb_item_shop_sel)
        CheckBox chbEdit;

        public PurchasingViewHolder(View view){
            super(view);
            // Must run before the visibility calls below, because it fills the fields those calls
            // use.
            ButterKnife.bind(this,view);

            tvProCountTab.setVisibility(View.GONE);
            line.setVisibility(View.GONE);

            if (isEditSel){
                chbEdit.setVisibility(View.VISIBLE);
            }else {
                chbEdit.setVisibility(View.GONE);
            }
        }
    }

    public interface OnShopPurOrderCheckedClickHandler{
        void onCheckClicked(BusiOrderDetailInfoBean selBean);
    }
}
