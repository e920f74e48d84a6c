/*
 * Abstract binding for the recharge record list item layout, holding one ImageView, five TextViews
 * and the RechargeRecordBean to display. Callers get an instance from an inflate or bind overload,
 * then pass a bean to setRechargeRecordBean. The concrete subclass turns that bean into text on
 * the phone and time views. The overloads without a component argument use DataBindingUtil's
 * default component and route to the deprecated forms, which pass the
 * item_recharge_phone_bill_record layout id to the library.
 */
package com.brivadex.qm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brivadex.qm.R;
import com.brivadex.qm.recharge.bean.RechargeRecordBean;

public abstract class ItemRechargePhoneBillRecordBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgItemRechargeMobileIcon;

  @NonNull
  public final TextView tvItemRechargeMobileDes;

  @NonNull
  public final TextView tvItemRechargeMobilePayinfo;

  @NonNull
  public final TextView tvItemRechargeMobilePhone;

  @NonNull
  public final TextView tvItemRechargeMobileStatus;

  @NonNull
  public final TextView tvItemRechargeMobileTime;

  /**
   * Holds the bean most recently given to setRechargeRecordBean and may be null. The subclass
   * reads it each time bindings are executed, and Bindable lets observers be told when it is
   * replaced.
   */
  @Bindable
  protected RechargeRecordBean mRechargeRecordBean;

  /**
   * Called only by a subclass with views already looked up from the inflated layout. The views are
   * stored without checks, so the caller must supply every view that the NonNull fields promise.
   */
  protected ItemRechargePhoneBillRecordBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imgItemRechargeMobileIcon, TextView tvItemRechargeMobileDes,
      TextView tvItemRechargeMobilePayinfo, TextView tvItemRechargeMobilePhone,
      TextView tvItemRechargeMobileStatus, TextView tvItemRechargeMobileTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgItemRechargeMobileIcon = imgItemRechargeMobileIcon;
    this.tvItemRechargeMobileDes = tvItemRechargeMobileDes;
    this.tvItemRechargeMobilePayinfo = tvItemRechargeMobilePayinfo;
    this.tvItemRechargeMobilePhone = tvItemRechargeMobilePhone;
    this.tvItemRechargeMobileStatus = tvItemRechargeMobileStatus;
    this.tvItemRechargeMobileTime = tvItemRechargeMobileTime;
  }

  /**
   * The implementation stores the bean, marks it dirty and requests a rebind, so the views update
   * later rather than during this call.
   */
  public abstract void setRechargeRecordBean(@Nullable RechargeRecordBean rechargeRecordBean);

  @Nullable
  public RechargeRecordBean getRechargeRecordBean() {
    return mRechargeRecordBean;
  }

  @NonNull
  public static ItemRechargePhoneBillRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRechargePhoneBillRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout parameters for the inflated view and, when attachToRoot is true, also
    // becomes its parent.
    return ViewDataBinding.<ItemRechargePhoneBillRecordBinding>inflateInternal(inflater, R.layout.item_recharge_phone_bill_record, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRechargePhoneBillRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRechargePhoneBillRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemRechargePhoneBillRecordBinding>inflateInternal(inflater, R.layout.item_recharge_phone_bill_record, null, false, component);
  }

  public static ItemRechargePhoneBillRecordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRechargePhoneBillRecordBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only if view was inflated from this same layout.
    return (ItemRechargePhoneBillRecordBinding)bind(component, view, R.layout.item_recharge_phone_bill_record);
  }
}
