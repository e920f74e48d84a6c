/*
 * Abstract binding for the recharge package item layout, holding its two LinearLayouts and the
 * RechargeMealBean to show. Instances come from the inflate or bind overloads, which pass
 * item_recharge_phone to the library and use the default DataBindingComponent when none is given.
 * The subclass fills the amount and price text from whatever bean setMealInfoBean received.
 */
package com.brivadex.qm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brivadex.qm.R;
import com.brivadex.qm.recharge.bean.RechargeMealBean;

public abstract class ItemRechargePhoneBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout imageRechargeEleMask;

  @NonNull
  public final LinearLayout layoutItemRechargePhone;

  /**
   * Holds the bean last given to setMealInfoBean and may be null. It is read each time the
   * subclass executes bindings.
   */
  @Bindable
  protected RechargeMealBean mMealInfoBean;

  /**
   * Called only by the subclass, with views already found in the inflated layout and passed in the
   * order mask first, then item layout.
   */
  protected ItemRechargePhoneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout imageRechargeEleMask, LinearLayout layoutItemRechargePhone) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageRechargeEleMask = imageRechargeEleMask;
    this.layoutItemRechargePhone = layoutItemRechargePhone;
  }

  public abstract void setMealInfoBean(@Nullable RechargeMealBean mealInfoBean);

  @Nullable
  public RechargeMealBean getMealInfoBean() {
    return mMealInfoBean;
  }

  @NonNull
  public static ItemRechargePhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRechargePhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout parameters for the inflated view and, when attachToRoot is true, also
    // becomes its parent.
    return ViewDataBinding.<ItemRechargePhoneBinding>inflateInternal(inflater, R.layout.item_recharge_phone, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRechargePhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRechargePhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemRechargePhoneBinding>inflateInternal(inflater, R.layout.item_recharge_phone, null, false, component);
  }

  public static ItemRechargePhoneBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRechargePhoneBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if view was inflated from item_recharge_phone.
    return (ItemRechargePhoneBinding)bind(component, view, R.layout.item_recharge_phone);
  }
}
