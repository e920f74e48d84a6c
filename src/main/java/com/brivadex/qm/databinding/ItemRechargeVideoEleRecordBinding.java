/*
 * Holds typed references to the views of the item_recharge_video_ele_record layout, along with the
 * RechargeVideoRecordBean shown in them. Its static factories either inflate that layout or attach
 * to a view that is already inflated. Every inflate and bind overload passes the layout id to the
 * ViewDataBinding helpers, so the data binding runtime picks which concrete subclass is returned.
 * Callers hand over the bean through the abstract setter, which the subclass implements to
 * schedule a rebind. The getter only returns the stored field.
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
import com.brivadex.qm.recharge.bean.RechargeVideoRecordBean;

public abstract class ItemRechargeVideoEleRecordBinding extends ViewDataBinding {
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
   * Holds the bean last passed to setRechargeVideoRecordBean. It stays null until then, and in
   * that state the bound text views are given null text.
   */
  @Bindable
  protected RechargeVideoRecordBean mRechargeVideoRecordBean;

  /**
   * The views arrive already found in the inflated hierarchy. _localFieldCount goes to
   * ViewDataBinding unchanged and is the number of observable fields the subclass tracks.
   */
  protected ItemRechargeVideoEleRecordBinding(Object _bindingComponent, View _root,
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
   * The subclass stores the value and marks the binding dirty. Null is allowed and clears the
   * bound text on the next pass.
   */
  public abstract void setRechargeVideoRecordBean(@Nullable RechargeVideoRecordBean rechargeVideoRecordBean);

  @Nullable
  public RechargeVideoRecordBean getRechargeVideoRecordBean() {
    return mRechargeVideoRecordBean;
  }

  @NonNull
  public static ItemRechargeVideoEleRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the component set in DataBindingUtil as the default, so any binding adapters registered
    // there apply.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRechargeVideoEleRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false and a non-null root, the root only supplies layout params and the
    // new view is not added to it.
    return ViewDataBinding.<ItemRechargeVideoEleRecordBinding>inflateInternal(inflater, R.layout.item_recharge_video_ele_record, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRechargeVideoEleRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRechargeVideoEleRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the returned root has no layout params
    // until it is placed in a container.
    return ViewDataBinding.<ItemRechargeVideoEleRecordBinding>inflateInternal(inflater, R.layout.item_recharge_video_ele_record, null, false, component);
  }

  public static ItemRechargeVideoEleRecordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRechargeVideoEleRecordBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of item_recharge_video_ele_record. The runtime's result is cast to
    // this type.
    return (ItemRechargeVideoEleRecordBinding)bind(component, view, R.layout.item_recharge_video_ele_record);
  }
}
