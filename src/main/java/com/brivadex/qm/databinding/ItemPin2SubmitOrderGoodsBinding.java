/*
 * Defines the typed holder for the item_pin2_submit_order_goods layout. It keeps public final
 * references to the child views, three nullable bean variables, and the static factories that
 * create or attach the binding. Every inflate and bind overload ends in ViewDataBinding with the
 * same layout id. ItemPin2SubmitOrderGoodsBindingImpl passes the looked-up views into the
 * protected constructor and implements the three setters, which store a bean and schedule a
 * rebind.
 */
package com.brivadex.qm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brivadex.qm.R;
import com.brivadex.qm.shopmall.bean.GoodSkuBean;
import com.brivadex.qm.shopmall.bean.GoodsInfoBean;
import com.brivadex.qm.shopmall.bean.PinShopCartGoodBean;

public abstract class ItemPin2SubmitOrderGoodsBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout layoutConfirOrderFoodPrice;
    @NonNull
    public final LinearLayout layoutPing2ConfirOriginPrice;
    @NonNull
    public final TextView tvConfirOrderFoodCon;
    @NonNull
    public final TextView tvConfirOrderFoodCount;
    @NonNull
    public final TextView tvConfirOrderFoodName;
    @NonNull
    public final TextView tvConfirOrderPrice;
    @NonNull
    public final ImageView tvPin2SubmitOrderFoodIcon;
    /**
     * These three bean fields are the binding's only data state. They stay null until the matching
     * setter runs, and ItemPin2SubmitOrderGoodsBindingImpl.executeBindings reads all three to fill
     * the text views.
     */
    @Bindable
    protected PinShopCartGoodBean mPinShopCartGoodBean;
    @Bindable
    protected GoodsInfoBean mSpuBean;
    @Bindable
    protected GoodSkuBean mSkuBean;

    /**
     * The subclass has already looked up each view in the inflated hierarchy, so every public view
     * field is final and assigned exactly once. _localFieldCount is the number of observable
     * fields the base class tracks; the subclass passes 0.
     */
    protected ItemPin2SubmitOrderGoodsBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout layoutConfirOrderFoodPrice, LinearLayout layoutPing2ConfirOriginPrice, TextView tvConfirOrderFoodCon, TextView tvConfirOrderFoodCount, TextView tvConfirOrderFoodName, TextView tvConfirOrderPrice, ImageView tvPin2SubmitOrderFoodIcon) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutConfirOrderFoodPrice = layoutConfirOrderFoodPrice;
        this.layoutPing2ConfirOriginPrice = layoutPing2ConfirOriginPrice;
        this.tvConfirOrderFoodCon = tvConfirOrderFoodCon;
        this.tvConfirOrderFoodCount = tvConfirOrderFoodCount;
        this.tvConfirOrderFoodName = tvConfirOrderFoodName;
        this.tvConfirOrderPrice = tvConfirOrderPrice;
        this.tvPin2SubmitOrderFoodIcon = tvPin2SubmitOrderFoodIcon;
    }

    public PinShopCartGoodBean getPinShopCartGoodBean() {
        return mPinShopCartGoodBean;
    }

    /**
     * The setter is abstract so the implementation can mark which bean changed before asking for a
     * rebind. Writing the field directly would leave the views showing old text.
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
    public static ItemPin2SubmitOrderGoodsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Receives the DataBindingComponent instance as type Object.
     */
    @NonNull
    @Deprecated
    public static ItemPin2SubmitOrderGoodsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // All inflate overloads end at this call with the same layout id. The deprecated component
        // parameter is passed through untyped.
        return ViewDataBinding.<ItemPin2SubmitOrderGoodsBinding>inflateInternal(inflater, R.layout.item_pin2_submit_order_goods, root, attachToRoot, component);
    }

    @NonNull
    public static ItemPin2SubmitOrderGoodsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Receives the DataBindingComponent instance as type Object.
     */
    @NonNull
    @Deprecated
    public static ItemPin2SubmitOrderGoodsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the root view gets no layout parameters from a container and is
        // never attached.
        return ViewDataBinding.<ItemPin2SubmitOrderGoodsBinding>inflateInternal(inflater, R.layout.item_pin2_submit_order_goods, null, false, component);
    }

    /**
     * Wraps a view already inflated from this layout instead of inflating a new one, using the
     * default component.
     */
    public static ItemPin2SubmitOrderGoodsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Receives the DataBindingComponent instance as type Object.
     */
    @Deprecated
    public static ItemPin2SubmitOrderGoodsBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemPin2SubmitOrderGoodsBinding)bind(component, view, R.layout.item_pin2_submit_order_goods);
    }
}
