/*
 * Drives the outer shop-cart list, with one row per merchant entry (ShopCardInfoBean). Each row
 * holds its own RecyclerView, filled by a fresh ShopCartBigItemAdapter that lists that merchant's
 * goods. update and updateEditStatus replace state and redraw every row, and the edit flag reaches
 * the inner adapters only at bind time. Every inner click or check is forwarded to the one handler
 * set through setOnShopCartClickListener. The handler is looked up when the event fires, so it can
 * be set before or after the rows are bound.
 */
package com.brivadex.qm.booking.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brivadex.qm.R;
import com.brivadex.qm.booking.bean.ShopCardInfoBean;
import com.brivadex.qm.booking.iml.OnBigShopCartHandler;

import java.util.List;

public class ShopCartAdapter extends RecyclerView.Adapter {
    /**
     * Read only in onBindViewHolder, so a change shows only after rows rebind, which
     * updateEditStatus forces.
     */
    boolean isEdit;
    /**
     * Holds the caller's list reference as given; null is allowed and yields zero rows.
     */
    List<ShopCardInfoBean> merchantList;
    Context mContext;
    OnBigShopCartHandler mHandler;

    public ShopCartAdapter(Context c){
        mContext = c;
    }

    /**
     * Redraws all rows with no diffing; passing null empties the list.
     */
    public void update(List<ShopCardInfoBean> merchantList){
        this.merchantList = merchantList;
        notifyDataSetChanged();
    }
    public void updateEditStatus(boolean edit){
        isEdit = edit;
        notifyDataSetChanged();
    }

    public void setOnShopCartClickListener(OnBigShopCartHandler handler){
        mHandler = handler;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_shopcart_big, parent, false);
        return new ShopCartViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ShopCartViewHolder viewHolder = (ShopCartViewHolder) holder;
        // A null entry skips binding, so that row keeps whatever a recycled view last showed.
        ShopCardInfoBean bean = merchantList.get(position);
        if(bean != null){
            // A new layout manager and inner adapter are made on every bind, so a recycled row
            // never keeps the previous merchant's goods or listener.
            viewHolder.recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            ShopCartBigItemAdapter adapter = new ShopCartBigItemAdapter(mContext, isEdit);
            viewHolder.recyclerView.setAdapter(adapter);
            // Each callback checks mHandler when it fires, so events are silently dropped while no
            // handler is set.
            adapter.setOnShopCartClickListener(new OnBigShopCartHandler() {
                @Override
                public void onAddCountClick(ShopCardInfoBean.GoodsInfoBean bean, String merchantId) {
                    if(mHandler != null){
                        mHandler.onAddCountClick(bean, merchantId);
                    }
                }

                @Override
                public void onReduceCountClick(ShopCardInfoBean.GoodsInfoBean bean, String merchantId) {
                    if(mHandler != null){
                        mHandler.onReduceCountClick(bean, merchantId);
                    }
                }

                @Override
                public void onMerchantChecked(ShopCardInfoBean bean, boolean isSelect) {
                    if(mHandler != null){
                        mHandler.onMerchantChecked(bean, isSelect);
                    }
                }

                @Override
                public void onGoodItemChecked(ShopCardInfoBean.GoodsInfoBean bean, ShopCardInfoBean shopCard, boolean isSelect) {
                    if(mHandler != null){
                        mHandler.onGoodItemChecked(bean, shopCard, isSelect);
                    }
                }

                @Override
                public void onGoodItemClick(ShopCardInfoBean bean) {
                    if(mHandler != null){
                        mHandler.onGoodItemClick(bean);
                    }
                }
            });

            // Hands the merchant to the inner adapter, whose rows come from this bean's goods
            // list.
            adapter.update(bean);
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, e.g. before the first update call.
        return merchantList==null?0:merchantList.size();
    }

    class ShopCartViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.recylcerview_item_shopcart)
        RecyclerView recyclerView;

        public ShopCartViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
