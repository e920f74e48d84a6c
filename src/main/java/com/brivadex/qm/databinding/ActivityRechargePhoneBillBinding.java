/*
 * Holds typed references to the views of the activity_recharge_phone_bill layout, plus the
 * RechargeInfoViewModel those views display, and offers the static entry points that create such a
 * holder. The inflate overloads turn the layout resource into new views, while bind wraps a view
 * tree that was already inflated. Both paths end in ViewDataBinding methods, which build the
 * concrete subclass for this layout. The view fields are final and filled once in the constructor,
 * so a caller can use them as soon as inflate or bind returns. The view model is the only mutable
 * state; it changes through setRechargeInfoViewModel, which subclasses implement so that the views
 * refresh.
 */
package com.brivadex.qm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.brivadex.qm.R;
import com.brivadex.qm.recharge.viewmodel.RechargeInfoViewModel;

public abstract class ActivityRechargePhoneBillBinding extends ViewDataBinding {
  @NonNull
  public final EditText etvRechargePhoneNum;

  @NonNull
  public final ImageView imcRechargePhoneClear;

  @NonNull
  public final ImageView imgPartRechargeCenterModuleFast;

  @NonNull
  public final ImageView imgPartRechargeCenterModuleSlow;

  @NonNull
  public final ImageView imgRechargeBillDiscount;

  @NonNull
  public final LinearLayout layoutRechargePhone;

  @NonNull
  public final LinearLayout layoutRechargePhoneBanner;

  @NonNull
  public final LinearLayout layoutRechargePhoneBillTitle;

  @NonNull
  public final LinearLayout layoutRechargePhoneBillTop;

  @NonNull
  public final LinearLayout layoutRechargeSeckillInfo;

  /**
   * layoutRechargeTitle and partRechargeVideoEle are typed only as View, so code using them has
   * just the View methods unless it casts.
   */
  @NonNull
  public final View layoutRechargeTitle;

  @NonNull
  public final NestedScrollView nestedscrollviewRechargePhoneBill;

  @NonNull
  public final View partRechargeVideoEle;

  @NonNull
  public final RecyclerView recyclerviewRechargeFast;

  @NonNull
  public final RecyclerView recyclerviewRechargeSeckillFast;

  @NonNull
  public final RecyclerView recyclerviewRechargeSeckillSlow;

  @NonNull
  public final RecyclerView recyclerviewRechargeSlow;

  @NonNull
  public final RelativeLayout rlayoutRechargePhoneNum;

  @NonNull
  public final RelativeLayout rlayoutRechargeSeckillFast;

  @NonNull
  public final RelativeLayout rlayoutRechargeSeckillSlow;

  @NonNull
  public final TextView tvRechargePhoneBannerTitle;

  @NonNull
  public final TextView tvRechargePhoneBillDiscount;

  @NonNull
  public final TextView tvRechargePhoneBillRecord;

  @NonNull
  public final TextView tvRechargePhonePlace;

  @NonNull
  public final TextView tvRechargePhoneSeckillFast;

  @NonNull
  public final TextView tvRechargePhoneSeckillFastTab;

  @NonNull
  public final TextView tvRechargePhoneSeckillSlow;

  @NonNull
  public final TextView tvRechargePhoneSeckillSlowTab;

  @NonNull
  public final View viewRechargeSeckillLine;

  /**
   * Model currently shown; subclasses read it when they refresh the views. It stays null until a
   * setter call supplies one, and getRechargeInfoViewModel then also returns null.
   */
  @Bindable
  protected RechargeInfoViewModel mRechargeInfoViewModel;

  /**
   * Receives every view already located by the subclass and stores it. The arguments are
   * positional, so the subclass must pass them in exactly this order or views land in the wrong
   * fields. _localFieldCount tells the base class how many observable values the subclass may
   * watch.
   */
  protected ActivityRechargePhoneBillBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etvRechargePhoneNum, ImageView imcRechargePhoneClear,
      ImageView imgPartRechargeCenterModuleFast, ImageView imgPartRechargeCenterModuleSlow,
      ImageView imgRechargeBillDiscount, LinearLayout layoutRechargePhone,
      LinearLayout layoutRechargePhoneBanner, LinearLayout layoutRechargePhoneBillTitle,
      LinearLayout layoutRechargePhoneBillTop, LinearLayout layoutRechargeSeckillInfo,
      View layoutRechargeTitle, NestedScrollView nestedscrollviewRechargePhoneBill,
      View partRechargeVideoEle, RecyclerView recyclerviewRechargeFast,
      RecyclerView recyclerviewRechargeSeckillFast, RecyclerView recyclerviewRechargeSeckillSlow,
      RecyclerView recyclerviewRechargeSlow, RelativeLayout rlayoutRechargePhoneNum,
      RelativeLayout rlayoutRechargeSeckillFast, RelativeLayout rlayoutRechargeSeckillSlow,
      TextView tvRechargePhoneBannerTitle, TextView tvRechargePhoneBillDiscount,
      TextView tvRechargePhoneBillRecord, TextView tvRechargePhonePlace,
      TextView tvRechargePhoneSeckillFast, TextView tvRechargePhoneSeckillFastTab,
      TextView tvRechargePhoneSeckillSlow, TextView tvRechargePhoneSeckillSlowTab,
      View viewRechargeSeckillLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etvRechargePhoneNum = etvRechargePhoneNum;
    this.imcRechargePhoneClear = imcRechargePhoneClear;
    this.imgPartRechargeCenterModuleFast = imgPartRechargeCenterModuleFast;
    this.imgPartRechargeCenterModuleSlow = imgPartRechargeCenterModuleSlow;
    this.imgRechargeBillDiscount = imgRechargeBillDiscount;
    this.layoutRechargePhone = layoutRechargePhone;
    this.layoutRechargePhoneBanner = layoutRechargePhoneBanner;
    this.layoutRechargePhoneBillTitle = layoutRechargePhoneBillTitle;
    this.layoutRechargePhoneBillTop = layoutRechargePhoneBillTop;
    this.layoutRechargeSeckillInfo = layoutRechargeSeckillInfo;
    this.layoutRechargeTitle = layoutRechargeTitle;
    this.nestedscrollviewRechargePhoneBill = nestedscrollviewRechargePhoneBill;
    this.partRechargeVideoEle = partRechargeVideoEle;
    this.recyclerviewRechargeFast = recyclerviewRechargeFast;
    this.recyclerviewRechargeSeckillFast = recyclerviewRechargeSeckillFast;
    this.recyclerviewRechargeSeckillSlow = recyclerviewRechargeSeckillSlow;
    this.recyclerviewRechargeSlow = recyclerviewRechargeSlow;
    this.rlayoutRechargePhoneNum = rlayoutRechargePhoneNum;
    this.rlayoutRechargeSeckillFast = rlayoutRechargeSeckillFast;
    this.rlayoutRechargeSeckillSlow = rlayoutRechargeSeckillSlow;
    this.tvRechargePhoneBannerTitle = tvRechargePhoneBannerTitle;
    this.tvRechargePhoneBillDiscount = tvRechargePhoneBillDiscount;
    this.tvRechargePhoneBillRecord = tvRechargePhoneBillRecord;
    this.tvRechargePhonePlace = tvRechargePhonePlace;
    this.tvRechargePhoneSeckillFast = tvRechargePhoneSeckillFast;
    this.tvRechargePhoneSeckillFastTab = tvRechargePhoneSeckillFastTab;
    this.tvRechargePhoneSeckillSlow = tvRechargePhoneSeckillSlow;
    this.tvRechargePhoneSeckillSlowTab = tvRechargePhoneSeckillSlowTab;
    this.viewRechargeSeckillLine = viewRechargeSeckillLine;
  }

  /**
   * Implementations store the model and request a rebind, so the views pick up its values on the
   * next binding pass. Null is accepted, and the views then fall back to their default values.
   */
  public abstract void setRechargeInfoViewModel(
      @Nullable RechargeInfoViewModel rechargeInfoViewModel);

  @Nullable
  public RechargeInfoViewModel getRechargeInfoViewModel() {
    return mRechargeInfoViewModel;
  }

  /**
   * Uses the process-wide default binding component. When attachToRoot is true the inflated layout
   * is added to root; otherwise root only supplies layout parameters.
   */
  @NonNull
  public static ActivityRechargePhoneBillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityRechargePhoneBillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_recharge_phone_bill and returns the binding built
    // for it; component is passed through untyped.
    return ViewDataBinding.<ActivityRechargePhoneBillBinding>inflateInternal(inflater, R.layout.activity_recharge_phone_bill, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRechargePhoneBillBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root gets no layout parameters from a container
    // until it is added somewhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityRechargePhoneBillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityRechargePhoneBillBinding>inflateInternal(inflater, R.layout.activity_recharge_phone_bill, null, false, component);
  }

  @NonNull
  public static ActivityRechargePhoneBillBinding bind(@NonNull View view) {
    // Meant for a view tree that already came from this layout; nothing is inflated here.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityRechargePhoneBillBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The static bind in ViewDataBinding looks up the binding for this view and layout id. The
    // cast assumes that the result was built for this class.
    return (ActivityRechargePhoneBillBinding)bind(component, view, R.layout.activity_recharge_phone_bill);
  }
}
