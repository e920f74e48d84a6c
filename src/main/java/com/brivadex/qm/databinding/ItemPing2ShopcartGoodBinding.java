/*
 * Defines the typed holder for the item_ping2_shopcart_good cart row. It exposes sixteen child
 * views as public final fields, holds three nullable bean variables, and offers static inflate and
 * bind factories for the same layout id. ItemPing2ShopcartGoodBindingImpl supplies the views
 * through the protected constructor and implements the setters that drive the row's texts. Views
 * that no expression writes, such as the selection checkbox, add and reduce icons, stock texts and
 * mask layout, are reachable only through these fields.
 */
package com.brivadex.qm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.brivadex.qm.R;
import com.brivadex.qm.shopmall.bean.GoodSkuBean;
import com.brivadex.qm.shopmall.bean.GoodsInfoBean;
import com.brivadex.qm.shopmall.bean.PinShopCartGoodBean;

public abstract class ItemPing2ShopcartGoodBinding extends ViewDataBinding {
    /**
     * The bindings never write to the checkbox. Its checked state and listeners are left to
     * whoever holds this binding.
     */
    @NonNull
    public final CheckBox chbPing2ItemCartSel;
    /**
     * The add and reduce icons get no listeners from the binding itself.
     */
    @NonNull
    public final ImageView imgPin2ShopcartAdd;
    @NonNull
    public final ImageView imgPin2ShopcartReduce;
    @NonNull
    public final RoundedImageView imgPing2ItemCartIcon;
    @NonNull
    public final LinearLayout layoutPing2ShopcartCount;
    @NonNull
    public final LinearLayout layoutPing2ShopcartOriginPrice;
    @NonNull
    public final LinearLayout layoutPing2ShopcartPrice;
    @NonNull
    public final RelativeLayout rlayoutPing2ShopcartGood;
    /**
     * executeBindings never changes the mask layout or the tip, out-of-stock and stock texts.
     * Their visibility and content stay as inflated unless changed through these fields.
     */
    @NonNull
    public final RelativeLayout rlayoutPing2ShopcartMask;
    @NonNull
    public final TextView tvItemShopcartNoneTip;
    @NonNull
    public final TextView tvPin2ShopcartCount;
    @NonNull
    public final TextView tvPing2ItemCartDes;
    @NonNull
    public final TextView tvPing2ItemCartName;
    @NonNull
    public final TextView tvPing2ShopcartOutOfStock;
    @NonNull
    public final TextView tvPing2ShopcartStock;
    @NonNull
    public final TextView tvPing2ShopcartSubsidyPrice;
    /**
     * The bean fields start null and change only through the abstract setters. The getters below
     * return whatever was last set, including null.
     */
    @Bindable
    protected PinShopCartGoodBean mPinShopCartGoodBean;
    @Bindable
    protected GoodsInfoBean mSpuBean;
    @Bindable
    protected GoodSkuBean mSkuBean;

    /**
     * The parameters follow the field order. ItemPing2ShopcartGoodBindingImpl casts each binding
     * slot into the matching position, so reordering them would make those casts fail at
     * construction.
     */
    protected ItemPing2ShopcartGoodBinding(Object _bindingComponent, View _root, int _localFieldCount, CheckBox chbPing2ItemCartSel, ImageView imgPin2ShopcartAdd, ImageView imgPin2ShopcartReduce, RoundedImageView imgPing2ItemCartIcon, LinearLayout layoutPing2ShopcartCount, LinearLayout layoutPing2ShopcartOriginPrice, LinearLayout layoutPing2ShopcartPrice, RelativeLayout rlayoutPing2ShopcartGood, RelativeLayout rlayoutPing2ShopcartMask, TextView tvItemShopcartNoneTip, TextView tvPin2ShopcartCount, TextView tvPing2ItemCartDes, TextView tvPing2ItemCartName, TextView tvPing2ShopcartOutOfStock, TextView tvPing2ShopcartStock, TextView tvPing2ShopcartSubsidyPrice) {
        super(_bindingComponent, _root, _localFieldCount);
        this.chbPing2ItemCartSel = chbPing2ItemCartSel;
        this.imgPin2ShopcartAdd = imgPin2ShopcartAdd;
        this.imgPin2ShopcartReduce = imgPin2ShopcartReduce;
        this.imgPing2ItemCartIcon = imgPing2ItemCartIcon;
        this.layoutPing2ShopcartCount = layoutPing2ShopcartCount;
        this.layoutPing2ShopcartOriginPrice = layoutPing2ShopcartOriginPrice;
        this.layoutPing2ShopcartPrice = layoutPing2ShopcartPrice;
        this.rlayoutPing2ShopcartGood = rlayoutPing2ShopcartGood;
        this.rlayoutPing2ShopcartMask = rlayoutPing2ShopcartMask;
        this.tvItemShopcartNoneTip = tvItemShopcartNoneTip;
        this.tvPin2ShopcartCount = tvPin2ShopcartCount;
        this.tvPing2ItemCartDes = tvPing2ItemCartDes;
        this.tvPing2ItemCartName = tvPing2ItemCartName;
        this.tvPing2ShopcartOutOfStock = tvPing2ShopcartOutOfStock;
        this.tvPing2ShopcartStock = tvPing2ShopcartStock;
        this.tvPing2ShopcartSubsidyPrice = tvPing2ShopcartSubsidyPrice;
    }

    public PinShopCartGoodBean getPinShopCartGoodBean() {
        return mPinShopCartGoodBean;
    }

    /**
     * Abstract so the implementation can record the change and schedule a rebind. The getter alone
     * never triggers any view update.
     */
    public abstract void setPinShopCartGoodBean(@Nullable PinShopCartGoodBean pinShopCartGoodBean);

    public GoodsInfoBean getSpuBean() {
        return mSpuBean;
    }

    public abstract void setSpuBean(@Nullable GoodsInfoBean spuBean);

    public GoodSkuBean getSkuBean() {
        return mSkuBean;
    }

    public abstract void setSkuBean(@Nullable GoodSkuBean skuBean);

    @NonNull
    public static ItemPing2ShopcartGoodBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Receives the DataBindingComponent instance as type Object.
     */
    @NonNull
    @Deprecated
    public static ItemPing2ShopcartGoodBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Every inflate overload funnels into this call with the fixed cart-row layout id.
        return ViewDataBinding.<ItemPing2ShopcartGoodBinding>inflateInternal(inflater, R.layout.item_ping2_shopcart_good, root, attachToRoot, component);
    }

    @NonNull
    public static ItemPing2ShopcartGoodBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Receives the DataBindingComponent instance as type Object.
     */
    @NonNull
    @Deprecated
    public static ItemPing2ShopcartGoodBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent, so the root has no container layout parameters.
        return ViewDataBinding.<ItemPing2ShopcartGoodBinding>inflateInternal(inflater, R.layout.item_ping2_shopcart_good, null, false, component);
    }

    /**
     * Attaches to a view already inflated from the cart-row layout instead of creating one.
     */
    public static ItemPing2ShopcartGoodBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Receives the DataBindingComponent instance as type Object.
     */
    @Deprecated
    public static ItemPing2ShopcartGoodBinding bind(@NonNull View view, @Nullable Object component) {
        // The result is cast to this type; the view must come from item_ping2_shopcart_good.
        return (ItemPing2ShopcartGoodBinding)bind(component, view, R.layout.item_ping2_shopcart_good);
    }
}
