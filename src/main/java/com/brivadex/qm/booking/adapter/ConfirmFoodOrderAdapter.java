/*
 * Feeds the confirm-order list: food rows for the cart items, an optional expand/collapse row, and
 * one closing bottom row with the delivery fee, the remark and the PingAn checkbox. update,
 * updateAddress, updateMerchantPayBean, setRemark and setDisplayStatus store their data and redraw
 * every row. setDeliverFee and setOnConfirmOrderListener only store their values. getItemCount and
 * getItemViewType work out the row layout from the size of mList and from isDisplay, and
 * onBindViewHolder fills each row according to that type. Taps and checkbox changes go to the
 * OnConfiOrderClickHandler; the adapter itself never changes its own state in response.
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
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.brivadex.qm.R;
import com.brivadex.qm.booking.bean.MerchantPaysBean;
import com.brivadex.qm.booking.bean.ReceiveAddressBean;
import com.brivadex.qm.booking.bean.ShopCardInfoBean;
import com.brivadex.qm.booking.iml.OnConfiOrderClickHandler;
import com.brivadex.qm.booking.util.DisplayPingAnInfoUtil;
import com.brivadex.qm.util.MySelfGlideUrl;
import com.brivadex.qm.util.TxtUtil;

import java.math.BigDecimal;
import java.util.List;

/**
 * 确定订单页的商品适配
 */
public class ConfirmFoodOrderAdapter extends RecyclerView.Adapter {

    /**
     * Used for Glide requests and string resources while binding.
     */
    Context mContext;
    private static final int Type_Food = 1;
    private static final int Type_Line = 2;
    private static final int Type_Bottom = 3;
    /**
     * Number of food rows shown while collapsed; in that state it is also the position of the
     * expand row.
     */
    private static final int Default_Display_Sum = 2;
    /**
     * One extra row: counted for the bottom row, and in expanded mode with more than two items
     * again for the collapse row.
     */
    private static final int Default_Count = 1;

    double mDeliverFee;
    String remark;

    List<ShopCardInfoBean.GoodsInfoBean> mList;
    /**
     * Only setDisplayStatus changes this value, and the change redraws the list.
     */
    boolean isDisplay = false; // 默认不展开
    ReceiveAddressBean addressBean; //收货地址信息
    ShopCardInfoBean mShopCardInfoBean;
    OnConfiOrderClickHandler mHandler;
    MerchantPaysBean mMerchantPaysBean;
    /**
     * Passed to DisplayPingAnInfoUtil as the base for the deduction amount and count shown in the
     * bottom row.
     */
    double needPayAmount;

    public ConfirmFoodOrderAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * A null list counts as empty in getItemCount and getItemViewType, which leaves only the
     * bottom row.
     */
    public void update(ShopCardInfoBean info, List<ShopCardInfoBean.GoodsInfoBean> list) {
        this.mShopCardInfoBean = info;
        this.mList = list;
        notifyDataSetChanged();
    }

    public void updateAddress(ReceiveAddressBean addressBean){
        this.addressBean = addressBean;
        notifyDataSetChanged();
    }

    public void updateMerchantPayBean(MerchantPaysBean bean, double needPayAmount){
        this.mMerchantPaysBean = bean;
        this.needPayAmount = needPayAmount;
        notifyDataSetChanged();
    }

    /**
     * There is no notifyDataSetChanged here, so a new fee appears only when the bottom row is next
     * bound, for example after a later setRemark or update call.
     */
    public void setDeliverFee(double fee){
        this.mDeliverFee = fee;
    }

    public void setDisplayStatus(boolean isDisplay) {
        this.isDisplay = isDisplay;
        notifyDataSetChanged();
    }

    public void setRemark(String remarks){
        this.remark = remarks;
        notifyDataSetChanged();
    }

    public void setOnConfirmOrderListener(OnConfiOrderClickHandler handler){
        this.mHandler = handler;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // An unknown viewType returns null.
        RecyclerView.ViewHolder holder = null;
        if (viewType == Type_Food) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_confir_order_food, parent, false);
            holder = new FoodViewHolder(view);
        } else if (viewType == Type_Line) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_confir_order_more, parent, false);
            holder = new LineViewHolder(view);
        } else if (viewType == Type_Bottom) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_confir_order_bottom, parent, false);
            holder = new BottomViewHolder(view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Each branch casts holder to the class that onCreateViewHolder built for the same type.
        if (getItemViewType(position) == Type_Food) {
            FoodViewHolder foodViewHolder = (FoodViewHolder) holder;
            // Food rows always take positions 0 to n-1, ahead of the line and bottom rows, so the
            // position is also the index into mList.
            ShopCardInfoBean.GoodsInfoBean bean = mList.get(position);

            // Only the first row shows the shop header with the merchant name. Both visibility
            // states are set because holders are reused between positions.
            if (position > 0) {
                foodViewHolder.layoutShop.setVisibility(View.GONE);
            } else if(position == 0){
                foodViewHolder.layoutShop.setVisibility(View.VISIBLE);
                foodViewHolder.tvShopName.setText(mShopCardInfoBean.getMerchantName());
            }

            if (bean != null) {
                if(bean.getPicList() != null  && bean.getPicList().size() > 0){
                    Glide.with(mContext)
                            .load(new MySelfGlideUrl(bean.getPicList().get(0).getUrlOfThumb200()).MySelfGlideUrl())
                            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                            .error(R.mipmap.nac_default_pic_gray)
                            .into(foodViewHolder.imgIcon);
                } else {
                    // Clearing cancels any Glide load still pending from the holder's previous
                    // item; otherwise that load would replace the default image when it finished.
                    Glide.with(mContext).clear(foodViewHolder.imgIcon);
                    foodViewHolder.imgIcon.setImageResource(R.mipmap.nac_default_pic_gray);
                }

                foodViewHolder.tvName.setText(bean.getProductName());
                foodViewHolder.tvVaule.setText("");
                foodViewHolder.tvFoodCount.setText("X" + bean.getProductQuantity());
                // The line total is unit price times quantity, for example 12.50 × 3 = 37.50,
                // formatted to two decimals before replacePrice.
                BigDecimal pricdDec = bean.getPrice().multiply(new BigDecimal(bean.getProductQuantity()));
                foodViewHolder.tvPrice.setText(TxtUtil.replacePrice(String.format("%.2f",pricdDec)));
            }
        } else if (getItemViewType(position) == Type_Line) {
            LineViewHolder lineViewHolder = (LineViewHolder) holder;
            // The label names what a tap will do: when expanded it shows the collapse text with an
            // up arrow, and when collapsed the "more" text with a down arrow.
            if (isDisplay) {
                lineViewHolder.tvDisplayTip.setText(mContext.getString(R.string.undisplay));
                lineViewHolder.imgArrow.setImageResource(R.mipmap.arrow_gray_top_little);
            } else {
                lineViewHolder.tvDisplayTip.setText(mContext.getString(R.string.display_more));
                lineViewHolder.imgArrow.setImageResource(R.mipmap.arrow_gray_down_little);
            }
            lineViewHolder.tvDisplayTip.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(mHandler != null) {
                        // Passes the current state, not the new one. The adapter does not flip
                        // isDisplay, so the handler must call setDisplayStatus for the list to
                        // change.
                        mHandler.onDisplayClick(isDisplay);
                    }
                }
            });
        } else if (getItemViewType(position) == Type_Bottom) {
            BottomViewHolder bottomViewHolder = (BottomViewHolder) holder;
            bottomViewHolder.tvRemark.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(mHandler != null && mShopCardInfoBean != null){
                        // Only the merchant id is passed; the remark text comes back later through
                        // setRemark.
                        mHandler.onRemarkClick(mShopCardInfoBean.getMerchantId());
                    }
                }
            });

            // String.valueOf uses Java's default rendering of a double, for example 5 becomes
            // "5.0", not the two-decimal format used for prices.
            bottomViewHolder.tvSendPrice.setText(String.valueOf(mDeliverFee));

            bottomViewHolder.tvRemark.setText(remark);

            if(mMerchantPaysBean != null && mMerchantPaysBean.isCanUsedPingAnd()){
                bottomViewHolder.chbSelectPingAn.setVisibility(View.VISIBLE);
                // The deduction amount and the count come from the same merchant bean and
                // needPayAmount, so the two figures in the label match each other.
                double dkAmount = DisplayPingAnInfoUtil.getDikouAmount(mMerchantPaysBean, new BigDecimal(needPayAmount)).doubleValue();
                int dikouCount = DisplayPingAnInfoUtil.getDikouPinAndouCount(mMerchantPaysBean, new BigDecimal(needPayAmount));
                bottomViewHolder.chbSelectPingAn.setText(mContext.getString(R.string.used_pinandou_can_youhui, dikouCount, TxtUtil.replacePrice(String.format("%.2f", dkAmount))));
            } else {
                bottomViewHolder.chbSelectPingAn.setVisibility(View.GONE);
                // The listener from this holder's previous bind is still attached at this point,
                // so unchecking here can send false to the handler before the listener is replaced
                // below.
                bottomViewHolder.chbSelectPingAn.setChecked(false);
            }
            // A new listener is set on every bind, replacing the one from the holder's previous
            // use.
            bottomViewHolder.chbSelectPingAn.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if(mHandler != null){
                        mHandler.onPingAnSelectChange(isChecked);
                    }
                }
            });

        }
    }

    /**
     * The last position is always the bottom row. With fewer than two items, every other row is
     * food. Collapsed, position 2 is the line row; with exactly two items, position 2 is already
     * the bottom row and was caught above. Expanded, the line row sits at position size, but only
     * when there are more than two items. With five items, expanded gives rows 0–4 food, 5 line, 6
     * bottom; collapsed gives 0–1 food, 2 line, 3 bottom.
     */
    @Override
    public int getItemViewType(int position) {
        int size = mList == null ? 0 : mList.size();
        if(position == getItemCount() - 1){
            return Type_Bottom;
        } else if (size < 2) {
           return Type_Food;
        } else {
            if(isDisplay){
                if(size > 2 && position == size){
                    return Type_Line;
                }
            } else {
                if(Default_Display_Sum == position){
                    return Type_Line;
                }
            }
            return Type_Food;
        }
    }

    /**
     * Adds the bottom row to getFoodSize's result, and one more for the collapse row when expanded
     * with more than two items. Collapsed with more than two items, getFoodSize already counts two
     * food rows plus the line row, so the total is 4. With two items the total is 3; with none it
     * is 1.
     */
    @Override
    public int getItemCount() {
        int count = getFoodSize(isDisplay); //产品数量
        if(count > Default_Display_Sum){
            if(isDisplay){
                count = count + Default_Count + 1;
            } else {
                count = count + Default_Count;
            }
        } else {
            count = count + Default_Count;
        }
        return count;
    }

    /**
     * Counts every row above the bottom row, except that in the expanded case with more than two
     * items getItemCount adds the collapse row itself.
     */
    private int getFoodSize(boolean isDisplay) {
        int count = mList == null ? 0 : mList.size();
        if(count <= Default_Display_Sum) {
            return count;
        } else {
            if(isDisplay){
                return count;
            } else {
                return Default_Display_Sum + Default_Count;
            }
        }
    }

    class FoodViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_confir_order_food_icon)
        ImageView imgIcon;
        @BindView(R.id.tv_confir_order_food_name)
        TextView tvName;
        @BindView(R.id.tv_confir_order_food_con)
        TextView tvVaule;
        @BindView(R.id.tv_confir_order_price)
        TextView tvPrice;
        @BindView(R.id.tv_confir_order_food_count)
        TextView tvFoodCount;

        @BindView(R.id.layout_confir_order_food_shop)
        LinearLayout layoutShop;
        @BindView(R.id.tv_confir_order_shop_name)
        TextView tvShopName;

        public FoodViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    class LineViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_confirm_order_display)
        TextView tvDisplayTip;
        @BindView(R.id.img_confirm_order_display_arrow)
        ImageView imgArrow;

        public LineViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    class BottomViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_confir_order_info_send_price)
        TextView tvSendPrice;
        @BindView(R.id.tv_confir_order_info_takepackage_price)
        TextView tvTakePackPrice;
        @BindView(R.id.tv_confir_order_info_remarks)
        TextView tvRemark;
        @BindView(R.id.chb_confir_order_select_dikou)
        CheckBox chbSelectPingAn;

        public BottomViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Formats the label with zero for both values, so the checkbox has text before any
            // bind supplies real figures; a bind where PingAn is unavailable hides the box
            // instead.
            chbSelectPingAn.setText(mContext.getString(R.string.used_pinandou_can_youhui, 0, 0));
        }
    }
}
