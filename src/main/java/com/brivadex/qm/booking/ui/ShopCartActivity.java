/*
 * Shows the shopping cart as merchants with their goods, and lets the user check goods, change
 * quantities, delete goods and go on to order confirmation. initView wires the adapter's
 * OnBigShopCartHandler callbacks, asks ShopCartPresenter for the cart and registers a broadcast
 * receiver, and the presenter answers through the LoadShopCartDataView methods. merchantList is
 * the shared state: the adapter renders it and the check callbacks change its flags in place.
 * After each server success, ShopCartUtil applies the change to merchantList, then
 * notifyDataSetChanged and setPayCount redraw the list, the pay button and the total.
 */
package com.brivadex.qm.booking.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jrmf360.normallib.base.utils.ToastUtil;
import com.netease.nim.uikit.common.util.string.StringUtil;
import com.brivadex.qm.R;
import com.brivadex.qm.base.BaseActivity;
import com.brivadex.qm.base.ResultBean;
import com.brivadex.qm.booking.adapter.ShopCartAdapter;
import com.brivadex.qm.booking.bean.ShopCardInfoBean;
import com.brivadex.qm.booking.iml.OnBigShopCartHandler;
import com.brivadex.qm.booking.model.entity.AddShopCartBean;
import com.brivadex.qm.booking.model.entity.IdsBean;
import com.brivadex.qm.booking.model.entitystr.AddCartSuccessStrBean;
import com.brivadex.qm.booking.model.entitystr.ShopCardInfoStrBean;
import com.brivadex.qm.booking.presenter.ShopCartPresenter;
import com.brivadex.qm.booking.util.ShopCartUtil;
import com.brivadex.qm.booking.view.LoadShopCartDataView;
import com.brivadex.qm.util.SpaceItemDecorationRecyclerView;

import java.io.Serializable;
import java.util.List;

public class ShopCartActivity extends BaseActivity implements LoadShopCartDataView {
    @BindView(R.id.recyclerview_shop_cart)
    RecyclerView recyclerView;

    @BindView(R.id.chb_shop_cart_select_all)
    CheckBox chbAll;
    @BindView(R.id.btn_shop_cart_pay)
    TextView tvPay;
    @BindView(R.id.layout_shop_cart_amount)
    LinearLayout layoutAmount;
    @BindView(R.id.tv_shop_cart_del)
    TextView tvDel;
    @BindView(R.id.tv_shop_cart_need_pay)
    TextView tvNeePayMoney;

    ShopCartPresenter mPresenter;
    ShopCartAdapter mAdapter;

    /**
     * Cart from the last successful load, null until loadShopCartData succeeds; getSelectCount
     * treats null as zero selected goods.
     */
    List<ShopCardInfoBean> merchantList;

    /**
     * Passed to the shop detail screen and as the OrderBusinessType extra to
     * ConfirmProOrderActivity; this screen never changes it from "3".
     */
    String mOrderBusinessType = "3";
    /**
     * Sum of price times quantity over the checked goods; getSelectCount resets it and sums it
     * again on every setPayCount call.
     */
    double mAmount;
    /**
     * True in manage mode, where the delete view replaces the pay button and the amount row.
     */
    boolean mEdit = false;

    @Override
    public int contentViewId() {
        return R.layout.activity_shop_cart;
    }

    @Override
    public void initView() {
        setTitleName(getString(R.string.shoping_cart));
        setSubTitleName(getString(R.string.manager));

        // The presenter gets this activity as its LoadShopCartDataView, so its results come back
        // to the override methods below.
        mPresenter = new ShopCartPresenter(this);
        mAdapter = new ShopCartAdapter(this);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        int space = getResources().getDimensionPixelSize(R.dimen.recyclerview_decoration);
        recyclerView.addItemDecoration(new SpaceItemDecorationRecyclerView(space));
        recyclerView.setAdapter(mAdapter);

        // Must run after mAdapter is created, because it installs the click handler on the
        // adapter.
        registerListener();

        // If the load has not answered yet, merchantList is still null and setPayCount shows no
        // count and a 0.00 total.
        mPresenter.loadAllShopCartInfo(true);
        setPayCount();

        // The receiver finishes this screen on the refresh broadcast, and onDestroy unregisters
        // it.
        registerShopCartReceiver();
    }

    private void registerListener() {
        chbAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Applies the checkbox's new state across merchantList through ShopCartUtil, then
                // redraws and recounts.
                ShopCartUtil.setAllChecked(merchantList, chbAll.isChecked());
                mAdapter.notifyDataSetChanged();
                setPayCount();
            }
        });

        mAdapter.setOnShopCartClickListener(new OnBigShopCartHandler() {
            @Override
            public void onAddCountClick(ShopCardInfoBean.GoodsInfoBean goodsInfoBean, String sellerId) {
                // Clicks with no goods or no seller id are ignored. Only the request carries
                // quantity + 1; the local list changes in changeShopCartInfo once the server
                // confirms.
                if (goodsInfoBean == null || StringUtil.isEmpty(sellerId)) {
                    return;
                }
                AddShopCartBean bean = ShopCartUtil.buildChangeCountCartBean(goodsInfoBean, sellerId, goodsInfoBean.getProductQuantity() + 1);
                mPresenter.changeProShopCardInfo(bean);
            }

            @Override
            public void onReduceCountClick(ShopCardInfoBean.GoodsInfoBean goodsInfoBean, String sellerId) {
                if (goodsInfoBean == null || StringUtil.isEmpty(sellerId)) {
                    return;
                }
                // Above 1 the quantity drops by one; at 1 or less the item is deleted instead,
                // e.g. quantity 1 sends a delete bean whose result arrives in delShopCartInfo.
                if ((goodsInfoBean.getProductQuantity() > 1)) {
                    AddShopCartBean bean = ShopCartUtil.buildChangeCountCartBean(goodsInfoBean, sellerId, goodsInfoBean.getProductQuantity() - 1);
                    mPresenter.changeProShopCardInfo(bean);
                } else {
                    mPresenter.delProInShopCard(ShopCartUtil.buildDeleteCartBean(goodsInfoBean));
                }
            }

            @Override
            public void onMerchantChecked(ShopCardInfoBean shopCardInfoBean, boolean isChecked) {
                if (shopCardInfoBean == null) {
                    return;
                }
                // Checking a merchant sets the same state on each non-null good of that merchant,
                // then select-all is recomputed from the whole list.
                shopCardInfoBean.setChecked(isChecked);
                for (ShopCardInfoBean.GoodsInfoBean goodsInfoBean : shopCardInfoBean.getGoodsList()) {
                    if (goodsInfoBean != null) {
                        goodsInfoBean.setChecked(isChecked);
                    }
                }

                boolean allChecked = ShopCartUtil.checkAllCheckStatus(merchantList, shopCardInfoBean);
                chbAll.setChecked(allChecked);

                mAdapter.notifyDataSetChanged();
                setPayCount();
            }

            @Override
            public void onGoodItemChecked(ShopCardInfoBean.GoodsInfoBean goodsInfoBean, ShopCardInfoBean shopCardInfoBean, boolean isChecked) {
                // Null goods are ignored. The select-all box and the list are refreshed only when
                // checkOneMerchantCheckStatus returns true, while the pay count is updated in both
                // cases.
                if (goodsInfoBean != null) {
                    goodsInfoBean.setChecked(isChecked);

                    boolean isOneMerchantAllChecked = ShopCartUtil.checkOneMerchantCheckStatus(goodsInfoBean, shopCardInfoBean);
                    if (isOneMerchantAllChecked) {
                        boolean allChecked = ShopCartUtil.checkAllCheckStatus(merchantList, shopCardInfoBean);
                        chbAll.setChecked(allChecked);
                        mAdapter.notifyDataSetChanged();
                    }
                    setPayCount();
                }
            }

            @Override
            public void onGoodItemClick(ShopCardInfoBean item) {
                if (item != null) {
                    // Opens the shop detail screen of the clicked merchant with the same business
                    // type.
                    ShopDetailInfoActivity.start(mContext, item.getMerchantId(), mOrderBusinessType);
                }
            }
        });
    }

    @OnClick({R.id.btn_shop_cart_pay, R.id.tv_shop_cart_del})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_shop_cart_pay:

                // Pay goes on only when ShopCartUtil returns at least one selected merchant. The
                // cast to Serializable requires the returned list and its elements to be
                // serializable at run time.
                List<ShopCardInfoBean> merchantListTmp = ShopCartUtil.getSelectMerchantInfo(merchantList);

                if (merchantListTmp == null || merchantListTmp.isEmpty()) {
                    return;
                }

                Intent intent = new Intent(mContext, ConfirmProOrderActivity.class);
                intent.putExtra("OrderBusinessType", mOrderBusinessType);
                Bundle bundle = new Bundle();
                bundle.putSerializable("MerchantList", (Serializable) merchantListTmp);
                intent.putExtras(bundle);
                startActivity(intent);
                break;

            case R.id.tv_shop_cart_del:
                // Ids are collected from the checked goods; a null or empty id array shows a
                // prompt and sends no request. A successful delete is handled in delShopCartInfo.
                IdsBean idsBean = ShopCartUtil.buildDeleteMoreCartBean(merchantList);
                if (idsBean.getIdList() == null || idsBean.getIdList().length == 0) {
                    ToastUtil.showToast(mContext, getString(R.string.please_select_produce));
                    return;
                }
                mPresenter.delProInShopCard(idsBean);

                break;
            default:
                break;
        }
    }

    @Override
    protected void setOnSubTitleClick() {
        super.setOnSubTitleClick();
        // Each subtitle click flips the mode, swaps the visible bottom views, and tells the
        // adapter so it can draw items in the matching state.
        mEdit = !mEdit;
        if (mEdit) {
            setSubTitleName(getString(R.string.complete));
            tvDel.setVisibility(View.VISIBLE);

            tvPay.setVisibility(View.GONE);
            layoutAmount.setVisibility(View.GONE);
        } else {
            setSubTitleName(getString(R.string.manager));
            tvDel.setVisibility(View.GONE);

            tvPay.setVisibility(View.VISIBLE);
            layoutAmount.setVisibility(View.VISIBLE);
        }
        mAdapter.updateEditStatus(mEdit);
    }

    @Override
    public void loadShopCartData(ShopCardInfoStrBean bean) {
        // merchantList is replaced only on success, and rebuildData prepares it before the adapter
        // gets it. On failure the previous list stays.
        if (bean.isSuccess(this)) {
            merchantList = bean.getData();
            ShopCartUtil.rebuildData(merchantList);
            mAdapter.update(merchantList);
        }
    }

    @Override
    public void changeShopCartInfo(ResultBean bean, AddShopCartBean addShopCartBean) {
        if (bean.isSuccess(this)) {
            // Applies the confirmed quantity change from the request bean to the local list.
            ShopCartUtil.afterChange(merchantList, addShopCartBean);

            mAdapter.notifyDataSetChanged();
            setPayCount();
        }
    }

    public void setPayCount() {
        // getSelectCount also rebuilds mAmount and writes the total text, so both labels change
        // together. A count of 3 gives the pay text followed by "(3)" in the active style; 0 gives
        // the plain text in grey.
        int payCount = getSelectCount(merchantList);
        if (payCount > 0) {
            tvPay.setText(getString(R.string.pay_account) + "(" + payCount + ")");
            tvPay.setBackground(getResources().getDrawable(R.drawable.bg_radius_yellow_yuyue));
            tvPay.setTextColor(getResources().getColor(R.color.black_2c0e));
        } else {
            tvPay.setText(getString(R.string.pay_account));
            tvPay.setBackground(getResources().getDrawable(R.drawable.bg_radius_yellow_bg));
            tvPay.setTextColor(getResources().getColor(R.color.gray_a3));
        }
    }

    @Override
    public void delShopCartInfo(ResultBean bean, IdsBean idsBean) {
        if (bean.isSuccess(this)) {
            ToastUtil.showToast(mContext, getString(R.string.delete_success));
            // Removes the confirmed ids from the local list, then redraws and recounts.
            ShopCartUtil.afterDelete(merchantList, idsBean);

            mAdapter.notifyDataSetChanged();
            setPayCount();
        }
    }

    /**
     * 获得选中商品总数，并计算总金额
     *
     * @param merchantList 总集合
     * @return 选中商品总数
     */

    private int getSelectCount(List<ShopCardInfoBean> merchantList) {
        // Reset first so that repeated calls do not add to the previous total.
        mAmount = 0;
        // A null list counts as empty, and null merchants are skipped.
        int count = merchantList == null ? 0 : merchantList.size();
        int totalCount = 0;
        for (int i = 0; i < count; i++) {
            ShopCardInfoBean bean = merchantList.get(i);
            if (bean != null) {
                totalCount += getSelectGoodCount(bean.getGoodsList());
            }
        }
        // Two decimals, e.g. 2 x 12.5 + 1 x 3 shows 28.00.
        tvNeePayMoney.setText(getString(R.string.total_sum_) + getString(R.string.money_tag) + String.format("%.2f", mAmount));
        return totalCount;

    }

    /**
     * 获得商家下选中商品总数
     *
     * @param goodsList 商家下商品集合
     * @return 选中商品总数
     */
    private int getSelectGoodCount(List<ShopCardInfoBean.GoodsInfoBean> goodsList) {
        int total = 0;

        int goodCount = goodsList == null ? 0 : goodsList.size();
        for (int i = 0; i < goodCount; i++) {
            ShopCardInfoBean.GoodsInfoBean bean = goodsList.get(i);
            // A good counts only if it is displayed and checked. The count is per line, but the
            // amount uses quantity: quantity 3 at price 2.50 adds 1 to the count and 7.50 to
            // mAmount.
            if (bean != null && bean.isDisplay() && bean.isChecked()) {
                total += 1;
                mAmount += bean.getProductQuantity() * bean.getPrice().doubleValue();
            }
        }
        return total;
    }

    ShopCartSubOrderBroadcastReceiver mReceiver;

    private void registerShopCartReceiver() {
        mReceiver = new ShopCartSubOrderBroadcastReceiver();
        // This action string must match the one tested in onReceive.
        IntentFilter intentFilter = new IntentFilter("com.brivadex.qm.refresh_ShopCart_Buy");
        registerReceiver(mReceiver, intentFilter);
    }

    class ShopCartSubOrderBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if ("com.brivadex.qm.refresh_ShopCart_Buy".equals(action)) {
                finish();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // mReceiver is null unless initView has reached registerShopCartReceiver.
        if (mReceiver != null) {
            unregisterReceiver(mReceiver);
        }
    }

    public static void start(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, ShopCartActivity.class);
        // With CLEAR_TOP and SINGLE_TOP, an existing cart screen in the task is reused and the
        // screens above it are removed, instead of a new cart screen being stacked.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    @Override
    public void clearAllShopCartInfo(ResultBean bean) {

    }

    @Override
    public void addShopCartInfo(AddCartSuccessStrBean bean) {

    }
}
