/*
 * Exposes the phone-bill container, the title container and the scroll view of the
 * activity_recharge_center layout, and holds the RechargeCenterViewModel bound to it. Every
 * inflate and bind overload resolves to that layout resource through ViewDataBinding, substituting
 * DataBindingUtil's default component when none is passed. The view model is assigned through the
 * abstract setter, whose subclass stores it in the protected field that the getter returns and
 * passes it on to the screen's included part.
 */
package com.brivadex.qm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brivadex.qm.R;
import com.brivadex.qm.recharge.viewmodel.RechargeCenterViewModel;

public abstract class ActivityRechargeCenterBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout layoutRechargeCenterPhonebill;

  @NonNull
  public final LinearLayout layoutRechargeCenterTitle;

  @NonNull
  public final NestedScrollView nestedscrollviewRechargeCenter;

  /**
   * Null until setRechargeCenterViewModel is called, and the getter returns it as is.
   */
  @Bindable
  protected RechargeCenterViewModel mRechargeCenterViewModel;

  /**
   * The subclass passes 0 for _localFieldCount, since this layout tracks no observables of its
   * own.
   */
  protected ActivityRechargeCenterBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout layoutRechargeCenterPhonebill,
      LinearLayout layoutRechargeCenterTitle, NestedScrollView nestedscrollviewRechargeCenter) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutRechargeCenterPhonebill = layoutRechargeCenterPhonebill;
    this.layoutRechargeCenterTitle = layoutRechargeCenterTitle;
    this.nestedscrollviewRechargeCenter = nestedscrollviewRechargeCenter;
  }

  public abstract void setRechargeCenterViewModel(@Nullable RechargeCenterViewModel rechargeCenterViewModel);

  @Nullable
  public RechargeCenterViewModel getRechargeCenterViewModel() {
    return mRechargeCenterViewModel;
  }

  @NonNull
  public static ActivityRechargeCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the default component, so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRechargeCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the fixed recharge-center layout. attachToRoot applies only when root is non-null.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_recharge_center, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRechargeCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRechargeCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is used, so LayoutInflater ignores the root element's layout params and the caller
    // must attach the view.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_recharge_center, null, false, component);
  }

  public static ActivityRechargeCenterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRechargeCenterBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds against the recharge-center layout id and narrows the result to this type.
    return (ActivityRechargeCenterBinding)bind(component, view, R.layout.activity_recharge_center);
  }
}
