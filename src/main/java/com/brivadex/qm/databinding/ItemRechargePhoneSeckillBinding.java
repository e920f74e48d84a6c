/*
 * Abstract binding for the seckill recharge item layout, holding the item LinearLayout, a mask
 * LinearLayout and the RechargeMealBean to show. Instances come from the inflate or bind
 * overloads, which pass item_recharge_phone_seckill to the library and use the default
 * DataBindingComponent when none is given. The subclass fills the texts and mask visibility from
 * the bean that setMealInfoBean receives.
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

public abstract class ItemRechargePhoneSeckillBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout layoutItemRechargePhone;

  @NonNull
  public final LinearLayout layoutItemRechargeSeckillMask;

  /**
   * Holds the bean last given to setMealInfoBean and may be null. The subclass reads it each time
   * bindings are executed.
   */
  @Bindable
  protected RechargeMealBean mMealInfoBean;

  /**
   * Called only by the subclass, which must pass the item layout first and the mask second, each
   * already found in the inflated layout.
   */
  protected ItemRechargePhoneSeckillBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout layoutItemRechargePhone,
      LinearLayout layoutItemRechargeSeckillMask) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutItemRechargePhone = layoutItemRechargePhone;
    this.layoutItemRechargeSeckillMask = layoutItemRechargeSeckillMask;
  }

  public abstract void setMealInfoBean(@Nullable RechargeMealBean mealInfoBean);

  @Nullable
  public RechargeMealBean getMealInfoBean() {
    return mMealInfoBean;
  }

  @NonNull
  public static ItemRechargePhoneSeckillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRechargePhoneSeckillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout parameters for the inflated view and, when attachToRoot is true, also
    // becomes its parent.
    return ViewDataBinding.<ItemRechargePhoneSeckillBinding>inflateInternal(inflater, R.layout.item_recharge_phone_seckill, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRechargePhoneSeckillBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRechargePhoneSeckillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemRechargePhoneSeckillBinding>inflateInternal(inflater, R.layout.item_recharge_phone_seckill, null, false, component);
  }

  public static ItemRechargePhoneSeckillBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRechargePhoneSeckillBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only if view was inflated from item_recharge_phone_seckill.
    return (ItemRechargePhoneSeckillBinding)bind(component, view, R.layout.item_recharge_phone_seckill);
  }
}
