/*
 * Declares the shop-cart screen's binding type, with a public final field for each id'd view and a
 * protected Pin2ShopCartViewModel slot whose setter a subclass must supply. The static inflate and
 * bind methods create instances from the activity_ping2_shop_cart layout. Two of them take the
 * default binding component, and the deprecated ones accept an explicit component. The subclass
 * constructor hands over the looked-up views positionally, and the base constructor stores each
 * one once.
 */
package com.brivadex.qm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.brivadex.qm.R;
import com.brivadex.qm.shopmall.viewmodel.Pin2ShopCartViewModel;

public abstract class ActivityPing2ShopCartBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout constraintlayoutShopCart;

  @NonNull
  public final ImageView imgPing2ShopcartAddressIcon;

  @NonNull
  public final ImageView imgTitleBack;

  @NonNull
  public final LinearLayout layoutPing2ShopcartTotalPrice;

  @NonNull
  public final RecyclerView recyclerviewPing2ShopcartGood;

  @NonNull
  public final RelativeLayout rlayoutPin2ShopcartAddress;

  @NonNull
  public final RelativeLayout rlayoutPing2ShopcartPay;

  @NonNull
  public final RelativeLayout rlayoutPing2ShopcartTitle;

  @NonNull
  public final TextView tvPing2ShopcartAddressAddress;

  @NonNull
  public final TextView tvPing2ShopcartAddressName;

  @NonNull
  public final TextView tvPing2ShopcartAddressPhone;

  @NonNull
  public final TextView tvPing2ShopcartAddressTip;

  @NonNull
  public final TextView tvPing2ShopcartDel;

  @NonNull
  public final TextView tvPing2ShopcartPay;

  @NonNull
  public final TextView tvPing2ShopcartTotalDikouPrice;

  @NonNull
  public final TextView tvPing2ShopcartTotalPrice;

  @NonNull
  public final TextView tvTitleSubTitle;

  @NonNull
  public final TextView tvTitleTitle;

  /**
   * Holds the current view model. The subclass setter writes it and getShopCartViewModel reads it,
   * and it may be null.
   */
  @Bindable
  protected Pin2ShopCartViewModel mShopCartViewModel;

  /**
   * Arguments are positional, so a subclass must pass the views in exactly this order, because a
   * swap of same-typed TextViews would still compile. _localFieldCount tells the base how many
   * observable slots the subclass may register.
   */
  protected ActivityPing2ShopCartBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout constraintlayoutShopCart, ImageView imgPing2ShopcartAddressIcon,
      ImageView imgTitleBack, LinearLayout layoutPing2ShopcartTotalPrice,
      RecyclerView recyclerviewPing2ShopcartGood, RelativeLayout rlayoutPin2ShopcartAddress,
      RelativeLayout rlayoutPing2ShopcartPay, RelativeLayout rlayoutPing2ShopcartTitle,
      TextView tvPing2ShopcartAddressAddress, TextView tvPing2ShopcartAddressName,
      TextView tvPing2ShopcartAddressPhone, TextView tvPing2ShopcartAddressTip,
      TextView tvPing2ShopcartDel, TextView tvPing2ShopcartPay,
      TextView tvPing2ShopcartTotalDikouPrice, TextView tvPing2ShopcartTotalPrice,
      TextView tvTitleSubTitle, TextView tvTitleTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintlayoutShopCart = constraintlayoutShopCart;
    this.imgPing2ShopcartAddressIcon = imgPing2ShopcartAddressIcon;
    this.imgTitleBack = imgTitleBack;
    this.layoutPing2ShopcartTotalPrice = layoutPing2ShopcartTotalPrice;
    this.recyclerviewPing2ShopcartGood = recyclerviewPing2ShopcartGood;
    this.rlayoutPin2ShopcartAddress = rlayoutPin2ShopcartAddress;
    this.rlayoutPing2ShopcartPay = rlayoutPing2ShopcartPay;
    this.rlayoutPing2ShopcartTitle = rlayoutPing2ShopcartTitle;
    this.tvPing2ShopcartAddressAddress = tvPing2ShopcartAddressAddress;
    this.tvPing2ShopcartAddressName = tvPing2ShopcartAddressName;
    this.tvPing2ShopcartAddressPhone = tvPing2ShopcartAddressPhone;
    this.tvPing2ShopcartAddressTip = tvPing2ShopcartAddressTip;
    this.tvPing2ShopcartDel = tvPing2ShopcartDel;
    this.tvPing2ShopcartPay = tvPing2ShopcartPay;
    this.tvPing2ShopcartTotalDikouPrice = tvPing2ShopcartTotalDikouPrice;
    this.tvPing2ShopcartTotalPrice = tvPing2ShopcartTotalPrice;
    this.tvTitleSubTitle = tvTitleSubTitle;
    this.tvTitleTitle = tvTitleTitle;
  }

  /**
   * Implementations store the model and schedule a rebind. A null model is allowed and is bound as
   * default values.
   */
  public abstract void setShopCartViewModel(@Nullable Pin2ShopCartViewModel shopCartViewModel);

  @Nullable
  public Pin2ShopCartViewModel getShopCartViewModel() {
    return mShopCartViewModel;
  }

  @NonNull
  public static ActivityPing2ShopCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component. When attachToRoot is true, the inflated root is
    // added to the given parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPing2ShopCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the fixed layout resource and builds the binding for it. If that
    // layout does not produce this binding type, the cast fails.
    return ViewDataBinding.<ActivityPing2ShopCartBinding>inflateInternal(inflater, R.layout.activity_ping2_shop_cart, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPing2ShopCartBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout params are not resolved against any
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPing2ShopCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the three-argument overload with a null parent and attachToRoot false.
    return ViewDataBinding.<ActivityPing2ShopCartBinding>inflateInternal(inflater, R.layout.activity_ping2_shop_cart, null, false, component);
  }

  public static ActivityPing2ShopCartBinding bind(@NonNull View view) {
    // The view must be the root of an inflated activity_ping2_shop_cart layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPing2ShopCartBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds the existing view against the fixed layout id, and the result is cast to this type.
    return (ActivityPing2ShopCartBinding)bind(component, view, R.layout.activity_ping2_shop_cart);
  }
}
