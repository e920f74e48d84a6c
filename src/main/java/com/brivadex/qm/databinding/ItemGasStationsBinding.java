/*
 * Gives typed access to the views of one item_gas_stations row and to the GasStationInfoBean that
 * row shows. Callers obtain it through inflate, for a new row, or through bind, for a row view
 * that already exists. Both paths end in ViewDataBinding code, which builds the concrete subclass
 * for this layout. The view fields are fixed at construction, while the bean changes through
 * setGasStationBean, which subclasses implement to refresh the row.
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
import com.brivadex.qm.gasdiscount.bean.GasStationInfoBean;

public abstract class ItemGasStationsBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout layoutGasStationNavi;

  @NonNull
  public final TextView tvGasStationDistance;

  @NonNull
  public final TextView tvGasStationName;

  @NonNull
  public final TextView tvGasStationNavi;

  @NonNull
  public final TextView tvGasStationPrice;

  @NonNull
  public final TextView tvGasStationPriceTab;

  @NonNull
  public final TextView tvGasStationPriceTab2;

  /**
   * Bean currently shown in the row. It is null until set, and getGasStationBean returns it
   * unchanged.
   */
  @Bindable
  protected GasStationInfoBean mGasStationBean;

  /**
   * Stores views the subclass has already located. The arguments are positional and must arrive
   * from the subclass in this order.
   */
  protected ItemGasStationsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout layoutGasStationNavi, TextView tvGasStationDistance,
      TextView tvGasStationName, TextView tvGasStationNavi, TextView tvGasStationPrice,
      TextView tvGasStationPriceTab, TextView tvGasStationPriceTab2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutGasStationNavi = layoutGasStationNavi;
    this.tvGasStationDistance = tvGasStationDistance;
    this.tvGasStationName = tvGasStationName;
    this.tvGasStationNavi = tvGasStationNavi;
    this.tvGasStationPrice = tvGasStationPrice;
    this.tvGasStationPriceTab = tvGasStationPriceTab;
    this.tvGasStationPriceTab2 = tvGasStationPriceTab2;
  }

  /**
   * Implementations store the bean and schedule a rebind. Null is accepted and leaves the bound
   * texts empty.
   */
  public abstract void setGasStationBean(@Nullable GasStationInfoBean gasStationBean);

  @Nullable
  public GasStationInfoBean getGasStationBean() {
    return mGasStationBean;
  }

  @NonNull
  public static ItemGasStationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the row is added to root; when it is false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ItemGasStationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemGasStationsBinding>inflateInternal(inflater, R.layout.item_gas_stations, root, attachToRoot, component);
  }

  @NonNull
  public static ItemGasStationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ItemGasStationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the row view gets no layout parameters from a container.
    return ViewDataBinding.<ItemGasStationsBinding>inflateInternal(inflater, R.layout.item_gas_stations, null, false, component);
  }

  @NonNull
  public static ItemGasStationsBinding bind(@NonNull View view) {
    // Wraps a row view already inflated from this layout, without inflating again.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ItemGasStationsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from R.layout.item_gas_stations.
    return (ItemGasStationsBinding)bind(component, view, R.layout.item_gas_stations);
  }
}
