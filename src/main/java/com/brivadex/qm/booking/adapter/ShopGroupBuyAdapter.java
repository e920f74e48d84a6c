/*
 * Drives a RecyclerView of a shop's group-buy deals and picks one of two row kinds depending on
 * whether the list has any deals. With a null or empty list it shows a single empty-state row,
 * which displays a per-100 deduction amount from setGroupBuyPingAnInfo and calls onPayNow when
 * tapped. With deals it shows one row per deal followed by a trailing placeholder row. update and
 * setGroupBuyPingAnInfo each replace state and redraw the whole list, and every click reaches the
 * handler only if one has been set.
 */
package com.brivadex.qm.booking.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;
import com.netease.nim.uikit.common.ToastHelper;
import com.brivadex.qm.R;
import com.brivadex.qm.booking.bean.ShopGroupBuyBean;
import com.brivadex.qm.booking.iml.OnShopGroupBuyItemClickHandler;
import com.brivadex.qm.util.MyDoubleUtil;
import com.brivadex.qm.util.MySelfGlideUrl;
import com.brivadex.qm.util.NumberUtil;

import java.math.BigDecimal;
import java.util.List;

public class ShopGroupBuyAdapter     extends RecyclerView.Adapter{

    /**
     * Null until update is called; getItemCount and getItemViewType treat null as empty.
     */
    List<ShopGroupBuyBean> mList;

    private final static int Type_GroupBuy_Nonthing=0;//团购无
    private final static int Type_GroupBuy_Content=1;//有团购

    OnShopGroupBuyItemClickHandler mHandler;
    Context context;

    /**
     * Read only in the empty-state row, and only when canUsePingAn is true.
     */
    BigDecimal pingAnDeduction;
    boolean canUsePingAn;

    public ShopGroupBuyAdapter(Context context) {
        this.context = context;

    }

    /**
     * The adapter keeps this very list, so later changes to it appear only after another notify.
     */
    public void update(List<ShopGroupBuyBean> list){
       this.mList = list;
        notifyDataSetChanged();
    }

    public void setOnShopGroupBuyItemClickListener(OnShopGroupBuyItemClickHandler handler) {
        mHandler=handler;
    }

    /**
     * Both values are stored and every row is redrawn, so the empty-state text picks up the new
     * values.
     */
    public void setGroupBuyPingAnInfo(boolean canUsePingAn,BigDecimal pingAnDeduction){
        this.canUsePingAn=canUsePingAn;
        this.pingAnDeduction=pingAnDeduction;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // The view type alone chooses the layout, and any value other than the content type gets
        // the empty-state layout.
        if (i==Type_GroupBuy_Content) {
            View v =  LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_shop_group_buy, viewGroup, false);
            return new GroupBuyViewHolder(v);
        }else  {
            View v =  LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_shop_group_buy_nothing, viewGroup, false);
            return new GroupBuyNothingViewHolder(v);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // The check is on the type rather than on i, because in the empty state position 0 is the
        // only row.
        if (getItemViewType(i)==Type_GroupBuy_Nonthing){
            GroupBuyNothingViewHolder holder = (GroupBuyNothingViewHolder)viewHolder;
            holder.rlayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mHandler!=null){
                        mHandler.onPayNow();
                    }
                }
            });

            // Because of the short-circuit, the deduction is not read when canUsePingAn is false,
            // so it may be null then; when canUsePingAn is true it must be non-null. A value of
            // zero or less also shows "0".
            if (!canUsePingAn || pingAnDeduction.doubleValue() <=0){//不可用 显示0
                String dataStr = "0";
                holder.tvDikouAmount.setText(context.getString(R.string.per_enouch_100_dikou_pingandou)+dataStr+context.getString(R.string.yuan));
            }else {//可用才显示实际值

                // The deduction is scaled by 100 (for example 0.05 becomes 5.00) and then passed
                // through MyDoubleUtil.formatDouble and NumberUtil.removeDouble0 before it is
                // placed between the two resource strings.
                BigDecimal bigDecimal=pingAnDeduction.multiply(new BigDecimal(100));
                double data=MyDoubleUtil.formatDouble(bigDecimal).doubleValue();

                String dataStr = NumberUtil.removeDouble0(data);
                holder.tvDikouAmount.setText(context.getString(R.string.per_enouch_100_dikou_pingandou)+dataStr+context.getString(R.string.yuan));
            }
            // Returning here skips the deal branch, which casts to the other holder type.
            return;
        }
        final GroupBuyViewHolder mHolder = (GroupBuyViewHolder)viewHolder;

        // With deals the count is size+1, which is at least 2, so index size always becomes the
        // placeholder. For example, 3 deals give count 4, row 3 shows only the placeholder, and
        // mList.get is never called for that row.
        if (i==getItemCount()-1 && getItemCount()>1){//最后一个 显示占位图
            mHolder.rlayoutZhanweitu.setVisibility(View.VISIBLE);
            mHolder.rlayoutMain.setVisibility(View.GONE);
            return;
        }else {
            // Both visibilities are reset because a recycled holder may have shown the placeholder
            // before.
            mHolder.rlayoutMain.setVisibility(View.VISIBLE);
            mHolder.rlayoutZhanweitu.setVisibility(View.GONE);
        }
        final ShopGroupBuyBean bean = mList.get(i);

        if (bean!=null){
            // Clearing any pending Glide request and the drawable stops a recycled row from
            // showing the previous deal's picture, and leaves the icon blank when the deal has no
            // picture.
            Glide.with(context).clear(mHolder.imgIcon);
            mHolder.imgIcon.setImageDrawable(null);
            if (bean.getPicList() !=null && bean.getPicList().isEmpty()==false) {
                if (bean.getPicList().get(0)!=null) {

                    // Only the first picture is used, loaded from its getUrlOfThumb200 URL wrapped
                    // in MySelfGlideUrl.
                    Glide.with(context)
                            .load(new MySelfGlideUrl(bean.getPicList().get(0).getUrlOfThumb200()).MySelfGlideUrl())
                            .into(mHolder.imgIcon);
                }
            }
            mHolder.tvName.setText(bean.getName());
            // getPrice must be non-null, because doubleValue is called on it directly.
            mHolder.tvPrice.setText(NumberUtil.removeDouble0(bean.getPrice().doubleValue()));
            mHolder.tvTime.setText(context.getResources().getString(R.string.term_of_validity) +bean.getGroupBuyInvalidDateTime());
            mHolder.tvMonthSale.setText(context.getString(R.string.month_salse)+" "+bean.getMonthlySales());
            // setFlags replaces all of the paint's flags, so the original price ends up struck
            // through and anti-aliased whether or not the row was recycled.
            mHolder.tvOriginPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            // For an ended deal the overlay is shown and a tap on it shows the reason as a toast;
            // otherwise the overlay is hidden.
            if (bean.isOutDate()){//已结束
                mHolder.rlayoutBg.setVisibility(View.VISIBLE);
                mHolder.rlayoutBg.setOnClickListener(new View.OnClickListener() {//点击弹出TOAST展示目前状态的原因
                    @Override
                    public void onClick(View view) {
                        ToastHelper.showToast(context, bean.getOutDateReason());
                    }
                });
            }else {
                mHolder.rlayoutBg.setVisibility(View.GONE);
            }


           // Listeners are set again on every bind so that each one captures the bean of the
           // current row.
           mHolder.tvQiangGou.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mHandler!=null){
                        mHandler.onQiangGouClick(bean);
                    }
                }
            });


            // rlayout is the row's root view, so this handles any tap on the row that no child
            // view consumes.
            mHolder.rlayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mHandler!=null){
                        mHandler.onItemClick(bean);
                    }
                }
            });


        }

    }

    @Override
    public int getItemCount() {
        // There is always one extra row: 0 deals give 1 empty-state row, and 3 deals give 4 rows
        // with the last one as the placeholder.
        int size = mList==null ? 0 :mList.size();
        return  size== 0 ? 1 : size+1;
    }


    @Override
    public int getItemViewType(int position) {
        // The type depends only on whether there are any deals, so every position, including the
        // placeholder, shares the same type.
        int size = mList==null ? 0 :mList.size();

        if (size>0){
            return Type_GroupBuy_Content;
        }else {
            return Type_GroupBuy_Nonthing;
        }
    }

    /**
     * Holds a deal row. rlayout is the root view cast to RelativeLayout, so the layout's root must
     * be one.
     */
    class GroupBuyViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.rlayout_item_main_shopgroup)
        RelativeLayout rlayoutMain;
        @BindView(R.id.img_item_shop_group_by_icon)
        RoundedImageView imgIcon;

        @BindView(R.id.tv_item_shop_group_by_name)
        TextView tvName;
        @BindView(R.id.tv_item_shop_group_by_intro)
        TextView tvIntro;
        @BindView(R.id.tv_item_shop_group_by_time)
        TextView tvTime;

        @BindView(R.id.tv_shop_group_buy_price)
        TextView tvPrice;
        @BindView(R.id.tv_shop_group_buy_origin_price)
        TextView tvOriginPrice;
        @BindView(R.id.tv_shop_group_buy_zhekou)
        TextView tvZheKou;
        @BindView(R.id.tv_shop_group_buy_month_sale)
        TextView tvMonthSale;

        @BindView(R.id.tv_shop_group_buy_qianggou)
        TextView tvQiangGou;
        @BindView(R.id.rlayout_shop_group_buy_bg)
        RelativeLayout rlayoutBg;//结束的背景
        @BindView(R.id.view_shopgroup_info_zhanweizhi)
        RelativeLayout rlayoutZhanweitu;

        RelativeLayout rlayout;

        public GroupBuyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);

            rlayout=(RelativeLayout)itemView;

        }
    }

    /**
     * Holds the empty-state row, whose root must also be a RelativeLayout because of the cast.
     */
    class GroupBuyNothingViewHolder extends RecyclerView.ViewHolder{

        RelativeLayout rlayout;
        @BindView(R.id.tv_shop_group_buy_no_month_sale)
        TextView tvMonthSale;
        @BindView(R.id.tv_shop_group_buy_no_subtitle)
        TextView tvDikouAmount;//全单可抵度额度

        public GroupBuyNothingViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
            rlayout=(RelativeLayout)itemView;
        }
    }
}
