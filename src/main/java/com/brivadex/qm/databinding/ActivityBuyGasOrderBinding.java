/*
 * Holds typed references to the views of the buy-gas-order layout, plus two bindable values that
 * feed its text: a gas station bean and an order view model. The concrete subclass supplies the
 * setters that store those values and schedule a rebind; this class only declares them and returns
 * the stored fields. Static inflate and bind methods resolve the layout resource and delegate to
 * ViewDataBinding, which builds the concrete binding. Callers therefore obtain instances through
 * those methods rather than through the constructor.
 */
package com.brivadex.qm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brivadex.qm.R;
import com.brivadex.qm.gasdiscount.bean.GasStationInfoBean;
import com.brivadex.qm.gasdiscount.viewmodel.BuyGasOrderViewModel;

public abstract class ActivityBuyGasOrderBinding extends ViewDataBinding {

  /**
   * Every view field is final and set once in the constructor, so each reference stays tied to the
   * layout instance it was inflated with.
   */
  @NonNull
  public final CheckBox chbGasOrderPinganDikou;

  @NonNull
  public final CoordinatorLayout coordinatorlayoutBuyGasOrder;

  @NonNull
  public final EditText etvGasOrderAmount;

  @NonNull
  public final EditText etvGasOrderPhone;

  @NonNull
  public final ImageView imgBuyGasOrderClearPhone;

  @NonNull
  public final ImageView imgGasOrderClearAmount;

  @NonNull
  public final LinearLayout layoutBuyGasOrderGasno;

  @NonNull
  public final LinearLayout layoutBuyGasOrderGastype;

  @NonNull
  public final LinearLayout layoutBuyGasStationAmount;

  @NonNull
  public final LinearLayout layoutBuyGasStationInput;

  @NonNull
  public final LinearLayout layoutBuyGasStationPhone;

  @NonNull
  public final LinearLayout layoutBuyGasStationType;

  @NonNull
  public final LinearLayout layoutGasOrderMain;

  @NonNull
  public final LinearLayout layoutGasStationNavi;

  @NonNull
  public final RelativeLayout rlayoutGasStationInfo;

  /**
   * Typed only as View, so reaching any widget-specific API needs a cast.
   */
  @NonNull
  public final View titleBuyGasOrder;

  @NonNull
  public final TextView tvBuyGasOrderDiscountPrice;

  /**
   * The subclass writes the station name here, while the price views below take the view model's
   * discount and country prices.
   */
  @NonNull
  public final TextView tvBuyGasOrderName;

  @NonNull
  public final TextView tvBuyGasOrderPrice;

  @NonNull
  public final TextView tvBuyGasOrderPriceOld;

  @NonNull
  public final TextView tvBuyGasOrderPriceTab;

  @NonNull
  public final TextView tvBuyGasOrderSubmit;

  @NonNull
  public final TextView tvBuyGasOrderTotalPrice;

  @NonNull
  public final TextView tvGasOrderAmount;

  @NonNull
  public final TextView tvGasOrderGasoilValue;

  @NonNull
  public final TextView tvGasOrderGastypeValue;

  @NonNull
  public final TextView tvGasStationDistance;

  @NonNull
  public final TextView tvGasStationNavi;

  /**
   * Written by the subclass setter, which then marks the station part of the binding dirty;
   * reading this field never triggers a rebind.
   */
  @Bindable
  protected GasStationInfoBean mGasStationInfoBean;

  @Bindable
  protected BuyGasOrderViewModel mBuyGasOrderViewModel;

  /**
   * Views arrive in the fixed order of these parameters. The subclass must pass its resolved views
   * in exactly this order, or a field would hold the wrong widget.
   */
  protected ActivityBuyGasOrderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox chbGasOrderPinganDikou, CoordinatorLayout coordinatorlayoutBuyGasOrder,
      EditText etvGasOrderAmount, EditText etvGasOrderPhone, ImageView imgBuyGasOrderClearPhone,
      ImageView imgGasOrderClearAmount, LinearLayout layoutBuyGasOrderGasno,
      LinearLayout layoutBuyGasOrderGastype, LinearLayout layoutBuyGasStationAmount,
      LinearLayout layoutBuyGasStationInput, LinearLayout layoutBuyGasStationPhone,
      LinearLayout layoutBuyGasStationType, LinearLayout layoutGasOrderMain,
      LinearLayout layoutGasStationNavi, RelativeLayout rlayoutGasStationInfo,
      View titleBuyGasOrder, TextView tvBuyGasOrderDiscountPrice, TextView tvBuyGasOrderName,
      TextView tvBuyGasOrderPrice, TextView tvBuyGasOrderPriceOld, TextView tvBuyGasOrderPriceTab,
      TextView tvBuyGasOrderSubmit, TextView tvBuyGasOrderTotalPrice, TextView tvGasOrderAmount,
      TextView tvGasOrderGasoilValue, TextView tvGasOrderGastypeValue,
      TextView tvGasStationDistance, TextView tvGasStationNavi) {
    // _localFieldCount tells the base how many observable fields are tracked; the subclass shown
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.chbGasOrderPinganDikou = chbGasOrderPinganDikou;
    this.coordinatorlayoutBuyGasOrder = coordinatorlayoutBuyGasOrder;
    this.etvGasOrderAmount = etvGasOrderAmount;
    this.etvGasOrderPhone = etvGasOrderPhone;
    this.imgBuyGasOrderClearPhone = imgBuyGasOrderClearPhone;
    this.imgGasOrderClearAmount = imgGasOrderClearAmount;
    this.layoutBuyGasOrderGasno = layoutBuyGasOrderGasno;
    this.layoutBuyGasOrderGastype = layoutBuyGasOrderGastype;
    this.layoutBuyGasStationAmount = layoutBuyGasStationAmount;
    this.layoutBuyGasStationInput = layoutBuyGasStationInput;
    this.layoutBuyGasStationPhone = layoutBuyGasStationPhone;
    this.layoutBuyGasStationType = layoutBuyGasStationType;
    this.layoutGasOrderMain = layoutGasOrderMain;
    this.layoutGasStationNavi = layoutGasStationNavi;
    this.rlayoutGasStationInfo = rlayoutGasStationInfo;
    this.titleBuyGasOrder = titleBuyGasOrder;
    this.tvBuyGasOrderDiscountPrice = tvBuyGasOrderDiscountPrice;
    this.tvBuyGasOrderName = tvBuyGasOrderName;
    this.tvBuyGasOrderPrice = tvBuyGasOrderPrice;
    this.tvBuyGasOrderPriceOld = tvBuyGasOrderPriceOld;
    this.tvBuyGasOrderPriceTab = tvBuyGasOrderPriceTab;
    this.tvBuyGasOrderSubmit = tvBuyGasOrderSubmit;
    this.tvBuyGasOrderTotalPrice = tvBuyGasOrderTotalPrice;
    this.tvGasOrderAmount = tvGasOrderAmount;
    this.tvGasOrderGasoilValue = tvGasOrderGasoilValue;
    this.tvGasOrderGastypeValue = tvGasOrderGastypeValue;
    this.tvGasStationDistance = tvGasStationDistance;
    this.tvGasStationNavi = tvGasStationNavi;
  }

  /**
   * The subclass stores the value, sets its dirty bit and requests a rebind, so the views change
   * on the next binding pass rather than at once.
   */
  public abstract void setGasStationInfoBean(@Nullable GasStationInfoBean gasStationInfoBean);

  @Nullable
  public GasStationInfoBean getGasStationInfoBean() {
    return mGasStationInfoBean;
  }

  /**
   * The getter below returns whatever was last stored, including null, and does not read anything
   * back from the views.
   */
  public abstract void setBuyGasOrderViewModel(
      @Nullable BuyGasOrderViewModel buyGasOrderViewModel);

  @Nullable
  public BuyGasOrderViewModel getBuyGasOrderViewModel() {
    return mBuyGasOrderViewModel;
  }

  /**
   * Uses the default binding component; passing attachToRoot as true adds the inflated layout to
   * root.
   */
  @NonNull
  public static ActivityBuyGasOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityBuyGasOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflation and binding creation both happen inside inflateInternal, using the fixed
    // activity_buy_gas_order layout id.
    return ViewDataBinding.<ActivityBuyGasOrderBinding>inflateInternal(inflater, R.layout.activity_buy_gas_order, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBuyGasOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so layout parameters from a container are not applied until the
    // caller attaches the root view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityBuyGasOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false matches the one-argument overload, and the caller is responsible for
    // attaching the returned root.
    return ViewDataBinding.<ActivityBuyGasOrderBinding>inflateInternal(inflater, R.layout.activity_buy_gas_order, null, false, component);
  }

  public static ActivityBuyGasOrderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityBuyGasOrderBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds to a view that is already inflated; the cast holds only when that view came from
    // activity_buy_gas_order.
    return (ActivityBuyGasOrderBinding)bind(component, view, R.layout.activity_buy_gas_order);
  }
}
