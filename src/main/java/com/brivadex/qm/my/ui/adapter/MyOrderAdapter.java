/*
 * Shows the user's orders, then a divider row, then one row per recommendation string. When both
 * lists are empty it shows a single empty-state row instead. updateOrder and updateRecomd replace
 * the backing lists and trigger a full redraw; getItemCount and getItemViewType derive the row
 * layout from the two list sizes alone. Only order rows receive data: onBindViewHolder builds
 * their status text from the order and refund codes and decides which action buttons appear. Its
 * click listeners open payment or detail activities, or pass a confirm-receive request to the
 * registered handler.
 */
package com.brivadex.qm.my.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.jrmf360.normallib.base.utils.StringUtil;
import com.brivadex.qm.R;
import com.brivadex.qm.booking.ui.GroupBuyOrderDetailActivity;
import com.brivadex.qm.booking.ui.PayOrderActivity;
import com.brivadex.qm.booking.ui.ProOrderDetailActivity;
import com.brivadex.qm.booking.ui.SceneOrderDetailActivity;
import com.brivadex.qm.my.bean.OrderInfoBean;
import com.brivadex.qm.my.iml.OnMyOrderHandler;
import com.brivadex.qm.util.MySelfGlideUrl;
import com.brivadex.qm.util.TxtUtil;

import java.util.List;

public class MyOrderAdapter extends RecyclerView.Adapter {


    /**
     * View-type values shared by getItemViewType and onCreateViewHolder; any type other than 0, 1
     * or 2 inflates a recommendation row.
     */
    private final static int Type_NoContent=0;

    private final static int Type_Order=1;

    private final static int Type_Line=2;

    private final static int Type_Recomd=3;



    /**
     * Used for string resources, the Glide request and every startActivity call, including those
     * made later from click listeners.
     */
    Context mContext;

    /**
     * Held by reference as passed; null counts as zero orders everywhere.
     */
    List<OrderInfoBean> orderList;

    /**
     * Only its size is read; the strings themselves are never bound to rows.
     */
    List<String> recomdList;

    /**
     * May stay null; the confirm-receive click checks it before calling.
     */
    OnMyOrderHandler mHandler;


    public MyOrderAdapter(Context context){
        this.mContext=context;
    }

    /**
     * Replaces the whole order list and redraws every row, since positions of the divider and
     * recommendations shift with the order count.
     */
    public void updateOrder(List<OrderInfoBean> list){
        orderList=list;
        notifyDataSetChanged();
    }

    public void updateRecomd(List<String> list){
        recomdList=list;
        notifyDataSetChanged();
    }

    public void setOnMyOrderClickListener(OnMyOrderHandler handler){
        mHandler=handler;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        if (i==Type_Order){
            // attachToRoot is false because RecyclerView attaches the row itself.
            View view= LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_myorder_scene, viewGroup, false);
            return new OrderViewHolder(view);
        }else if (i==Type_NoContent){
            View view= LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_sport_nocontent_tip, viewGroup, false);
            return new NoContentViewHolder(view);
        }else if (i==Type_Line){
            View view= LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.part_layout_recomd, viewGroup, false);
            return new LineViewHolder(view);
        }else {
            View view= LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_myorder_recomd, viewGroup, false);
            return new RecomdViewHolder(view);
        }

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // The empty-state row needs no binding; its text and icon are set once in its holder
        // constructor.
        if (getItemViewType(position) == Type_NoContent) {
            NoContentViewHolder noContentViewHolder = (NoContentViewHolder) holder;

        } else if (getItemViewType(position) == Type_Order) {


            OrderViewHolder orderViewHolder = (OrderViewHolder) holder;

            // Order rows occupy positions 0 to countOrder-1, so position indexes orderList
            // directly.
            final OrderInfoBean bean = orderList.get(position);
            // Returning here skips every setter below, so the row keeps whatever content the
            // holder showed before.
            if (bean==null){
                return;
            }


            orderViewHolder.tvTitle.setText(bean.getTitle());
            orderViewHolder.tvMerchantName.setText(mContext.getString(R.string.business_)+bean.getMerchantName());
            orderViewHolder.tvTime.setText(mContext.getString(R.string.create_order_time_)+bean.getCreatedTime());
            orderViewHolder.tvOrderNo.setText(mContext.getString(R.string.orderno_)+bean.getOrderNo());
            // Payment is formatted to two decimals before TxtUtil.replacePrice, e.g. 12.5 becomes
            // "12.50", then prefixed with the total label and money sign.
            orderViewHolder.tvPrice.setText(mContext.getString(R.string.consumption_total)+mContext.getString(R.string.money_tag)+TxtUtil.replacePrice(String.format("%.2f",Double.valueOf(bean.getPayment()))));

            // Only the first product picture is used; the URL stays empty when the list is null or
            // empty.
            String picUrl="";
            if (bean.getProductFirstPicList()!=null && !bean.getProductFirstPicList().isEmpty()){
                picUrl=bean.getProductFirstPicList().get(0).getUrl();
            }

            Glide.with(mContext)
                    .load(new MySelfGlideUrl(picUrl).MySelfGlideUrl())
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .placeholder(R.mipmap.nav_default_icon)
                    .error(R.mipmap.nav_default_icon)
                    .into(orderViewHolder.imgIcon);

            // Status text and both action buttons are reset first because holders are reused
            // across orders; the branches below re-show only what this order needs.
            orderViewHolder.tvStatus.setText("");
            orderViewHolder.tvWaitPay.setVisibility(View.GONE);
            orderViewHolder.tvConfirmRec.setVisibility(View.GONE);

            if ("1".equals(bean.getEffective())){
                orderViewHolder.rlayoutView.setVisibility(View.VISIBLE);
            }else {
                orderViewHolder.rlayoutView.setVisibility(View.GONE);
            }

            String orderStatusTxt="";
            // Codes are compared literal-first, so a null status matches no branch and ends with
            // empty text.
            if ("0".equals(bean.getOrderStatus())){//待付款
                orderStatusTxt=mContext.getString(R.string.order_status_waitpay);
                orderViewHolder.tvWaitPay.setVisibility(View.VISIBLE);
                // The listener captures this bound bean; the pay screen receives its id, its
                // business type as PayStyle, and its merchant id.
                orderViewHolder.tvWaitPay.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        //去付款
                        Intent payIntent=new Intent(mContext, PayOrderActivity.class);
                        payIntent.putExtra("UserOrderId",bean.getId());
                        payIntent.putExtra("PayStyle",bean.getOrderBusinessType());
                        payIntent.putExtra("MerchantId",bean.getMerchantId());
                        mContext.startActivity(payIntent);
                    }
                });
            }else if ("1".equals(bean.getOrderStatus())){//待发货
                orderStatusTxt=mContext.getString(R.string.order_status_waitsend);
            }else if ("2".equals(bean.getOrderStatus())){//待收货
                // Business types 2 and 3 are those opened in ProOrderDetailActivity below; other
                // types get the wait-used text.
                if ("2".equals(bean.getOrderBusinessType())||"3".equals(bean.getOrderBusinessType())){
                    //待到货
                    orderStatusTxt=mContext.getString(R.string.order_status_waitreceive);
                }else {
                    //待核销
                    orderStatusTxt=mContext.getString(R.string.order_status_waitused);
                }
                // For types 2 and 3 the confirm button shows when there is no refund, when the
                // refund status is 5, or when the refund is partial with status 3. Example: a full
                // refund with status 3 evaluates false || false and stays hidden.
                if ("2".equals(bean.getOrderBusinessType())||"3".equals(bean.getOrderBusinessType())){
                    //部分退款完成或用户取消退款时仍可确认收货
                    if (bean.isRefund()){
                        if ((bean.isParRefund()&& "3".equals(bean.getRefundStatus()))||
                                "5".equals(bean.getRefundStatus())){
                            orderViewHolder.tvConfirmRec.setVisibility(View.VISIBLE);
                        }else {
                            orderViewHolder.tvConfirmRec.setVisibility(View.GONE);
                        }
                    }else {
                        orderViewHolder.tvConfirmRec.setVisibility(View.VISIBLE);
                    }
                    // Set whenever the type matches, even if the button stays hidden; it forwards
                    // the bound order to mHandler.
                    orderViewHolder.tvConfirmRec.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (mHandler!=null){
                                mHandler.onConfirmReceiveClick(bean);
                            }
                        }
                    });
                }


            }else if ("3".equals(bean.getOrderStatus())){//待评价
                if ("2".equals(bean.getOrderBusinessType())||
                        "3".equals(bean.getOrderBusinessType())){
                    orderStatusTxt=mContext.getString(R.string.order_status_waiteveluate);
                }else {
                    orderStatusTxt=mContext.getString(R.string.order_status_pays_waiteveluate);
                }
            }else if ("4".equals(bean.getOrderStatus())){//评价完成

                orderStatusTxt=mContext.getString(R.string.order_status_evelu_complete);
            }else if ("5".equals(bean.getOrderStatus())){//支付超时


                orderStatusTxt=mContext.getString(R.string.order_status_pay_outtime);
            }else if ("8".equals(bean.getOrderStatus())){//商家同意取消退貨
                orderStatusTxt= mContext.getString(R.string.order_status_agree_cancel_refund);
            }else if ("9".equals(bean.getOrderStatus())){//退貨完成
                orderStatusTxt= mContext.getString(R.string.order_status_refund_complete);
            }else if ("10".equals(bean.getOrderStatus())){//商家未同意取消退貨
                orderStatusTxt= mContext.getString(R.string.order_status_donnot_agree_cancel);
            } else if ("11".equals(bean.getOrderStatus())){
                //接单付款
                orderStatusTxt=mContext.getString(R.string.order_status_wait_jiedan_payed);
            }  else{
                // Any other status code, including 6 and 7, leaves the status text empty.
                orderStatusTxt="";
            }

            // Refund text is built only when isRefund is true. For partial refunds the "part"
            // string sits between the prefix and the refund word; with refund status 3 it goes
            // first. Codes other than 1 to 5 leave the text empty.
            String refundStatusTxt="";
            if (bean.isRefund()){
                String partTxt="";
                if (bean.isParRefund()){
                    partTxt=mContext.getString(R.string.part);
                }
                if ("1".equals(bean.getRefundStatus())){
                    //申请退款
                    refundStatusTxt=mContext.getString(R.string.apply)+partTxt+mContext.getString(R.string.refund);
                }else if ("2".equals(bean.getRefundStatus())){
                    //商家同意退款 待退款
                    refundStatusTxt=mContext.getString(R.string.business_agree_refund_wait)+partTxt+mContext.getString(R.string.refund);
                }else if ("3".equals(bean.getRefundStatus())){
                    //退款完成
                    refundStatusTxt= partTxt+mContext.getString(R.string.refund_complete);
                }else if ("4".equals(bean.getRefundStatus())){
                    //商家不同意退款 拒绝退款
                    refundStatusTxt=mContext.getString(R.string.business_unagree)+partTxt+mContext.getString(R.string.refund);
                }else if ("5".equals(bean.getRefundStatus())){
                    //用户取消退款申请
                    refundStatusTxt=mContext.getString(R.string.user_cancel)+partTxt+mContext.getString(R.string.refund);
                }
            }

            // An invalid order (effective "1") shows only the invalid status. Otherwise refund text
            // is added in parentheses, e.g. status "A" with refund "B" shows "A(B)".
            if ("1".equals(bean.getEffective())){
                orderViewHolder.tvStatus.setText(mContext.getString(R.string.order_status_wuxiao));
            } else if (!StringUtil.isEmpty(refundStatusTxt)){
                orderViewHolder.tvStatus.setText(orderStatusTxt+"("+ refundStatusTxt +")");
            } else {
                orderViewHolder.tvStatus.setText(orderStatusTxt);
            }


            // Opens a detail screen chosen by business type. Types 1 and 4 open the scene detail
            // with the pay amount. Types 2 and 3 open the product detail with the pay amount and
            // merchant id, and 11 opens the group-buy detail without a pay amount. Any other type
            // does nothing.
            orderViewHolder.layoutMain.setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            // Reads the order again at click time, using the position captured
                            // during binding, rather than the bean captured above.
                            OrderInfoBean bean= orderList.get(position);
                            switch (bean.getOrderBusinessType()){
                                case "1":
                                case "4":

                                    Intent sceneDetailIntent=new Intent(mContext, SceneOrderDetailActivity.class);
                                    sceneDetailIntent.putExtra("OrderParentId",bean.getId());
                                    sceneDetailIntent.putExtra("PayAmount",bean.getPayAmount());
                                    mContext.startActivity(sceneDetailIntent);

                                    break;
                                case "2":
                                case "3":


                                    Intent shopDetailIntent=new Intent(mContext, ProOrderDetailActivity.class);
                                    shopDetailIntent.putExtra("OrderParentId",bean.getId());
                                    shopDetailIntent.putExtra("PayAmount",bean.getPayAmount());
                                    shopDetailIntent.putExtra("MerchantId",bean.getMerchantId());
                                    mContext.startActivity(shopDetailIntent);

                                    break;
                                case "11"://拼团

                                    Intent groupBuyIntent=new Intent(mContext, GroupBuyOrderDetailActivity.class);
                                    groupBuyIntent.putExtra("OrderParentId",bean.getId());
                                    groupBuyIntent.putExtra("MerchantId",bean.getMerchantId());
                                    mContext.startActivity(groupBuyIntent);

                                    break;
                            }


                        }
                    }
            );

        }

    }

    @Override
    public int getItemCount() {

        // Examples: 3 orders and 4 recommendations give 3+1+4 = 8 rows, counting one divider. 3
        // orders and no recommendations give 3 rows with no divider. 0 orders and 2
        // recommendations give 3 rows. Both empty give the single empty-state row.
        int countOrder=orderList==null?0:orderList.size();
        int countRecomd=recomdList==null?0:recomdList.size();


        if (countOrder==0 && countRecomd==0){
            return 1;
        }
        if (countRecomd>0){
            return countOrder+1+countRecomd;
        }else {
            return countOrder;
        }

    }

    @Override
    public int getItemViewType(int position) {

        // Must stay consistent with getItemCount. In the 8-row example, positions 0 to 2 are
        // orders, 3 is the divider and 4 to 7 are recommendations. With no orders, the divider
        // falls at position 0.
        int countOrder=orderList==null?0:orderList.size();
        int countRecomd=recomdList==null?0:recomdList.size();

        if (countOrder==0 && countRecomd==0){
            return Type_NoContent;
        }
        if (position<countOrder){
            return Type_Order;
        }
        if (position==countOrder){
            return Type_Line;
        }
        return Type_Recomd;
    }


    /**
     * Fields are package-private so the binding class can assign them; ButterKnife.bind fills them
     * in the constructor, before onBindViewHolder reads them.
     */
    class OrderViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.layout_myorder_item)
        LinearLayout layoutMain;
        @BindView(R.id.rlayout_my_order_item)
        RelativeLayout rlayoutContent;
        @BindView(R.id.rlayout_myorder_scene_view)
        RelativeLayout rlayoutView;
        @BindView(R.id.tv_myorder_scene_title)
        TextView tvTitle;
        @BindView(R.id.tv_myorder_scene_status)
        TextView tvStatus;
        @BindView(R.id.img_myorder_scene_icon)
        ImageView imgIcon;
        @BindView(R.id.tv_myorder_scene_name)
        TextView tvMerchantName;
        @BindView(R.id.tv_myorder_scene_time)
        TextView tvTime;
        @BindView(R.id.tv_myorder_scene_order_no)
        TextView tvOrderNo;
        @BindView(R.id.tv_myorder_scene_price)
        TextView tvPrice;
        @BindView(R.id.tv_myorder_wait_pay)
        TextView tvWaitPay;
        @BindView(R.id.tv_myorder_sure_receiver)
        TextView  tvConfirmRec;//确认提货 确认收货 确认到货



        public OrderViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }



    /**
     * As an inner class its constructor can read the adapter's mContext. The tip text and icon
     * never change, so they are set once here rather than on each bind.
     */
    class NoContentViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.img_item_no_content_tip)
        ImageView imgNoConIcon;
        @BindView(R.id.tv_item_no_content_tip)
                TextView  tvNoConTip;

        public NoContentViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            tvNoConTip.setText(mContext.getString(R.string.had_no_order));
            imgNoConIcon.setImageResource(R.mipmap.nav_no_scene_content);
        }
    }


    /**
     * Divider row between orders and recommendations; it holds no fields and gets no binding.
     */
    class LineViewHolder extends RecyclerView.ViewHolder{

        public LineViewHolder(View view) {
            super(view);

        }

    }

    /**
     * Recommendation row; onBindViewHolder has no branch for it, so each row shows its inflated
     * layout unchanged.
     */
    class RecomdViewHolder extends RecyclerView.ViewHolder{

        public RecomdViewHolder(View view) {
            super(view);

        }

    }


}
