/*
 * Fills the inner list of one merchant's goods inside a shop-cart row. update takes the merchant
 * bean and shows its goods list. Each bound row writes the merchant header (shown only on the
 * first row), both checkboxes, the availability state, the image, the name, a line total and the
 * quantity. User actions are not applied here: taps and check changes go to OnBigShopCartHandler
 * with the goods item and the merchant, and the caller must change the beans and then rebind.
 */
package com.brivadex.qm.booking.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.makeramen.roundedimageview.RoundedImageView;
import com.brivadex.qm.R;
import com.brivadex.qm.booking.bean.ShopCardInfoBean;
import com.brivadex.qm.booking.iml.OnBigShopCartHandler;
import com.brivadex.qm.util.MySelfGlideUrl;

import java.util.List;

public class ShopCartBigItemAdapter extends RecyclerView.Adapter {

    Context mContext;
    /**
     * Replaced only when update gets a non-null bean, so update(null) leaves the old list in
     * place.
     */
    List<ShopCardInfoBean.GoodsInfoBean> mList;
    ShopCardInfoBean mShopCardInfoBean;
    /**
     * Fixed for this adapter's life; ShopCartAdapter makes a new adapter on each bind to pass a
     * new value.
     */
    boolean isEdit;

    OnBigShopCartHandler mHandler;


    public ShopCartBigItemAdapter(Context c, boolean edit){
        mContext = c;
        isEdit = edit;
    }

    /**
     * Triggers a full redraw; the goods list is read from the bean as it is, not copied.
     */
    public void update(ShopCardInfoBean bean){
        mShopCardInfoBean = bean;
        if(mShopCardInfoBean != null){
            mList = bean.getGoodsList();
        }
        notifyDataSetChanged();
    }

    public void setOnShopCartClickListener(OnBigShopCartHandler handler){
        mHandler = handler;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with the context passed to the constructor rather than the parent's.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_busi_shopcart, parent, false);
        return new ShopCartItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        ShopCartItemViewHolder viewHolder = (ShopCartItemViewHolder) holder;
        ShopCardInfoBean.GoodsInfoBean bean = mList.get(position);
        // A row with no goods item or no merchant is left as the recycled view last showed it.
        if(bean != null && mShopCardInfoBean != null){

            viewHolder.tvShopName.setText(mShopCardInfoBean.getMerchantName());

            // Shows the merchant header and divider only above the first item, so a merchant with
            // three goods shows its name once, on row 0.
            if(position == 0){
                viewHolder.rlayoutShopName.setVisibility(View.VISIBLE);
                viewHolder.vLine.setVisibility(View.VISIBLE);
            } else {
                viewHolder.vLine.setVisibility(View.GONE);
                viewHolder.rlayoutShopName.setVisibility(View.GONE);
            }

            // Listeners are removed before setChecked so that restoring a recycled row's state
            // does not report a change to the handler; new listeners are attached further down.
            viewHolder.chbShop.setOnCheckedChangeListener(null);
            viewHolder.chbGood.setOnCheckedChangeListener(null);
            if(mShopCardInfoBean.isChecked()){
                viewHolder.chbShop.setChecked(true);
            } else {
                viewHolder.chbShop.setChecked(false);
            }

            if(bean.isChecked()){
                viewHolder.chbGood.setChecked(true);
            } else {
                viewHolder.chbGood.setChecked(false);
            }

            // There are three cases. A displayable item hides the overlay and shows both
            // checkboxes. A hidden item in edit mode shows the overlay but keeps the checkboxes,
            // so it can still be ticked. A hidden item outside edit mode shows the overlay and the
            // not-used label and hides both checkboxes.
            if(bean.isDisplay() || isEdit){

                if(bean.isDisplay()){
                    viewHolder.viewNoClick.setVisibility(View.GONE);
                } else {
                    viewHolder.viewNoClick.setVisibility(View.VISIBLE);
                }
                viewHolder.chbShop.setVisibility(View.VISIBLE);
                viewHolder.tvNoUsed.setVisibility(View.GONE);
                viewHolder.chbGood.setVisibility(View.VISIBLE);

            } else {
                viewHolder.viewNoClick.setVisibility(View.VISIBLE);
                viewHolder.chbShop.setVisibility(View.GONE);
                viewHolder.tvNoUsed.setVisibility(View.VISIBLE);
                viewHolder.chbGood.setVisibility(View.GONE);
            }

            // Loads the first picture's thumbnail when the list has a non-null first entry, and
            // falls back to the default icon if the load fails.
            if(bean.getPicList() != null && !bean.getPicList().isEmpty() && bean.getPicList().get(0) != null){
                String url = bean.getPicList().get(0).getUrlOfThumb200();
                Glide.with(mContext).load(new MySelfGlideUrl(url).MySelfGlideUrl())
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                        .error(R.mipmap.nav_default_icon).into(viewHolder.imgIcon);
            } else {
                // Clearing cancels any Glide request still pending on this recycled view, so an
                // older image cannot replace the default icon later.
                Glide.with(mContext).clear(viewHolder.imgIcon);
                viewHolder.imgIcon.setImageResource(R.mipmap.nav_default_icon);
            }

            viewHolder.tvName.setText(bean.getProductName());

            // Shows the line total, not the unit price: a price of 12.5 and a quantity of 3 give
            // "37.50". Formatting uses the default locale, so the separator may be a comma.
            viewHolder.tvPrice.setText(String.format("%.2f", bean.getPrice().doubleValue() * bean.getProductQuantity()));

            viewHolder.tvSelectCount.setText(String.valueOf(bean.getProductQuantity()));

            viewHolder.tvSubContent.setText(bean.getValueStr());

            // These listeners capture the goods item for this position; rebinding replaces them,
            // so a recycled row acts on its current item.
            viewHolder.imgAdd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    if(mHandler != null){
                        mHandler.onAddCountClick(bean, mShopCardInfoBean.getMerchantId());
                    }
                }
            });

            viewHolder.imgReduce.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    if(mHandler != null){
                        mHandler.onReduceCountClick(bean, mShopCardInfoBean.getMerchantId());
                    }
                }
            });

            // Fires only on user changes after this point, because the state was set while the
            // listener was detached.
            viewHolder.chbShop.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    if(mHandler != null){
                        mHandler.onMerchantChecked(mShopCardInfoBean, b);
                    }
                }
            });

            viewHolder.chbGood.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    if(mHandler != null){
                        mHandler.onGoodItemChecked(bean, mShopCardInfoBean, b);
                    }
                }
            });

            // A tap on the row body passes the merchant bean, not the goods item.
            viewHolder.layoutMain.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(mHandler != null){
                        mHandler.onGoodItemClick(mShopCardInfoBean);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // Empty until update gives a merchant with a non-null goods list.
        return mList==null?0:mList.size();
    }

    public class ShopCartItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.layout_busi_shopcart_good)
        LinearLayout layoutMain;

        @BindView(R.id.rlayout_item_shopcart_shop)
        RelativeLayout rlayoutShopName;
        @BindView(R.id.chb_busi_shop_cart_shop)
        CheckBox chbShop;
        @BindView(R.id.tv_shop_cart_shopname)
        TextView tvShopName;
        @BindView(R.id.view_shopcart_line)
        View vLine;

        @BindView(R.id.chb_busi_shopcart)
        CheckBox chbGood;
        @BindView(R.id.img_busi_shopcart_icon)
        RoundedImageView imgIcon;
        @BindView(R.id.tv_busi_shopcart_name)
        TextView tvName;
        @BindView(R.id.tv_busi_shopcart_title)
        TextView tvSubContent;
        @BindView(R.id.tv_shop_cart_price)
        TextView tvPrice;

        @BindView(R.id.img_shop_info_item_reduce)
        ImageView imgReduce;
        @BindView(R.id.tv_shop_info_item_select_count)
        TextView tvSelectCount;
        @BindView(R.id.img_shop_info_item_add)
        ImageView imgAdd;

        @BindView(R.id.view_shop_cart_unused)
        RelativeLayout viewNoClick;
        @BindView(R.id.tv_shop_cart_noused)
        TextView tvNoUsed;

        public ShopCartItemViewHolder(View view) {
            super(view);
            ButterKnife.bind(this,view);
        }
    }
}
