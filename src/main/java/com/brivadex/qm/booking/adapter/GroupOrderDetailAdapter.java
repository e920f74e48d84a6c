/*
 * Shows one group-buy order as a vertical list of rows: a header with product, QR code and refund
 * controls, an optional package-contents row, one row per other-content section, and a footer with
 * the order number and amounts. The update methods store order, group-buy, merchant and QR data in
 * fields, and each calls notifyDataSetChanged, so they may arrive in any order and every row binds
 * behind null checks. getItemCount, getItemViewType and the other-content index in
 * onBindViewHolder all derive positions from two facts: whether goods exist and how many
 * other-content sections there are. Header taps are forwarded to the handler set by
 * setOnGroupBuyOrderDetailClickListener.
 */
package com.brivadex.qm.booking.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.jrmf360.normallib.base.utils.StringUtil;
import com.jrmf360.normallib.base.utils.ToastUtil;
import com.makeramen.roundedimageview.RoundedImageView;
import com.mob.tools.utils.Strings;
import com.brivadex.qm.R;
import com.brivadex.qm.booking.bean.ShopGroupBuyBean;
import com.brivadex.qm.booking.bean.ShopGroupBuyDetailBean;
import com.brivadex.qm.booking.iml.OnGroupBuyOrderDetailHandler;
import com.brivadex.qm.business.bean.BusiOrderDetailInfoBean;
import com.brivadex.qm.my.bean.BusinessInfoBean;
import com.brivadex.qm.my.bean.OrderInfoBean;
import com.brivadex.qm.util.MySelfGlideUrl;
import com.brivadex.qm.util.NumberUtil;
import com.brivadex.qm.util.PhoneUtil;
import com.brivadex.qm.util.SpaceItemDecorationRecyclerView;
import com.brivadex.qm.util.TxtUtil;

import java.util.List;

/***
 * 团购订单详情adapter
 * */
public class GroupOrderDetailAdapter extends RecyclerView.Adapter {

    /**
     * Row layout: position 0 is the order header and position 1 is the package content when goods
     * exist. The last position is the order footer. Every position in between is one "other
     * content" section.
     */
    private final int Type_GroupBuy_Order_Header = 0;
    /**
     * These type values must stay distinct, because onCreateViewHolder picks a layout by them and
     * treats any value other than header, content and footer as other content.
     */
    private final int Type_GroupBuy_Order_Content = 1;
    private final int Type_GroupBuy_Order_OtherCon = 2;
    private final int Type_GroupBuy_Order_EndCon = 3;
    /**
     * Rows present even with no group-buy data, the header and the footer, so the list always has
     * at least two rows.
     */
    private final int Type_GroupBuy_Default_Count = 2;

    Context context;
    /**
     * One decoration instance is built in the constructor and shared by every nested list; each
     * holder adds it once when created, not on each bind, so spacing does not stack as rows are
     * rebound.
     */
    SpaceItemDecorationRecyclerView spaceItemDecor;

    /*子订单数*/
    int orderGoodsCount;
    //待使用(最新)的订单数目
    int waitOrderUseCount;
    //订单商品总额
    double productTotalPrice;
    //订单支付总额
    double payAmount;

    //当前子订单
    BusiOrderDetailInfoBean mBusiOrderDetailInfoBean;
    //订单信息
    OrderInfoBean mOrderInfoBean;
    //团购信息
    ShopGroupBuyBean mGroupBuyBean;
    //商户信息
    BusinessInfoBean mBusinessInfoBean;

    /**
     * Code string from updateQrCode; when it is non-empty it replaces the order number shown under
     * the QR image.
     */
    String qrCodeNumber;
    /**
     * QR image from updateQrCode; while it is null the header's image view is left as it was.
     */
    Bitmap bitmap = null;

    /**
     * Receives header taps; each listener checks it for null at tap time, so it may be set after
     * rows are bound.
     */
    OnGroupBuyOrderDetailHandler mHandler;

    /**
     * Reads the spacing dimension once through the context's resources, so the context must be
     * usable at construction.
     */
    public GroupOrderDetailAdapter(Context context) {
        this.context = context;
        int pixelOffset =context.getResources().getDimensionPixelOffset(R.dimen.recyclerview_decoration_20dp);
        spaceItemDecor = new SpaceItemDecorationRecyclerView(pixelOffset);

    }

    /**
     * 更新子订单信息
     * @param busiOrderDetailInfoBean
     */
    public void updateOrderInfo(BusiOrderDetailInfoBean busiOrderDetailInfoBean,
                                int orderGoodCountNum, double productTotalPrice, OrderInfoBean orderInfoBean){
        this.mBusiOrderDetailInfoBean = busiOrderDetailInfoBean;
        this.mOrderInfoBean = orderInfoBean;
        this.orderGoodsCount = orderGoodCountNum;
        this.productTotalPrice = productTotalPrice;
        // A null order leaves payAmount at its earlier value rather than resetting it to zero.
        if(orderInfoBean != null){
            payAmount = orderInfoBean.getPayment();
        }

        // Must run after mOrderInfoBean is assigned above, because the count is taken from that
        // order's child list.
        countWaitUseOrders();

        // The header and the footer both read these values, so every row is rebound.
        notifyDataSetChanged();
    }

    /***
     * 更新团购商品信息
     * */
    public void updateGroupBuyBean(ShopGroupBuyBean groupBuyBean){
        this.mGroupBuyBean = groupBuyBean;
        // The row count depends on this bean, because goods add the package row and sections add
        // rows, so a full refresh is needed rather than a single row change.
        notifyDataSetChanged();
    }

    /**
     * 更新商家信息
     * @param businessInfoBean
     */
    public void updateBusinessInfo(BusinessInfoBean businessInfoBean){
        this.mBusinessInfoBean = businessInfoBean;
        // Only the header reads the merchant address, but every row is rebound.
        notifyDataSetChanged();
    }

    /**
     * Both values are shown only inside the header branch guarded by the current child order, so
     * they appear once updateOrderInfo has supplied one.
     */
    public void updateQrCode(Bitmap qrBitMap, String qrNumber){
        this.bitmap = qrBitMap;
        this.qrCodeNumber = qrNumber;
        notifyDataSetChanged();
    }

    /***
     * 页面监听
     * */
    public void setOnGroupBuyOrderDetailClickListener(OnGroupBuyOrderDetailHandler handler){
        this.mHandler = handler;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Maps each view type to its layout; type 2 and any value not matched above fall to the
        // other-content layout.
        if(viewType == Type_GroupBuy_Order_Header){
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_group_buy_order_detail_header, parent, false);
            GroupOrderHeadViewHolder viewHolder = new GroupOrderHeadViewHolder(itemView);
            return viewHolder;
        }
        else if(viewType == Type_GroupBuy_Order_Content){
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_part_group_buy_content, parent, false);
            ContentViewHolder viewHolder = new ContentViewHolder(itemView);
            return viewHolder;
        }else if(viewType == Type_GroupBuy_Order_EndCon){
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_group_buy_order_detail_endinfo, parent, false);
            EndInfoViewHolder viewHolder = new EndInfoViewHolder(itemView);
            return viewHolder;
        }
        else {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_part_group_buy_other_content, parent, false);
            OtherContentViewHolder viewHolder = new OtherContentViewHolder(itemView);
            return viewHolder;
        }
    }

    @Override
    public void onBindViewHolder(final @NonNull RecyclerView.ViewHolder holder, int position) {
        // The header needs the current child order; without it only the merchant address below is
        // filled.
        if(getItemViewType(position) == Type_GroupBuy_Order_Header){
            GroupOrderHeadViewHolder orderHeadHolder = (GroupOrderHeadViewHolder)holder;
            if(mBusiOrderDetailInfoBean != null){
                List<BusiOrderDetailInfoBean.ProductFirstPicBean> productFirstPicBeanList = mBusiOrderDetailInfoBean.getProductFirstPicList();
                // Loads the first product picture only when the list has a non-null first entry
                // with a URL; otherwise the icon keeps whatever a recycled holder last showed, and
                // a failed load shows the default icon.
                if(productFirstPicBeanList != null
                        && !productFirstPicBeanList.isEmpty()
                        && productFirstPicBeanList.get(0)!= null
                        &&!StringUtil.isEmpty(productFirstPicBeanList.get(0).getUrl())){
                    Glide.with(context).load(new MySelfGlideUrl(productFirstPicBeanList.get(0).getUrl()).MySelfGlideUrl()).error(R.mipmap.nav_default_icon).into(orderHeadHolder.imgIcon);
                }
                orderHeadHolder.tvName.setText(mBusiOrderDetailInfoBean.getProductName());

                orderHeadHolder.tvName1.setText(mBusiOrderDetailInfoBean.getMerchantName());
                // String.valueOf turns the double into text because TextView.setText takes no
                // double; a whole amount such as 12.0 prints as "12.0".
                orderHeadHolder.tvPrice.setText(String.valueOf(productTotalPrice));
                orderHeadHolder.tvTime.setText(mBusiOrderDetailInfoBean.getOrderLatestConsumptionDateTime() + context.getString(R.string.effect_time_limit));
                orderHeadHolder.tvCodeNumber.setText(mBusiOrderDetailInfoBean.getOrderNo());
                // Example: 3 goods with 1 waiting shows the waiting count with a total of 3; 2 of
                // 2 waiting shows only the waiting count; 0 waiting of 3, or more waiting than
                // goods, leaves the text from the last bind.
                if(orderGoodsCount > waitOrderUseCount
                        && waitOrderUseCount > 0){
                    orderHeadHolder.tvGroupCountInfo.setText("(" + waitOrderUseCount + context.getString(R.string.wait_for_used) + "，" + "共"+ orderGoodsCount + "张)");
                }else if(orderGoodsCount == waitOrderUseCount){
                    orderHeadHolder.tvGroupCountInfo.setText("(" + waitOrderUseCount + context.getString(R.string.wait_for_used) + ")");
                }

                //设置订单待使用的信息
                if(waitOrderUseCount > 0){
                    orderHeadHolder.tvQrMask.setVisibility(View.GONE);
                    orderHeadHolder.imgTaskStatus.setVisibility(View.GONE);
                }else{
                    orderHeadHolder.tvQrMask.setVisibility(View.VISIBLE);
                    orderHeadHolder.imgTaskStatus.setVisibility(View.VISIBLE);
                }

                // Sets the refund controls' visibility and may hide the pay-info block, based on
                // this child order's status and refund flags.
                orderHeadHolder.setOrderStatus(mBusiOrderDetailInfoBean);

                // Runs after the order number was set above, so a non-empty QR code string takes
                // its place.
                if(!StringUtil.isEmpty(qrCodeNumber)){
                    orderHeadHolder.tvCodeNumber.setText(qrCodeNumber);
                }
                if(bitmap != null){
                    orderHeadHolder.imgQrCode.setImageBitmap(bitmap);
                }

                // Listeners are set again on every bind, and each anonymous class reads mHandler
                // when tapped, not when bound.
                orderHeadHolder.tvApplyRefund.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(mHandler != null){
                            mHandler.onRefundClick();
                        }
                    }
                });

                orderHeadHolder.tvRefundDetail.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(mHandler != null){
                            mHandler.onRefundDetailClick();
                        }
                    }
                });

                orderHeadHolder.imgCall.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(mHandler != null){
                            mHandler.onMerchantCallClick();
                        }
                    }
                });

                orderHeadHolder.tvName.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(mHandler != null){
                            mHandler.onItemClick();
                        }
                    }
                });

                //导航
                orderHeadHolder.imgCar.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(mHandler != null){
                            mHandler.onNavigationClick();
                        }
                    }
                });
            }

            // Bound apart from the child order check, so the address appears as soon as merchant
            // info arrives.
            if(mBusinessInfoBean != null){
                orderHeadHolder.tvAddress.setText(mBusinessInfoBean.getAddress());
            }

        }else if(getItemViewType(position) == Type_GroupBuy_Order_Content){
            //套餐内容
            ContentViewHolder contentHolder = (ContentViewHolder)holder;
            // A new inner adapter and layout manager are attached on every bind, so each refresh
            // rebuilds the goods list from the current bean.
            if(mGroupBuyBean != null && mGroupBuyBean.getDetailDto() != null){
                List<ShopGroupBuyDetailBean.GoodsContentBean> goodsContentList = mGroupBuyBean.getDetailDto().getGoodsContent();
                GroupBuyContentAdapter contentAdapter = new GroupBuyContentAdapter(context, goodsContentList);
                contentHolder.recyclerView.setLayoutManager(new LinearLayoutManager(context));
                contentHolder.recyclerView.setAdapter(contentAdapter);
            }
        }else if(getItemViewType(position) == Type_GroupBuy_Order_EndCon){
            //订单的尾部信息
            EndInfoViewHolder endViewHolder = (EndInfoViewHolder)holder;
            // Footer values come from the child order plus the count and totals passed to
            // updateOrderInfo.
            if(mBusiOrderDetailInfoBean != null){
                endViewHolder.tvOrderNo.setText(mBusiOrderDetailInfoBean.getOrderNo());
                endViewHolder.tvOrderTime.setText(mBusiOrderDetailInfoBean.getCreatedTime());
                // Concatenating with an empty string turns the int into text; passing the int
                // alone would call the setText overload that takes a string resource id.
                endViewHolder.tvCount.setText("" + orderGoodsCount);
                endViewHolder.tvGoodPrice.setText(context.getString(R.string.money_tag) + " "
                        + NumberUtil.removeDouble0(productTotalPrice));
                endViewHolder.tvPayPrice.setText(context.getString(R.string.money_tag) + " "
                        + NumberUtil.removeDouble0(payAmount));
                endViewHolder.tvPhoneNum.setText(PhoneUtil.displayPhoneNum(mBusiOrderDetailInfoBean.getPhone()));

                // Copies the order number read at tap time from the current bean, then confirms
                // with a toast.
                endViewHolder.tvCopy.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //复制
                        TxtUtil.copyString(context, mBusiOrderDetailInfoBean.getOrderNo());
                        ToastUtil.showToast(context, context.getString(R.string.had_copy));
                    }
                });
            }
        }else{
            //其他内容
            OtherContentViewHolder otherHolder = (OtherContentViewHolder)holder;
            // Other-content rows start after the header and, when present, the package row.
            if(mGroupBuyBean != null && mGroupBuyBean.getDetailDto() != null){
                // Example with a package row: position 2 maps to entry 0 and position 4 to entry 2.
                int index = position - (hasContentRow() ? 2 : 1);
                List<ShopGroupBuyDetailBean.OtherContentBean>  otherContentList = mGroupBuyBean.getDetailDto().getOtherContent();
                // The bounds check skips binding when the index falls outside the section list.
                if(index >= 0 && index < otherContentList.size()){
                    ShopGroupBuyDetailBean.OtherContentBean otherContentBean = otherContentList.get(index);
                    // A null entry leaves the row's title and list as a recycled holder last had
                    // them.
                    if(otherContentBean != null){
                        otherHolder.tvOtherContent.setText(otherContentBean.getTitle());
                        otherHolder.recyclerViewOther.setLayoutManager(new LinearLayoutManager(context));
                        GroupBuyOtherConsAdapter otherConAdapter = new GroupBuyOtherConsAdapter(context, otherContentBean.getContent());
                        otherHolder.recyclerViewOther.setAdapter(otherConAdapter);
                    }
                }
            }
        }
    }

    /**
     * 统计待使用的子订单数
     */
    private void countWaitUseOrders(){
        // With no order, the previous count is kept, not reset to zero.
        if(mOrderInfoBean == null){
            return;
        }
        List<BusiOrderDetailInfoBean> mChildOrderList = mOrderInfoBean.getChildOrderList();

        // A null child list counts as zero children, so the loop below does not run.
        int childOrderCount = 0;
        if (mChildOrderList == null) {
            childOrderCount = 0;
        } else {
            childOrderCount = mChildOrderList.size();
        }

        // Reset before counting so that repeated updates do not accumulate.
        waitOrderUseCount = 0;
        for(int index = 0; index < childOrderCount; index ++){
            BusiOrderDetailInfoBean childOrderInfo = mChildOrderList.get(index);
            if(childOrderInfo != null){
                // Only children whose consumption status is exactly the string "0" count as
                // waiting; null entries and other statuses are skipped. Example: statuses "0",
                // "1", "0" give 2.
                if ("0".equals(childOrderInfo.getOrderConsumptionStatus())) {
                    waitOrderUseCount++;
                }
            }
        }

    }

    @Override
    public int getItemCount() {
       // Example: goods present and three other-content sections give 2 + 3 + 1 = 6 rows, with the
       // header at 0, the package at 1, sections at 2 to 4 and the footer at 5. Without goods the
       // count is 5, with sections at 1 to 3.
       int count = Type_GroupBuy_Default_Count;
       if(mGroupBuyBean != null){
           ShopGroupBuyDetailBean groupBuyDetailBean = mGroupBuyBean.getDetailDto();
           if(groupBuyDetailBean != null){
               List<ShopGroupBuyDetailBean.OtherContentBean> otherContentList = groupBuyDetailBean.getOtherContent();
               // A null section list adds no rows, so no position is typed as other content for
               // it.
               if(otherContentList != null){
                   count += otherContentList.size();
               }
               if(hasContentRow()){
                   count += 1;
               }
           }
       }

       return count;
    }

    /**
     * The footer check comes after the package check, so with no group-buy data and two rows,
     * position 1 is the footer.
     */
    @Override
    public int getItemViewType(int position) {
        // Position 1 is reported as package content only when the goods list adds that row.
        if(position == 0){
            return Type_GroupBuy_Order_Header;
        }
        else if(position == 1 && hasContentRow()){
            //套餐项
            return Type_GroupBuy_Order_Content;
        }
        else if(position == getItemCount() - 1){
            //订单尾部信息
            return Type_GroupBuy_Order_EndCon;
        }
        // Everything between the fixed rows and the last row is an other-content section.
        return Type_GroupBuy_Order_OtherCon;
    }

    /**
     * getItemCount, getItemViewType and onBindViewHolder all call this, so they agree on whether
     * position 1 is the package row; an empty goods list counts as no row.
     */
    private boolean hasContentRow(){
        if(mGroupBuyBean == null || mGroupBuyBean.getDetailDto() == null){
            return false;
        }
        List<ShopGroupBuyDetailBean.GoodsContentBean> goodsList = mGroupBuyBean.getDetailDto().getGoodsContent();
        return goodsList != null && !goodsList.isEmpty();
    }


    /***
     * 订单头部信息
     * */
    class GroupOrderHeadViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.img_groupbuy_orderdetail_head_icon)
        RoundedImageView imgIcon;
        @BindView(R.id.tv_groupbuy_orderdetail_head_name)
        TextView tvName;
        @BindView(R.id.tv_groupbuy_orderdetail_head_intro)
        TextView tvIntro;
        @BindView(R.id.tv_groupbuy_orderdetail_head_price)
        TextView tvPrice;
        @BindView(R.id.tv_groupbuy_orderdetail_head_count)
        TextView tvGroupCountInfo;
        @BindView(R.id.tv_groupbuy_orderdetail_head_time)
        TextView tvTime;

        @BindView(R.id.tv_groupbuy_orderdetail_head_apply_refund)
        TextView tvApplyRefund;
        @BindView(R.id.tv_groupbuy_orderdetail_head_refund_detail)
        TextView tvRefundDetail;
        @BindView(R.id.img_groupbuy_orderdetail_head_qrcode)
        ImageView imgQrCode;
        @BindView(R.id.tv_groupbuy_orderdetail_head_code_number)
        TextView tvCodeNumber;

        @BindView(R.id.tv_groupbuy_orderdetail_head_name1)
        TextView tvName1;
        @BindView(R.id.tv_groupbuy_orderdetail_head_address)
        TextView tvAddress;
        @BindView(R.id.tv_groupbuy_orderdetail_head_distance)
        TextView tvDistance;
        @BindView(R.id.img_groupbuy_orderdetail_head_car)
        ImageView imgCar;
        @BindView(R.id.img_groupbuy_orderdetail_head_call)
        ImageView imgCall;

        @BindView(R.id.tv_groupbuy_orderdetail_head_qrcode_mask)
        TextView tvQrMask;
        @BindView(R.id.img_groupbuy_orderdetail_head_status)
        ImageView imgTaskStatus;
        @BindView(R.id.layout_groupbuy_order_header_pay_info)
        LinearLayout layoutPayedInfo;


        /**
         * ButterKnife.bind fills the annotated fields from itemView, so the fields can be used
         * only after this call returns.
         */
        public GroupOrderHeadViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }

        /**
         * Sets the refund controls' visibility from string status codes: apply-refund is shown for
         * statuses "1", "2" and "11" when refund is allowed and not yet applied, and statuses "0",
         * "5" and "9" hide the pay-info block.
         */
        private void setOrderStatus(BusiOrderDetailInfoBean busiOrderDetailInfoBean) {
            if(busiOrderDetailInfoBean == null){
                return;
            }

            boolean canRefund = true;
            if ("1".equals(busiOrderDetailInfoBean.getEffective())) {
                canRefund = true;
            } else {
                canRefund = false;
            }
            // Both refund views are hidden first, so a recycled holder starts clean and a status
            // that matches no branch leaves both hidden.
            tvRefundDetail.setVisibility(View.GONE);
            tvApplyRefund.setVisibility(View.GONE);

            if ("0".equals(busiOrderDetailInfoBean.getOrderStatus())) {
                Strings.getString(R.string.order_status_waitpay);
                layoutPayedInfo.setVisibility(View.GONE);
            }else if ("1".equals(busiOrderDetailInfoBean.getOrderStatus())) {
                if (busiOrderDetailInfoBean.isCanApplyRefund()
                        && !busiOrderDetailInfoBean.isApplyRefunded()) {
                    tvApplyRefund.setVisibility(View.VISIBLE);
                }
                Strings.getString(R.string.order_status_waitused);
            }else if ("2".equals(busiOrderDetailInfoBean.getOrderStatus())) {
                Strings.getString(R.string.order_status_waitused);

                if (busiOrderDetailInfoBean.isCanApplyRefund()
                        && !busiOrderDetailInfoBean.isApplyRefunded()) {
                    tvApplyRefund.setVisibility(View.VISIBLE);
                }

            }else if ("3".equals(busiOrderDetailInfoBean.getOrderStatus())) {
                Strings.getString(R.string.order_status_pays_waiteveluate);
            }else if ("4".equals(busiOrderDetailInfoBean.getOrderStatus())) {
                Strings.getString(R.string.had_complete);
            }else if ("5".equals(busiOrderDetailInfoBean.getOrderStatus())) {
                Strings.getString(R.string.order_status_pay_outtime);
                layoutPayedInfo.setVisibility(View.GONE);
            }else if ("8".equals(busiOrderDetailInfoBean.getOrderStatus())) {
                Strings.getString(R.string.order_status_agree_cancel_refund);
            }else if ("9".equals(busiOrderDetailInfoBean.getOrderStatus())) {
                Strings.getString(R.string.order_status_refund_complete);
                layoutPayedInfo.setVisibility(View.GONE);
            }else if ("10".equals(busiOrderDetailInfoBean.getOrderStatus())) {
                Strings.getString(R.string.had_complete);
            }else if ("11".equals(busiOrderDetailInfoBean.getOrderStatus())) {
                if (busiOrderDetailInfoBean.isCanApplyRefund()
                        && !busiOrderDetailInfoBean.isApplyRefunded()) {
                    tvApplyRefund.setVisibility(View.VISIBLE);
                }
                Strings.getString(R.string.order_status_wait_jiedan);

            }

            // An applied refund overrides the status branches above: the refund detail link shows
            // and apply-refund is hidden whatever the order status.
            if(busiOrderDetailInfoBean.isApplyRefunded()){
                tvRefundDetail.setVisibility(View.VISIBLE);
                tvApplyRefund.setVisibility(View.GONE);
                if(busiOrderDetailInfoBean.isParRefund()){
                    Strings.getString(R.string.part);
                }
                if("1".equals(busiOrderDetailInfoBean.getRefundStatus())){
                    Strings.getString(R.string.apply);
                    Strings.getString(R.string.refund);
                }else if("2".equals(busiOrderDetailInfoBean.getRefundStatus())){
                }else if("3".equals(busiOrderDetailInfoBean.getRefundStatus())){
                    Strings.getString(R.string.order_status_refund_complete);
                }else if("4".equals(busiOrderDetailInfoBean.getRefundStatus())){
                    Strings.getString(R.string.business_unagree);
                    Strings.getString(R.string.refund);
                }else if("5".equals(busiOrderDetailInfoBean.getRefundStatus())){
                    Strings.getString(R.string.user_cancel);
                    Strings.getString(R.string.refund);
                }

            }

        }
    }

    /***
     * 内容信息
     * */
    class ContentViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.recyclerview_groupbuy_content)
        RecyclerView recyclerView;

        /**
         * Adds the shared decoration once per holder, after bind has filled recyclerView; adding
         * it in onBindViewHolder instead would stack spacing on each rebind.
         */
        public ContentViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
            recyclerView.addItemDecoration(spaceItemDecor);
        }
    }

    /***
     * 其他内容信息
     * */
    class OtherContentViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.tv_groupbuy_other_content_title)
        TextView tvOtherContent;
        @BindView(R.id.recyclerview_groupbuy_othercontent)
        RecyclerView recyclerViewOther;

        public OtherContentViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
            // Same single add of the shared decoration as the package holder, after bind has
            // filled recyclerViewOther.
            recyclerViewOther.addItemDecoration(spaceItemDecor);
        }
    }

    /**
     * 订单的尾部信息
     */
    class EndInfoViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_groupbuy_order_detail_orderno)
        TextView tvOrderNo;

        @BindView(R.id.tv_groupbuy_order_detail_copy)
        TextView tvCopy;

        @BindView(R.id.tv_groupbuy_order_detail_phone)
        TextView tvPhoneNum;

        @BindView(R.id.tv_pro_order_detail_create_time)
        TextView tvOrderTime;

        @BindView(R.id.tv_groupbuy_order_detail_order_num)
        TextView tvCount;

        @BindView(R.id.tv_groupbuy_order_detail_totalnum)
        TextView tvGoodPrice;

        @BindView(R.id.tv_groupbuy_order_detail_needpay)
        TextView tvPayPrice;

        @BindView(R.id.tv_groupbuy_order_detail_contact_busi)
        TextView tvContactBusi;

        public EndInfoViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
