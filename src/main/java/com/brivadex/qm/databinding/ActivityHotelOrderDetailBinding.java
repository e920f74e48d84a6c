/*
 * Holds typed references to the views of the hotel order detail layout and the single bindable
 * HotelOrderBean that feeds them. setHotelOrderBean is left abstract for a concrete subclass,
 * while this class only returns the stored field. Static inflate and bind methods fix the layout
 * resource and delegate to ViewDataBinding, which creates the concrete instance.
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
import com.brivadex.qm.hotel.bean.HotelOrderBean;

public abstract class ActivityHotelOrderDetailBinding extends ViewDataBinding {

  /**
   * Each view field is final and assigned once in the constructor, so it stays tied to the
   * inflated layout for the life of the binding.
   */
  @NonNull
  public final LinearLayout layoutHotelOrderDetailAddress;

  @NonNull
  public final LinearLayout layoutHotelOrderDetailDate;

  @NonNull
  public final LinearLayout layoutHotelOrderDetailStatus;

  /**
   * Typed only as View, so widget-specific calls need a cast.
   */
  @NonNull
  public final View titleHotelOrderDetail;

  @NonNull
  public final TextView tvHotelOrderDetailAddress;

  @NonNull
  public final TextView tvHotelOrderDetailAmount;

  @NonNull
  public final TextView tvHotelOrderDetailCopy;

  @NonNull
  public final TextView tvHotelOrderDetailNavigation;

  @NonNull
  public final TextView tvHotelOrderDetailNeedpay;

  @NonNull
  public final TextView tvHotelOrderDetailRefundStatus;

  @NonNull
  public final TextView tvHotelOrderDetailStatus;

  @NonNull
  public final TextView tvHotelOrderDetailTip;

  @NonNull
  public final TextView tvHotelOrderRefundDetail;

  /**
   * Holds the last bean passed to the setter, possibly null; the getter returns it without
   * touching the views.
   */
  @Bindable
  protected HotelOrderBean mHotelOrderBean;

  /**
   * The subclass must pass its resolved views in the order of these parameters, since each one is
   * stored by position into the matching field.
   */
  protected ActivityHotelOrderDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout layoutHotelOrderDetailAddress,
      LinearLayout layoutHotelOrderDetailDate, LinearLayout layoutHotelOrderDetailStatus,
      View titleHotelOrderDetail, TextView tvHotelOrderDetailAddress,
      TextView tvHotelOrderDetailAmount, TextView tvHotelOrderDetailCopy,
      TextView tvHotelOrderDetailNavigation, TextView tvHotelOrderDetailNeedpay,
      TextView tvHotelOrderDetailRefundStatus, TextView tvHotelOrderDetailStatus,
      TextView tvHotelOrderDetailTip, TextView tvHotelOrderRefundDetail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutHotelOrderDetailAddress = layoutHotelOrderDetailAddress;
    this.layoutHotelOrderDetailDate = layoutHotelOrderDetailDate;
    this.layoutHotelOrderDetailStatus = layoutHotelOrderDetailStatus;
    this.titleHotelOrderDetail = titleHotelOrderDetail;
    this.tvHotelOrderDetailAddress = tvHotelOrderDetailAddress;
    this.tvHotelOrderDetailAmount = tvHotelOrderDetailAmount;
    this.tvHotelOrderDetailCopy = tvHotelOrderDetailCopy;
    this.tvHotelOrderDetailNavigation = tvHotelOrderDetailNavigation;
    this.tvHotelOrderDetailNeedpay = tvHotelOrderDetailNeedpay;
    this.tvHotelOrderDetailRefundStatus = tvHotelOrderDetailRefundStatus;
    this.tvHotelOrderDetailStatus = tvHotelOrderDetailStatus;
    this.tvHotelOrderDetailTip = tvHotelOrderDetailTip;
    this.tvHotelOrderRefundDetail = tvHotelOrderRefundDetail;
  }

  /**
   * Abstract here, so whether and when the views reflect a new bean depends entirely on the
   * subclass's implementation.
   */
  public abstract void setHotelOrderBean(@Nullable HotelOrderBean hotelOrderBean);

  @Nullable
  public HotelOrderBean getHotelOrderBean() {
    return mHotelOrderBean;
  }

  @NonNull
  public static ActivityHotelOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component; with attachToRoot set to true, the inflated layout is
    // added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityHotelOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflation and binding creation both run inside inflateInternal, using the fixed
    // activity_hotel_order_detail layout id.
    return ViewDataBinding.<ActivityHotelOrderDetailBinding>inflateInternal(inflater, R.layout.activity_hotel_order_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityHotelOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityHotelOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must add the returned root view
    // itself.
    return ViewDataBinding.<ActivityHotelOrderDetailBinding>inflateInternal(inflater, R.layout.activity_hotel_order_detail, null, false, component);
  }

  public static ActivityHotelOrderDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityHotelOrderDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when the view was inflated from activity_hotel_order_detail.
    return (ActivityHotelOrderDetailBinding)bind(component, view, R.layout.activity_hotel_order_detail);
  }
}
