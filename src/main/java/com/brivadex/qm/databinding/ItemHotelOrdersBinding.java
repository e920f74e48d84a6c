/*
 * Gives typed access to the views of one item_hotel_orders row and to the HotelOrderBean it
 * shows. The order's hotel, dates, room count and paid price are bound from the bean; the status,
 * pay and cancel views are filled by the adapter.
 */
package com.brivadex.qm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.makeramen.roundedimageview.RoundedImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brivadex.qm.R;
import com.brivadex.qm.hotel.bean.HotelOrderBean;

public abstract class ItemHotelOrdersBinding extends ViewDataBinding {
  @NonNull
  public final RoundedImageView imgHotelOrdersIcon;

  @NonNull
  public final TextView tvHotelOrdersCancel;

  @NonNull
  public final TextView tvHotelOrdersPay;

  @NonNull
  public final TextView tvHotelOrdersStatus;

  @Bindable
  protected HotelOrderBean mHotelOrderBean;

  protected ItemHotelOrdersBinding(Object _bindingComponent, View _root, int _localFieldCount, RoundedImageView imgHotelOrdersIcon, TextView tvHotelOrdersCancel, TextView tvHotelOrdersPay, TextView tvHotelOrdersStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgHotelOrdersIcon = imgHotelOrdersIcon;
    this.tvHotelOrdersCancel = tvHotelOrdersCancel;
    this.tvHotelOrdersPay = tvHotelOrdersPay;
    this.tvHotelOrdersStatus = tvHotelOrdersStatus;
  }

  public abstract void setHotelOrderBean(@Nullable HotelOrderBean HotelOrderBean);

  @Nullable
  public HotelOrderBean getHotelOrderBean() {
    return mHotelOrderBean;
  }

  @NonNull
  public static ItemHotelOrdersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ItemHotelOrdersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemHotelOrdersBinding>inflateInternal(inflater, R.layout.item_hotel_orders, root, attachToRoot, component);
  }

  @NonNull
  public static ItemHotelOrdersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ItemHotelOrdersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemHotelOrdersBinding>inflateInternal(inflater, R.layout.item_hotel_orders, null, false, component);
  }

  @NonNull
  public static ItemHotelOrdersBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ItemHotelOrdersBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemHotelOrdersBinding)bind(component, view, R.layout.item_hotel_orders);
  }
}
