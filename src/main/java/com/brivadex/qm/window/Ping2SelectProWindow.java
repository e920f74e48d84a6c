/*
 * Shows a pop-up for picking one SKU of a product and a purchase quantity, then hands the choice
 * to a registered handler. The constructor inflates the layout, wires clicks and builds a
 * chip-style attribute list plus a quantity row. setInfo feeds the SKU list to that adapter and
 * selects the first entry. Every selection goes through refreshHeadInfo, whether it comes from
 * setInfo, from a chip click routed back through onItemClick, or from refreshPosition.
 * refreshHeadInfo stores the current SKU, which the quantity buttons, the confirm button and the
 * image preview all read.
 */
package com.brivadex.qm.window;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.beloo.widget.chipslayoutmanager.ChipsLayoutManager;
import com.beloo.widget.chipslayoutmanager.gravity.IChildGravityResolver;
import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;
import com.netease.nim.uikit.common.util.string.StringUtil;
import com.brivadex.qm.R;
import com.brivadex.qm.base.BaseWindow;
import com.brivadex.qm.my.bean.DisplayPicAttriBean;
import com.brivadex.qm.my.ui.PhotoViewActivity;
import com.brivadex.qm.shopmall.bean.GoodSkuBean;
import com.brivadex.qm.util.MySelfGlideUrl;
import com.brivadex.qm.util.NumberUtil;
import com.brivadex.qm.window.adapter.Ping2SelProAttrAdapter;
import com.brivadex.qm.window.impl.OnPin2ProAttriClickHandler;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Ping2SelectProWindow extends BaseWindow implements View.OnClickListener, OnPin2ProAttriClickHandler {
    private LinearLayout layoutMain;
    private LinearLayout layoutInfo;
    private TextView tvSure;
    private TextView tvDes;
    private TextView tvPrice;
    private RoundedImageView imgIcon;

    /**
     * Request code passed to startActivityForResult when the picture viewer is opened from the SKU
     * image; the hosting activity receives the result with this code.
     */
    public static final int Request_Display_Pic_code = 11;

    private ImageView imgReduce;
    private ImageView imgAdd;
    private TextView tvCount;

    private TextView tvKucun;
    private TextView tvButiePrice;

    /**
     * Created in buildView during construction, so it is non-null by the time refreshHeadInfo
     * calls setChecked.
     */
    Ping2SelProAttrAdapter adapter;

    /**
     * The SKU list last given to setInfo; it bounds refreshPosition and supplies the picture
     * gallery.
     */
    ArrayList<GoodSkuBean> mGoodSkuList;

    /**
     * Currently selected SKU, set only by refreshHeadInfo. While it is null the add button caps
     * the count at 0 and the reduce floor falls back to 1.
     */
    GoodSkuBean mCurGoodSkuBean;
    /**
     * Receives the confirmed SKU and quantity; chip clicks from the adapter go to this window's
     * onItemClick, not to this handler.
     */
    OnPin2ProAttriClickHandler mHandler;

    public Ping2SelectProWindow(Activity activity) {
        super(activity, R.layout.window_ping2_select_produce);
        initView();
    }

    /**
     * Looks up views in the inflated window layout; the outer layout doubles as a tap area that
     * dismisses the window.
     */
    private void initView() {
        layoutMain = parent.findViewById(R.id.layout_wind_ping2_main);
        layoutInfo = parent.findViewById(R.id.layout_wind_ping2_sel_pro);
        tvSure = parent.findViewById(R.id.tv_wind_ping2_pro_sure);
        imgIcon = parent.findViewById(R.id.img_ping2_sel_pro_icon);
        tvPrice = parent.findViewById(R.id.tv_ping2_sel_pro_price);
        tvDes = parent.findViewById(R.id.tv_ping2_sel_pro_des);
        tvKucun = parent.findViewById(R.id.tv_ping2_sel_pro_kucun);
        tvButiePrice = parent.findViewById(R.id.tv_ping2_sel_pro_butiejia_price);

        layoutMain.setOnClickListener(this);
        tvSure.setOnClickListener(this);
        imgIcon.setOnClickListener(this);

        // Must run after the lookups above because it adds rows into layoutInfo.
        buildView();
    }

    private void buildView() {
        // Inflated with no parent so the row can be added to layoutInfo afterwards.
        LinearLayout shopSelLayout = (LinearLayout) LayoutInflater.from(mContext).inflate(R.layout.item_wind_shop_attribe_info, null);
        TextView tvName = shopSelLayout.findViewById(R.id.tv_shop_info_select_wind_name);
        RecyclerView recyclerView = shopSelLayout.findViewById(R.id.recyclerview_shop_info_select_wind);
        tvName.getPaint().setFakeBoldText(true);
        recyclerView.setAdapter(adapter = new Ping2SelProAttrAdapter(mContext));
        // Chip clicks come back to onItemClick below, which updates the header for the tapped SKU.
        adapter.setOnPin2ProAttriClickListener(this);
        initManager(recyclerView);
        layoutInfo.addView(shopSelLayout);

        RelativeLayout buyLayout = (RelativeLayout) LayoutInflater.from(mContext).inflate(R.layout.part_ping2_wind_pro_sum, null);
        imgReduce = buyLayout.findViewById(R.id.img_pin2_wind_pro_reduce);//减
        imgAdd = buyLayout.findViewById(R.id.img_pin2_wind_pro_add);//加
        tvCount = buyLayout.findViewById(R.id.img_pin2_wind_pro_count);//购买数量

        imgReduce.setOnClickListener(this);
        imgAdd.setOnClickListener(this);
        layoutInfo.addView(buyLayout);

    }

    /**
     * Lays chips out in wrapping rows with each item centred, including the last row.
     */
    private void initManager(RecyclerView listview) {
        listview.setLayoutManager(ChipsLayoutManager.newBuilder(mContext)
                .setChildGravity(Gravity.CENTER_HORIZONTAL)
                .setScrollingEnabled(true)
                .setGravityResolver(new IChildGravityResolver() {
                    @Override
                    public int getItemGravity(int position) {
                        return Gravity.CENTER;
                    }
                })
                .setOrientation(ChipsLayoutManager.HORIZONTAL)
                .setRowStrategy(ChipsLayoutManager.STRATEGY_FILL_VIEW)
                .withLastRow(true).build());
    }


    /**
     * Only one handler is held; a later call replaces the earlier one.
     */
    public void setOnPin2ProAttriClickListener(OnPin2ProAttriClickHandler handler) {
        this.mHandler = handler;
    }


    /**
     * A null or empty list is passed to the adapter as given, but the header keeps showing the
     * previous SKU. A non-empty list selects its first entry.
     */
    public void setInfo(ArrayList<GoodSkuBean> list) {
        this.mGoodSkuList = list;
        if (adapter != null) adapter.update(mGoodSkuList);
        if (list != null && !list.isEmpty()) {
            GoodSkuBean bean = list.get(0);
            refreshHeadInfo(bean);
        }
    }

    @Override
    public void setData(Object obj) {

    }

    @Override
    public void onClick(View v) {
        if (v == layoutMain) {
            dismiss();
        } else if (v == tvSure) {
            // The quantity sent is the displayed count, which refreshHeadInfo resets to the SKU's
            // start quantity on every selection. The window is dismissed even when no handler is
            // set.
            if (mHandler != null) {
                mHandler.onItemClick(mCurGoodSkuBean, Integer.parseInt(tvCount.getText().toString()));
            }
            dismiss();
        } else if (v == imgAdd) {
            // Stock is the upper bound: with stock 5, a count of 4 becomes 5 and a count of 5
            // stays 5.
            int maxCount = 0;
            if (mCurGoodSkuBean != null) {
                maxCount = mCurGoodSkuBean.getStock();
            }
            int count = Integer.parseInt(tvCount.getText().toString());
            if (count < maxCount) {
                count++;
            }
            tvCount.setText(String.valueOf(count));
        } else if (v == imgReduce) {
            int buyMin;
            if (mCurGoodSkuBean == null) {
                buyMin = 1;
            } else {
                buyMin = mCurGoodSkuBean.getBuyStartQuantity();
            }
            int count = Integer.parseInt(tvCount.getText().toString());
            // Both 1 and the start quantity act as floors: with a start quantity of 3, a count of
            // 4 drops to 3 and a count of 3 stays.
            if (count > 1 && count > buyMin) {
                count--;
                tvCount.setText(String.valueOf(count));
            }
        } else if (v == imgIcon) {
            // The preview opens only when a SKU is selected and has a non-empty logo URL.
            if (mGoodSkuList != null && mCurGoodSkuBean != null
                    && !StringUtil.isEmpty(mCurGoodSkuBean.getLogoUrl())) {
                ArrayList<String> displayPics = new ArrayList<>();
                List<DisplayPicAttriBean> displayPicAttriBeans = new ArrayList<>();
                int cur_pos = 0;
                final int size = mGoodSkuList.size();
                // Null entries are skipped, so the picture list and the name list stay paired
                // one-to-one.
                for (int i = 0; i < size; i++) {
                    GoodSkuBean bean = mGoodSkuList.get(i);
                    if (bean != null) {
                        // Reference comparison: the current SKU is one of the list's own objects,
                        // so its position among the non-null entries becomes the gallery's start page.
                        if (mCurGoodSkuBean == bean) {
                            cur_pos = displayPics.size();
                        }
                        DisplayPicAttriBean displayPicAttriBean = new DisplayPicAttriBean();
                        displayPicAttriBean.setPicName(bean.getGoodPropertyInfo());
                        displayPicAttriBeans.add(displayPicAttriBean);
                        displayPics.add(bean.getLogoUrl());
                    }
                }

                Intent intent = new Intent(mContext, PhotoViewActivity.class);
                intent.putStringArrayListExtra("PhotoListData", displayPics);
                intent.putExtra("Current", cur_pos);
                Bundle bundle = new Bundle();
                // The list is cast to Serializable for the bundle; it is an ArrayList, which is
                // serializable.
                bundle.putSerializable("DisplayPicAttriBeans", (Serializable) displayPicAttriBeans);
                intent.putExtras(bundle);
                mContext.startActivityForResult(intent, Request_Display_Pic_code);
            }

        }
    }

    @Override
    public void onItemClick(GoodSkuBean bean, int position) {
        if (bean != null) {
            refreshHeadInfo(bean);
        }
    }

    public void refreshPosition(int position) {
        if (mGoodSkuList != null && position < mGoodSkuList.size()) {
            refreshHeadInfo(mGoodSkuList.get(position));
        }
    }

    /**
     * The only place the selection changes. It records the SKU, marks it in the adapter, and
     * refreshes the image, attribute text, prices, stock, quantity and confirm-button state
     * together.
     */
    private void refreshHeadInfo(GoodSkuBean bean) {
        if (bean == null) return;
        mCurGoodSkuBean = bean;
        adapter.setChecked(bean);
        Glide.with(mContext).load(new MySelfGlideUrl(bean.getLogoUrl()).MySelfGlideUrl())
                .error(R.mipmap.nav_default_icon).into(imgIcon);
        tvDes.setText(mContext.getString(R.string.had_checked_) + bean.getGoodPropertyInfo());
        tvPrice.setText(NumberUtil.removeDouble0(bean.getMaxDiscountAmount()));
        tvButiePrice.setText(mContext.getString(R.string.pingandou_zhekoujia) + NumberUtil.removeDouble0(bean.getOriginalPrice()));
        // Stock of zero or below is shown as 0.
        if (bean.getStock() > 0) {
            tvKucun.setText(mContext.getString(R.string.kucun_) + bean.getStock());
        } else {
            tvKucun.setText(mContext.getString(R.string.kucun_) + "0");
        }
        // Resets the quantity to the SKU's start quantity, which the reduce button then treats as
        // its floor.
        tvCount.setText(String.valueOf(bean.getBuyStartQuantity()));
        // An out-of-stock SKU turns the confirm text into a notice and makes it unclickable;
        // picking an in-stock SKU makes it clickable again.
        if (bean.isOutOfStock()) {
            tvSure.setText(mContext.getString(R.string.out_of_stocking));
            tvSure.setClickable(false);
        } else {
            tvSure.setText(mContext.getString(R.string.sure));
            tvSure.setClickable(true);
        }
    }


}
