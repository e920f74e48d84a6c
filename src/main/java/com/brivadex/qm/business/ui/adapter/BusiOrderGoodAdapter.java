/*
 * Shows a merchant's list of orders in a RecyclerView, one card per BusiOrderInfoBean, with
 * optional click listeners for order and refund actions. update stores the list, and
 * onBindViewHolder fills each card from its bean. Numeric status strings are turned into labels
 * through string arrays, buttons are shown or hidden by status codes, and nested lists are filled
 * with child orders and, when present, refund history, refunded goods and pictures. The isHistory
 * flag is fixed at construction and hides the call, message, delivery and accept/refuse controls.
 * The expand state of each card is stored on its bean and flipped by the display button, while
 * setDisplay sets one adapter-wide flag that only venue cards read.
 */
package com.brivadex.qm.business.ui.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.netease.nim.uikit.common.util.string.StringUtil;
import com.brivadex.qm.R;
import com.brivadex.qm.booking.adapter.DisplayPicAdapter;
import com.brivadex.qm.booking.adapter.RefundHisProceAdapter;
import com.brivadex.qm.booking.iml.OnDisplayPicHandler;
import com.brivadex.qm.business.bean.BusiOrderDetailInfoBean;
import com.brivadex.qm.business.bean.BusiOrderInfoBean;
import com.brivadex.qm.business.bean.UserOrderRefundBean;
import com.brivadex.qm.business.impl.OnOrderItemClickHandler;
import com.brivadex.qm.business.impl.OnOrderRefundClickHandler;
import com.brivadex.qm.my.ui.PhotoViewActivity;
import com.brivadex.qm.util.TxtUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class BusiOrderGoodAdapter extends RecyclerView.Adapter {

    /**
     * Activity used for resources and strings, and to start PhotoViewActivity when a refund
     * picture is tapped.
     */
    Activity mContext;
    /**
     * Null until update is called; getItemCount then reports 0 so nothing is bound.
     */
    List<BusiOrderInfoBean> mList;
    /**
     * Order status labels, picked by the parsed order status number; group-buy orders use the
     * second array.
     */
    String[] statusList, statusGroupList;
    /**
     * Refund status labels, picked by the refund status number minus one; partial refunds use the
     * second array.
     */
    String[] refundStatus, refundPartStatus;
    /**
     * Both listeners may stay null; every click path checks for null before calling them.
     */
    OnOrderItemClickHandler handler;
    OnOrderRefundClickHandler refundHandler;
    /**
     * Read only for venue orders. When false, their amount row and day label are shown.
     */
    boolean isDisplay = true;
    /**
     * Maps delivery method codes "0" to "3" onto display labels; onBindViewHolder treats an empty
     * code as "3".
     */
    HashMap<String, String> methodMap = new HashMap<>();
    /**
     * When true, the call and message icons, the delivery button, the accept/refuse buttons and
     * the refund-handling row are kept hidden.
     */
    boolean isHistory = false;


    public BusiOrderGoodAdapter(Activity context) {
        this.mContext = context;
        // The context is assigned before initInfo, which reads resources through mContext.
        initInfo();
    }

    /**
     * Use this constructor with true for a read-only history list; the flag must be set before any
     * holder is created, because holders read it in their constructor.
     */
    public BusiOrderGoodAdapter(Activity context, boolean isHistory) {
        this.mContext = context;
        this.isHistory = isHistory;
        initInfo();
    }

    /**
     * Loads the label arrays and the delivery method map once per adapter, so binding does not
     * re-read resources.
     */
    private void initInfo() {
        statusList = mContext.getResources().getStringArray(R.array.busi_order_status);
        statusGroupList = mContext.getResources().getStringArray(R.array.busi_groupbuy_order_status);
        refundStatus = mContext.getResources().getStringArray(R.array.refund_detail_status);
        refundPartStatus = mContext.getResources().getStringArray(R.array.refund_detail_part_status);

        methodMap.put("0", mContext.getString(R.string.shoper_peisong));
        methodMap.put("1", mContext.getString(R.string.ziqu));
        methodMap.put("2", mContext.getString(R.string.kuaidi_peisong));
        methodMap.put("3", mContext.getString(R.string.pay_in_shop));
    }

    /**
     * Stores the given list itself rather than a copy, then rebinds every row. Later changes to
     * the caller's list appear only after the next notify.
     */
    public void update(List<BusiOrderInfoBean> list) {
        this.mList = list;
        notifyDataSetChanged();
    }


    public void setOnOrderClickListener(OnOrderItemClickHandler handler) {
        this.handler = handler;
    }

    public void setOnOrderRefundClickListener(OnOrderRefundClickHandler handler) {
        this.refundHandler = handler;
    }

    public boolean isDisplay() {
        return this.isDisplay;
    }

    /**
     * Rebinds all rows, so every venue card picks up the new flag at once.
     */
    public void setDisplay(boolean display) {
        this.isDisplay = display;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is still
        // passed so the row's layout params are resolved.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_busi_order_mana_good, viewGroup, false);
        // This adapter has one view type, so every holder is an OrderViewHolder.
        return new BusiOrderGoodAdapter.OrderViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        // The cast holds because onCreateViewHolder only ever returns OrderViewHolder.
        OrderViewHolder viewHolder = (OrderViewHolder) holder;
        BusiOrderInfoBean item = mList.get(i);
        // A null bean skips all content and keeps whatever the recycled row showed, but the
        // listeners set after this block are still attached.
        if (item != null) {

            viewHolder.tvTitle.setText(item.getOrderSn());
            viewHolder.tvOrderNo.setText(mContext.getString(R.string.order_no_) + item.getOrderNo());
            // All three price views start from the pay amount; tvRPrice may be overwritten later
            // with the pay amount minus the requested refund.
            viewHolder.tvbPrice.setText(mContext.getString(R.string.money_tag) + TxtUtil.replacePrice(item.getPayAmount() + ""));
            viewHolder.tvRPrice.setText(mContext.getString(R.string.money_tag) + TxtUtil.replacePrice(item.getPayAmount() + ""));
            viewHolder.tvScenePrice.setText(mContext.getString(R.string.money_tag) + TxtUtil.replacePrice(item.getPayAmount() + ""));
            // The deduction line appears only for a positive amount, and is hidden otherwise so a
            // recycled row does not keep an old value.
            if (item.getPingAnDeductionAmount() > 0) {
                viewHolder.tvPingAnDikou.setText(mContext.getString(R.string.pinandou_deduction)
                        + " " + mContext.getString(R.string.money_tag) + " " + TxtUtil.replacePrice(item.getPingAnDeductionAmount() + ""));
                viewHolder.tvPingAnDikou.setVisibility(View.VISIBLE);
            } else {
                viewHolder.tvPingAnDikou.setVisibility(View.GONE);
            }
            viewHolder.tvCreateOrderTime.setText(item.getCreatedTime());

            // Business type "11" hides the delivery method row.
            if ("11".equals(item.getOrderBusinessType())) {
                viewHolder.rlayoutDelivyMethod.setVisibility(View.GONE);
            } else {
                viewHolder.rlayoutDelivyMethod.setVisibility(View.VISIBLE);
            }

            String method = item.getDeliveryMethod();
            // An empty method falls back to "3", the pay-in-shop label. A code with no map entry,
            // such as "7", gives null, which is then shown as blank text.
            if (StringUtil.isEmpty(method)) {
                method = "3";
            }
            String methodStr = methodMap.get(method);
            if (StringUtil.isEmpty(methodStr)) {
                methodStr = "";
            }
            viewHolder.tvDeliveryMethod.setText(methodStr);

            if (item.isGroupBuyOrder()) {
                // The status string is parsed as an int, so a non-numeric status throws
                // NumberFormatException. For example "2" shows statusGroupList[2], while an index
                // at or past the array length leaves the text unchanged.
                if (!StringUtil.isEmpty(item.getOrderStatus()) && statusGroupList != null) {
                    int index = Integer.parseInt(item.getOrderStatus());
                    if (index < statusGroupList.length) {
                        String strStaus = statusGroupList[index];
                        viewHolder.tvStatus.setText(strStaus);
                    }
                }
            } else {
                if (!StringUtil.isEmpty(item.getOrderStatus()) && statusList != null) {
                    int index = Integer.parseInt(item.getOrderStatus());
                    if (index < statusList.length) {
                        String strStaus = statusList[index];
                        // A shop-consumption order in status 1 shows the wait_hexiao label instead
                        // of the array entry.
                        if (item.isShopConsump() && index == 1) {
                            strStaus = mContext.getString(R.string.wait_hexiao);
                        }
                        viewHolder.tvStatus.setText(strStaus);
                    }
                }
            }

            // The inner check means a suffix is only added when a refund status exists. For
            // example, refund status "3" gives index 2, so the text becomes
            // "<status>(refundStatus[2])"; "0" gives index -1 and throws.
            if ("0".equals(item.getApplyRefundFlag()) || !StringUtil.isEmpty(item.getRefundStatus())) {
                if (!StringUtil.isEmpty(item.getRefundStatus())) {
                    int index = Integer.parseInt(item.getRefundStatus()) - 1;
                    String refundStr;
                    if (item.isParRefund()) {
                        refundStr = refundPartStatus[index];
                    } else {
                        refundStr = refundStatus[index];
                    }

                    // This appends to the status text set just above, so the status label must be
                    // set before this step.
                    viewHolder.tvStatus.setText(viewHolder.tvStatus.getText().toString() + "(" + refundStr + ")");
                }
            }

            // Group-buy cards hide the whole action row and show the group badge instead.
            if (item.isGroupBuyOrder()) {
                viewHolder.rlayoutOrderDo.setVisibility(View.GONE);
                viewHolder.imgGroupTab.setVisibility(View.VISIBLE);
            } else {
                viewHolder.rlayoutOrderDo.setVisibility(View.VISIBLE);
                viewHolder.imgGroupTab.setVisibility(View.GONE);
            }

            // Status "1" with the send flag outside history shows an active button labeled hexiao
            // or deliver_goods. Status "2" shows a greyed "delivered" label, and every other case
            // hides the button.
            if ("1".equals(item.getOrderStatus()) && item.isDisplaySendBtn() && !isHistory) {
                viewHolder.tvDeliveryGoods.setVisibility(View.VISIBLE);
                // Clickable is set back to true because the status "2" branch may have turned it
                // off on this recycled view.
                viewHolder.tvDeliveryGoods.setClickable(true);
                if (item.isShopConsump()) {
                    viewHolder.tvDeliveryGoods.setText(mContext.getString(R.string.hexiao));
                } else {
                    viewHolder.tvDeliveryGoods.setText(mContext.getString(R.string.deliver_goods));
                }
                viewHolder.tvDeliveryGoods.setBackgroundResource(R.drawable.bg_radius_yellow_yuyue_28);
                viewHolder.tvDeliveryGoods.setTextColor(mContext.getResources().getColor(R.color.black_07090d));
                viewHolder.tvDeliveryGoods.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (handler != null) {
                            // The listener captures the bean bound now, so the click reports this
                            // order.
                            handler.onDeliveryGoodClick(item);
                        }
                    }
                });
            } else {
                if ("2".equals(item.getOrderStatus()) && !isHistory) {
                    //已发货
                    viewHolder.tvDeliveryGoods.setVisibility(View.VISIBLE);
                    // With clickable off, a listener left over from an earlier bind of this
                    // recycled view is not run by a tap.
                    viewHolder.tvDeliveryGoods.setClickable(false);
                    viewHolder.tvDeliveryGoods.setText(mContext.getString(R.string.had_deliver_goods));
                    viewHolder.tvDeliveryGoods.setBackgroundResource(R.drawable.bg_radius_yellow_bg);
                    viewHolder.tvDeliveryGoods.setTextColor(mContext.getResources().getColor(R.color.gray_a3));
                } else {
                    viewHolder.tvDeliveryGoods.setVisibility(View.GONE);
                }
            }

            // Status "11" with the send flag outside history shows the accept and refuse buttons.
            if ("11".equals(item.getOrderStatus()) && item.isDisplaySendBtn() && !isHistory) {
                viewHolder.tvReceiOrder.setVisibility(View.VISIBLE);
                viewHolder.tvRefuseReceiOrder.setVisibility(View.VISIBLE);
                viewHolder.tvReceiOrder.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (handler != null) {
                            handler.onRecieverOrder(item);
                        }
                    }
                });
                viewHolder.tvRefuseReceiOrder.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (handler != null) {
                            handler.onRefuseReceiverOrder(item);
                        }
                    }
                });
            } else {
                // Both buttons are always shown and hidden together, so checking one of them is
                // enough.
                if (viewHolder.tvReceiOrder.getVisibility() != View.GONE) {
                    viewHolder.tvReceiOrder.setVisibility(View.GONE);
                    viewHolder.tvRefuseReceiOrder.setVisibility(View.GONE);
                }
            }

            // Venue and goods cards each put a new adapter in the nested list on every bind,
            // replacing whatever the recycled row held.
            if (item.isScene()) {
//                场馆
                viewHolder.displayVenueInfo(item.getChildOrderList());
                viewHolder.tvSceneTab.setVisibility(View.VISIBLE);

                if (!isDisplay) {
                    viewHolder.rlayoutAmount.setVisibility(View.VISIBLE);
                    viewHolder.tvSceneDay.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.rlayoutAmount.setVisibility(View.GONE);
                    viewHolder.tvSceneDay.setVisibility(View.GONE);
                }

                // The quantity is passed as a format argument to the had_schdule_count_ string and
                // appended to the title.
                viewHolder.tvMerTitle.setText(item.getTitle() + mContext.getString(R.string.had_schdule_count_, item.getProductQuantity()));
                // Venue cards never show the delivery button, which overrides the status-based
                // choice above.
                viewHolder.tvDeliveryGoods.setVisibility(View.GONE);
            } else {
//                普通商品
                viewHolder.displaygoodInfo(item.getChildOrderList());
                viewHolder.tvSceneTab.setVisibility(View.GONE);
                viewHolder.tvSceneDay.setVisibility(View.GONE);
                viewHolder.rlayoutAmount.setVisibility(View.GONE);

                viewHolder.tvMerTitle.setText(item.getTitle() + mContext.getString(R.string.had_jian_count_, item.getProductQuantity()));
            }

            // The expand flag on the bean shows the child goods list and hides the price summary;
            // the button text switches between undisplay and display_total_info.
            if (item.isDisplay()) {
                viewHolder.layoutGoodInfo.setVisibility(View.VISIBLE);
                viewHolder.rlayoutPriceTab.setVisibility(View.GONE);
                viewHolder.tvDisplay.setText(mContext.getString(R.string.undisplay));
            } else {
                viewHolder.layoutGoodInfo.setVisibility(View.GONE);
                viewHolder.rlayoutPriceTab.setVisibility(View.VISIBLE);
                viewHolder.tvDisplay.setText(mContext.getString(R.string.display_total_info));
            }

            // The user block is hidden first and shown again only when a name or a phone is
            // present, so recycled rows do not keep old user details.
            viewHolder.rlayoutUserInfo.setVisibility(View.GONE);
            if (!StringUtil.isEmpty(item.getUserRemark())) {
                viewHolder.layoutRemark.setVisibility(View.VISIBLE);
                viewHolder.tvRemark.setText(item.getUserRemark());
            } else {
                viewHolder.layoutRemark.setVisibility(View.GONE);
            }

            String username = item.getName();
            String phoneNum = item.getPhone();
            if (!StringUtil.isEmpty(username) || !StringUtil.isEmpty(phoneNum)) {
                viewHolder.rlayoutUserInfo.setVisibility(View.VISIBLE);
                viewHolder.tvUserName.setText(username);

                // Only the last four digits are shown; for example "13812345678" becomes "5678",
                // and numbers of four digits or fewer are kept whole.
                if (!StringUtil.isEmpty(phoneNum)) {
                    int phoneLength = phoneNum.length();
                    if (phoneLength > 4) {
                        phoneNum = phoneNum.substring(phoneLength - 4, phoneLength);
                    }
                }

                viewHolder.tvPhoneNum.setText(mContext.getString(R.string.phone_four_number) + phoneNum);

                if (!StringUtil.isEmpty(item.getAddress())) {
                    viewHolder.tvUserAddress.setText(item.getAddress());
                    viewHolder.tvUserAddress.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.tvUserAddress.setVisibility(View.GONE);
                }
            }

            // The refund section is rebuilt on each bind only for orders with an applied refund,
            // and hidden for all others.
            if (item.isApplyRefund()) {
                //申请退款，显示退款信息
                viewHolder.layoutRefundInfo.setVisibility(View.VISIBLE);
                viewHolder.tvAgreeRefund.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (refundHandler != null) {
                            refundHandler.onAgreeRefundClick(item);
                        }
                    }
                });
                viewHolder.tvRefuseRefund.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (refundHandler != null) {
                            refundHandler.onRefuseRefundClick(item);
                        }
                    }
                });


                // Refund status "5" hides the apply-info block.
                if ("5".equals(item.getRefundStatus())) {
                    viewHolder.layoutRefundApplyInfo.setVisibility(View.GONE);
                } else {
                    viewHolder.layoutRefundApplyInfo.setVisibility(View.VISIBLE);
                }

                // The agree/refuse row appears only when the apply flag is "0", the refund status
                // is "1", and the list is not history.
                if ("0".equals(item.getApplyRefundFlag()) && "1".equals(item.getRefundStatus()) && !isHistory) {
                    viewHolder.layoutRefundDo.setVisibility(View.VISIBLE);
                    viewHolder.tvRefundDoLine.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.layoutRefundDo.setVisibility(View.GONE);
                    viewHolder.tvRefundDoLine.setVisibility(View.GONE);
                }

                UserOrderRefundBean orderRefundBean = item.getUserOrderRefund();
                if (orderRefundBean != null) {
                    viewHolder.layoutRefundHistoInfo.setVisibility(View.VISIBLE);
                    viewHolder.tvRefundHistoLine.setVisibility(View.VISIBLE);

                    if (item.isRefundStatus()) {
                        // BigDecimal subtraction keeps exact cents; for example a pay amount of
                        // 100.00 with 30.00 requested shows 70.00.
                        BigDecimal bigDecimalPrice = item.getPayAmount().subtract(orderRefundBean.getApplyRefundAmount());
                        viewHolder.tvRPrice.setText(mContext.getString(R.string.money_tag) + TxtUtil.replacePrice(bigDecimalPrice + ""));
                    }
                    if ("0".equals(item.getApplyRefundFlag()) && "1".equals(item.getRefundStatus())) {
                        viewHolder.tvRefundDoTip.setText(mContext.getString(R.string.please_in)
                                + orderRefundBean.getMerchantLastHandleDateTime() + mContext.getString(R.string.attention_the_refund_order_limit_time));
                    }

                    // New layout managers and adapters are created for the three refund lists on
                    // every bind.
                    viewHolder.recyclerViewRefundHist.setLayoutManager(new LinearLayoutManager(mContext));
                    RefundHisProceAdapter refundHisProceAdapter = new RefundHisProceAdapter(mContext);
                    viewHolder.recyclerViewRefundHist.setAdapter(refundHisProceAdapter);

                    viewHolder.recyclerViewRefundGood.setLayoutManager(new LinearLayoutManager(mContext));
                    RefundGoodAdapter refundGoodAdapter = new RefundGoodAdapter(mContext);
                    viewHolder.recyclerViewRefundGood.setAdapter(refundGoodAdapter);

                    DisplayPicAdapter displayPicAdapter = new DisplayPicAdapter(mContext);
                    GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 4);
                    viewHolder.recyclerViewPic.setLayoutManager(gridLayoutManager);
                    viewHolder.recyclerViewPic.setAdapter(displayPicAdapter);

                    // On a tap, this builds the full-size URL list and opens the viewer at the
                    // tapped index; the urls argument passed in is not used. Both this loop and
                    // the thumbnail loop below skip null entries in the same way, so indexes line
                    // up.
                    displayPicAdapter.setOnDisplayPicClickListener(new OnDisplayPicHandler() {
                        @Override
                        public void onImageClick(int index, List<String> urls) {

                            ArrayList<String> photoList = new ArrayList<>();
                            List<UserOrderRefundBean.PicInfoBean> picInfoBeans = orderRefundBean.getPicList();
                            if (picInfoBeans != null && !picInfoBeans.isEmpty()) {
                                for (UserOrderRefundBean.PicInfoBean item : picInfoBeans) {
                                    if (item == null) {
                                        continue;
                                    }
                                    photoList.add(item.getUrl());
                                }
                            }

                            if (!photoList.isEmpty()) {
                                Intent intent = new Intent(mContext, PhotoViewActivity.class);
                                // These extra keys are what the viewer activity receives; renaming
                                // them breaks the hand-off.
                                intent.putStringArrayListExtra("PhotoListData", photoList);
                                intent.putExtra("Current", index);
                                intent.putExtra("PersonHeaderIcon", true);
                                mContext.startActivity(intent);
                            }
                        }
                    });

                    refundHisProceAdapter.update(orderRefundBean.getNegotiateLogList());
                    refundGoodAdapter.update(orderRefundBean.getGoodsInfoList());

                    List<UserOrderRefundBean.PicInfoBean> picInfoBeans = orderRefundBean.getPicList();
                    if (picInfoBeans != null && !picInfoBeans.isEmpty()) {
                        // The grid shows the 200-pixel thumbnail URLs, while the viewer gets the
                        // full URLs; if the picture list is empty, the grid adapter is never
                        // updated.
                        List<String> urls = new ArrayList<>();
                        for (UserOrderRefundBean.PicInfoBean picInfo : picInfoBeans) {
                            if (picInfo == null) {
                                continue;
                            }

                            urls.add(picInfo.getUrlOfThumb200());
                        }

                        displayPicAdapter.update(urls);
                    }

                    // The BigDecimal is joined as text through its toString, without passing
                    // through TxtUtil.replacePrice.
                    viewHolder.tvRefundAmount.setText(mContext.getString(R.string.refund_amount_) + orderRefundBean.getApplyRefundAmount());

                    // The reduce row is shown only for a positive requested amount; zero hides it.
                    if (orderRefundBean.getApplyRefundAmount().doubleValue() > 0) {
                        viewHolder.rlayoutRefundAmount.setVisibility(View.VISIBLE);
                        viewHolder.tvRefundReduceAmount.setText("\ufe63" + mContext.getString(R.string.money_tag) + orderRefundBean.getApplyRefundAmount());
                    } else {
                        viewHolder.rlayoutRefundAmount.setVisibility(View.GONE);
                    }

                } else {
                    viewHolder.layoutRefundHistoInfo.setVisibility(View.GONE);
                    viewHolder.tvRefundHistoLine.setVisibility(View.GONE);
                }


            } else {
                viewHolder.layoutRefundInfo.setVisibility(View.GONE);
            }

            // At click time the listener looks up the bean by the position captured at bind, not
            // by the holder's current position.
            viewHolder.imgCall.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    BusiOrderInfoBean infoBean = mList.get(i);
                    if (handler != null) {
                        handler.onCallUserClick(infoBean);
                    }
                }
            });

            viewHolder.imgSendMsg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    BusiOrderInfoBean infoBean = mList.get(i);
                    if (handler != null) {
                        handler.onSendMsgUserClick(infoBean);
                    }
                }
            });

        }


        // This is set even when the bean was null. An order with no child lines is handed to
        // handler.onDisplayClick; otherwise its expand flag is flipped and every row is rebound.
        viewHolder.tvDisplay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                BusiOrderInfoBean infoBean = mList.get(i);
                if (infoBean.getChildOrderList() == null || infoBean.getChildOrderList().isEmpty()) {
                    if (handler != null) {
                        handler.onDisplayClick(infoBean);
                    }
                } else {
                    infoBean.setDisplay(!infoBean.isDisplay());
                    notifyDataSetChanged();
                }
            }
        });


        // Tapping the address calls onCheckMapClick for the order at the bound position.
        viewHolder.tvUserAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                BusiOrderInfoBean infoBean = mList.get(i);
                if (handler != null) {
                    handler.onCheckMapClick(infoBean);
                }
            }
        });

        viewHolder.tvCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                BusiOrderInfoBean infoBean = mList.get(i);
                if (handler != null) {
                    handler.onCopyClick(infoBean);
                }
            }
        });

        viewHolder.tvPrinting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                BusiOrderInfoBean infoBean = mList.get(i);
                if (handler != null) {
                    handler.onPrintClick(infoBean);
                }
            }
        });


    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the RecyclerView can be shown before update is called.
        return mList == null ? 0 : mList.size();
    }

    /**
     * The holder is an inner, non-static class, so it reads the adapter's mContext and isHistory.
     */
    class OrderViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.layout_busi_order_good_info)
        LinearLayout layoutGoodInfo;
        @BindView(R.id.rlayout_busi_order_mana_good_info_sum)
        RelativeLayout rlayoutPriceTab;
        @BindView(R.id.rlayout_busi_order_mana_g_userinfo)
        RelativeLayout rlayoutUserInfo;
        @BindView(R.id.rlayout_busi_order_mana_g_sender_info)
        RelativeLayout rlayoutSendInfo;
        @BindView(R.id.layout_busi_order_mana_g_remark)
        LinearLayout layoutRemark;
        @BindView(R.id.recyclerview_busi_order_mana_good)
        RecyclerView recyclerView;
        @BindView(R.id.tv_busi_order_good_display_btn)
        TextView tvDisplay;
        @BindView(R.id.tv_busi_order_mana_title)
        TextView tvTitle;
        @BindView(R.id.tv_busi_order_mana_good_orderno)
        TextView tvOrderNo;
        @BindView(R.id.tv_busi_order_mana_status)
        TextView tvStatus;
        @BindView(R.id.tv_busi_order_mana_good_price)
        TextView tvbPrice;
        @BindView(R.id.tv_busi_order_mana_good_price2)
        TextView tvRPrice;
        @BindView(R.id.tv_busi_order_mana_scene_price)
        TextView tvScenePrice;
        @BindView(R.id.tv_busi_order_mana_g_remark)
        TextView tvRemark;
        @BindView(R.id.tv_busi_order_mana_user_name)
        TextView tvUserName;
        @BindView(R.id.tv_busi_order_mana_user_phone)
        TextView tvPhoneNum;
        @BindView(R.id.tv_busi_order_mana_user_address)
        TextView tvUserAddress;
        @BindView(R.id.tv_busi_order_mana_ginfo_size)
        TextView tvMerTitle;
        @BindView(R.id.tv_busi_order_pingandou_money)
        TextView tvPingAnDikou;
        @BindView(R.id.tv_busi_order_mana_good_ordertime)
        TextView tvCreateOrderTime;
        @BindView(R.id.tv_busi_order_mana_user_delive_method)
        TextView tvDeliveryMethod;
        @BindView(R.id.tv_busi_order_mana_receiver_order)
        TextView tvReceiOrder;
        @BindView(R.id.tv_busi_order_mana_refuse_receiver_order)
        TextView tvRefuseReceiOrder;
        @BindView(R.id.tv_busi_order_mana_user_checkmap)
        TextView tvCheckMap;
        @BindView(R.id.tv_busi_order_mana_good_order_copy)
        TextView tvCopy;
        @BindView(R.id.tv_busi_order_mana_good_print)
        TextView tvPrinting;
        @BindView(R.id.tv_busi_order_mana_deliver_good)
        TextView tvDeliveryGoods;
        @BindView(R.id.rlayout_busi_mana_order_do)
        RelativeLayout rlayoutOrderDo;

        @BindView(R.id.img_busi_order_mana_user_phone)
        ImageView imgCall;
        @BindView(R.id.img_busi_order_mana_user_msg)
        ImageView imgSendMsg;

        @BindView(R.id.layout_busi_order_refundinfo)
        LinearLayout layoutRefundInfo;
        @BindView(R.id.layout_busi_order_refund_do_info)
        LinearLayout layoutRefundDo;
        @BindView(R.id.layout_busi_order_refund_action)
        LinearLayout layoutAction;
        @BindView(R.id.tv_busi_order_refund_agree)
        TextView tvAgreeRefund;
        @BindView(R.id.tv_busi_order_refund_refuse)
        TextView tvRefuseRefund;
        @BindView(R.id.tv_busi_order_refund_do_tip)
        TextView tvRefundDoTip;

        @BindView(R.id.recyclerview_busi_order_history)
        RecyclerView recyclerViewRefundHist;

        @BindView(R.id.layout_busi_order_refund_apply_info)
        LinearLayout layoutRefundApplyInfo;
        @BindView(R.id.tv_busi_order_refund_amount)
        TextView tvRefundAmount;
        @BindView(R.id.recyclerview_busi_order_refund_good)
        RecyclerView recyclerViewRefundGood;
        @BindView(R.id.recyclerview_busi_order_picture)
        RecyclerView recyclerViewPic;
        @BindView(R.id.rlayout_busi_order_refund_amount)
        RelativeLayout rlayoutRefundAmount;
        @BindView(R.id.tv_busi_order_refund_reduce_amount)
        TextView tvRefundReduceAmount;
        @BindView(R.id.line_busi_order_refund_do_line)
        TextView tvRefundDoLine;

        @BindView(R.id.layout_busi_order_histo_info)
        LinearLayout layoutRefundHistoInfo;
        @BindView(R.id.tv_busi_order_histo_info_line)
        TextView tvRefundHistoLine;

        @BindView(R.id.rlayout_busi_order_mana_delimethod)
        RelativeLayout rlayoutDelivyMethod;

        @BindView(R.id.img_busi_order_mana_groupbuy_tab)
        ImageView imgGroupTab;

        @BindView(R.id.tv_busi_order_scene_tab)
        TextView tvSceneTab;
        @BindView(R.id.tv_busi_order_scene_day)
        TextView tvSceneDay;
        @BindView(R.id.rlayout_busi_order_scene_undisplay_amount)
        RelativeLayout rlayoutAmount;

        public OrderViewHolder(View itemView) {
            super(itemView);
            // Binding must come before the visibility calls below, because until then imgCall and
            // imgSendMsg are null.
            ButterKnife.bind(this, itemView);

            // The flag is read once per holder, so the icons' visibility is fixed for that
            // holder's lifetime.
            if (isHistory) {
                imgCall.setVisibility(View.GONE);
                imgSendMsg.setVisibility(View.GONE);
            } else {
                imgCall.setVisibility(View.VISIBLE);
                imgSendMsg.setVisibility(View.VISIBLE);
            }
        }

        /**
         * Each call builds a fresh layout manager and adapter, then hands the child lines to
         * setNewData.
         */
        private void displaygoodInfo(List<BusiOrderDetailInfoBean> datas) {
            recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            OrderDeItemGoodAdapter adapter = new OrderDeItemGoodAdapter(mContext, R.layout.item_busi_order_good_info);
            recyclerView.setAdapter(adapter);
            adapter.setNewData(datas);
        }

        private void displayVenueInfo(List<BusiOrderDetailInfoBean> datas) {
            recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            OrderDeItemSceneAdapter adapter = new OrderDeItemSceneAdapter(mContext, R.layout.item_busi_order_mana_venue);
            recyclerView.setAdapter(adapter);
            adapter.setNewData(datas);
        }


    }
}
