/*
 * Holds typed references to the views of the item_refueling_center_gas layout and the
 * GasOrderStatusBean shown in them. Its static factories either inflate that layout or attach to a
 * view that is already inflated. Each overload passes the layout id to the ViewDataBinding
 * helpers, and the data binding runtime picks the concrete subclass to return. The subclass
 * implements setGasOrderStatusBean to schedule a rebind, while the getter only returns the stored
 * field.
 */
package com.brivadex.qm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brivadex.qm.R;
import com.brivadex.qm.gasdiscount.bean.GasOrderStatusBean;

public abstract class ItemRefuelingCenterGasBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout layoutRefuelingCenterGasPrice;

  @NonNull
  public final TextView tvItemRefuelingCenterName;

  @NonNull
  public final TextView tvItemRefuelingCenterTime;

  @NonNull
  public final TextView tvItemRefuelingCenterType;

  /**
   * The cancel, pay and status views are never written by the binding, so callers set their text,
   * visibility and click handling themselves.
   */
  @NonNull
  public final TextView tvRefuelingGasOrderCancel;

  @NonNull
  public final TextView tvRefuelingGasOrderPay;

  @NonNull
  public final TextView tvRefuelingGasOrderStatus;

  /**
   * Holds the bean last passed to setGasOrderStatusBean. It stays null until then.
   */
  @Bindable
  protected GasOrderStatusBean mGasOrderStatusBean;

  /**
   * The views arrive already found in the inflated hierarchy. _localFieldCount is passed on to
   * ViewDataBinding unchanged.
   */
  protected ItemRefuelingCenterGasBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout layoutRefuelingCenterGasPrice,
      TextView tvItemRefuelingCenterName, TextView tvItemRefuelingCenterTime,
      TextView tvItemRefuelingCenterType, TextView tvRefuelingGasOrderCancel,
      TextView tvRefuelingGasOrderPay, TextView tvRefuelingGasOrderStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutRefuelingCenterGasPrice = layoutRefuelingCenterGasPrice;
    this.tvItemRefuelingCenterName = tvItemRefuelingCenterName;
    this.tvItemRefuelingCenterTime = tvItemRefuelingCenterTime;
    this.tvItemRefuelingCenterType = tvItemRefuelingCenterType;
    this.tvRefuelingGasOrderCancel = tvRefuelingGasOrderCancel;
    this.tvRefuelingGasOrderPay = tvRefuelingGasOrderPay;
    this.tvRefuelingGasOrderStatus = tvRefuelingGasOrderStatus;
  }

  /**
   * Implementations store the value and mark the binding dirty. Null is allowed.
   */
  public abstract void setGasOrderStatusBean(@Nullable GasOrderStatusBean gasOrderStatusBean);

  @Nullable
  public GasOrderStatusBean getGasOrderStatusBean() {
    return mGasOrderStatusBean;
  }

  @NonNull
  public static ItemRefuelingCenterGasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the component set in DataBindingUtil as the default.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRefuelingCenterGasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false and a non-null root, the root only supplies layout params.
    return ViewDataBinding.<ItemRefuelingCenterGasBinding>inflateInternal(inflater, R.layout.item_refueling_center_gas, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRefuelingCenterGasBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRefuelingCenterGasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching.
    return ViewDataBinding.<ItemRefuelingCenterGasBinding>inflateInternal(inflater, R.layout.item_refueling_center_gas, null, false, component);
  }

  public static ItemRefuelingCenterGasBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRefuelingCenterGasBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of item_refueling_center_gas. The runtime's result is cast to this
    // type.
    return (ItemRefuelingCenterGasBinding)bind(component, view, R.layout.item_refueling_center_gas);
  }
}
