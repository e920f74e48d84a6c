/*
 * Binds the address row layout item_pin2_submit_order to a ReceiveAddressBean. The static inflate
 * and bind factories return a binding for that layout, and the public view fields give callers its
 * named views. setAddressBean is implemented by the subclass: it stores the bean and schedules the
 * address, name and phone text to be refreshed. The bean is kept in mAddressBean, and
 * getAddressBean returns that same reference.
 */
package com.brivadex.qm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brivadex.qm.R;
import com.brivadex.qm.booking.bean.ReceiveAddressBean;

public abstract class ItemPin2SubmitOrderBinding extends ViewDataBinding {

    /**
     * Current address bean, null until a bean is set. The implementation's setAddressBean writes
     * it and executeBindings reads it.
     */
    @Bindable
    protected ReceiveAddressBean mAddressBean;
    /**
     * Views from the layout, assigned once in the constructor. Only the address, name and phone
     * text views receive bound values; the image, the row container and the add text view are left
     * for callers to configure.
     */
    public final ImageView imgConfirmFoodOrderAddressTab;
    public final RelativeLayout rlayoutItemAddress;
    public final TextView tvConfirmFoodOrderAddress;
    public final TextView tvConfirmFoodOrderName;
    public final TextView tvConfirmFoodOrderPhone;
    public final TextView tvConfirmOrderAddressAdd;

    /**
     * _localFieldCount is the number of observable slots the subclass tracks. The view arguments
     * are the views the subclass found in the inflated hierarchy.
     */
    protected ItemPin2SubmitOrderBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imgConfirmFoodOrderAddressTab, RelativeLayout rlayoutItemAddress, TextView tvConfirmFoodOrderAddress, TextView tvConfirmFoodOrderName, TextView tvConfirmFoodOrderPhone, TextView tvConfirmOrderAddressAdd) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgConfirmFoodOrderAddressTab = imgConfirmFoodOrderAddressTab;
        this.rlayoutItemAddress = rlayoutItemAddress;
        this.tvConfirmFoodOrderAddress = tvConfirmFoodOrderAddress;
        this.tvConfirmFoodOrderName = tvConfirmFoodOrderName;
        this.tvConfirmFoodOrderPhone = tvConfirmFoodOrderPhone;
        this.tvConfirmOrderAddressAdd = tvConfirmOrderAddressAdd;
    }

    /**
     * The implementation stores the bean, marks it dirty and requests a rebind, so the views
     * update on the next binding pass rather than inside this call.
     */
    public abstract void setAddressBean(@Nullable ReceiveAddressBean addressBean);

    @Nullable
    public ReceiveAddressBean getAddressBean() {
        return mAddressBean;
    }

    @NonNull
    public static ItemPin2SubmitOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemPin2SubmitOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout id fixed here is the only place this binding is tied to
        // item_pin2_submit_order.
        return ViewDataBinding.<ItemPin2SubmitOrderBinding>inflateInternal(inflater, R.layout.item_pin2_submit_order, root, attachToRoot, component);
    }

    @NonNull
    public static ItemPin2SubmitOrderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemPin2SubmitOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ItemPin2SubmitOrderBinding>inflateInternal(inflater, R.layout.item_pin2_submit_order, null, false, component);
    }

    /**
     * Binds a view that is already inflated; the cast in the overload below assumes the view came
     * from item_pin2_submit_order.
     */
    public static ItemPin2SubmitOrderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemPin2SubmitOrderBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemPin2SubmitOrderBinding)bind(component, view, R.layout.item_pin2_submit_order);
    }
}
