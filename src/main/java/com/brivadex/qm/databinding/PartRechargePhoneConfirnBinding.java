/*
 * Holds typed references to the views of the part_recharge_phone_confirn layout and the
 * RechargeInfoViewModel whose observable values fill three of its TextViews. The inflate
 * overloads reach ViewDataBinding.inflateInternal with that layout id, while bind wraps a tree
 * that is already inflated. Both routes end in the concrete subclass, which assigns the view
 * fields through the protected constructor and implements setRechargeInfoViewModel. The view
 * model can be replaced or cleared at any time and read back through getRechargeInfoViewModel.
 */
package com.brivadex.qm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brivadex.qm.R;
import com.brivadex.qm.recharge.viewmodel.RechargeInfoViewModel;

public abstract class PartRechargePhoneConfirnBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox chbRechargePhoneConfirn;

  @NonNull
  public final ImageView imgRechargePhoneConfirnClose;

  @NonNull
  public final LinearLayout layoutRechargePhoneConfirn;

  @NonNull
  public final TextView tvRechargePhoneConfirPrice;

  @NonNull
  public final TextView tvRechargePhoneConfirnDes;

  @NonNull
  public final TextView tvRechargePhoneConfirnNumber;

  @NonNull
  public final TextView tvRechargePhoneConfirnPinganInfo;

  @NonNull
  public final TextView tvRechargePhoneConfirnSlowTip;

  @NonNull
  public final TextView tvRechargePhoneConfirnSubmitOrder;

  @NonNull
  public final TextView tvRechargePhoneConfirnTip;

  @NonNull
  public final TextView tvRechargePhoneInfor;

  /**
   * Current view model, null until one is set. The subclass writes it in
   * setRechargeInfoViewModel and reads it at each binding pass.
   */
  @Bindable
  protected RechargeInfoViewModel mRechargeInfoViewModel;

  /**
   * The views arrive already located in the tree. The subclass passes 3 as _localFieldCount, one
   * slot for each observable it watches on the view model.
   */
  protected PartRechargePhoneConfirnBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CheckBox chbRechargePhoneConfirn, ImageView imgRechargePhoneConfirnClose,
      LinearLayout layoutRechargePhoneConfirn, TextView tvRechargePhoneConfirPrice,
      TextView tvRechargePhoneConfirnDes, TextView tvRechargePhoneConfirnNumber,
      TextView tvRechargePhoneConfirnPinganInfo, TextView tvRechargePhoneConfirnSlowTip,
      TextView tvRechargePhoneConfirnSubmitOrder, TextView tvRechargePhoneConfirnTip,
      TextView tvRechargePhoneInfor) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chbRechargePhoneConfirn = chbRechargePhoneConfirn;
    this.imgRechargePhoneConfirnClose = imgRechargePhoneConfirnClose;
    this.layoutRechargePhoneConfirn = layoutRechargePhoneConfirn;
    this.tvRechargePhoneConfirPrice = tvRechargePhoneConfirPrice;
    this.tvRechargePhoneConfirnDes = tvRechargePhoneConfirnDes;
    this.tvRechargePhoneConfirnNumber = tvRechargePhoneConfirnNumber;
    this.tvRechargePhoneConfirnPinganInfo = tvRechargePhoneConfirnPinganInfo;
    this.tvRechargePhoneConfirnSlowTip = tvRechargePhoneConfirnSlowTip;
    this.tvRechargePhoneConfirnSubmitOrder = tvRechargePhoneConfirnSubmitOrder;
    this.tvRechargePhoneConfirnTip = tvRechargePhoneConfirnTip;
    this.tvRechargePhoneInfor = tvRechargePhoneInfor;
  }

  /**
   * The implementation stores the model, marks it dirty and requests a rebind. Passing null clears
   * the two string texts and formats the price from 0.0.
   */
  public abstract void setRechargeInfoViewModel(@Nullable RechargeInfoViewModel rechargeInfoViewModel);

  @Nullable
  public RechargeInfoViewModel getRechargeInfoViewModel() {
    return mRechargeInfoViewModel;
  }

  /**
   * Uses the default component. With attachToRoot false, root only supplies layout params.
   */
  @NonNull
  public static PartRechargePhoneConfirnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PartRechargePhoneConfirnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PartRechargePhoneConfirnBinding>inflateInternal(inflater, R.layout.part_recharge_phone_confirn, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent container and does not attach the tree to anything.
   */
  @NonNull
  public static PartRechargePhoneConfirnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PartRechargePhoneConfirnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PartRechargePhoneConfirnBinding>inflateInternal(inflater, R.layout.part_recharge_phone_confirn, null, false, component);
  }

  /**
   * The view must come from part_recharge_phone_confirn, because the result is cast to this
   * binding type.
   */
  public static PartRechargePhoneConfirnBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PartRechargePhoneConfirnBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (PartRechargePhoneConfirnBinding)bind(component, view, R.layout.part_recharge_phone_confirn);
  }
}
