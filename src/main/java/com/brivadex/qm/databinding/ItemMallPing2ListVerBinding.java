/*
 * Gives typed access to the views of one item_mall_ping2_list_ver goods card and to the
 * GoodsInfoBean it shows: cover picture, name and price are bound from the bean, the add-to-cart
 * button is wired by the adapter.
 */
package com.brivadex.qm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brivadex.qm.R;
import com.brivadex.qm.shopmall.bean.GoodsInfoBean;

public abstract class ItemMallPing2ListVerBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgItemMallAddGoodV;

  @Bindable
  protected GoodsInfoBean mGoodsInfoBean;

  protected ItemMallPing2ListVerBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imgItemMallAddGoodV) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgItemMallAddGoodV = imgItemMallAddGoodV;
  }

  public abstract void setGoodsInfoBean(@Nullable GoodsInfoBean goodsInfoBean);

  @Nullable
  public GoodsInfoBean getGoodsInfoBean() {
    return mGoodsInfoBean;
  }

  @NonNull
  public static ItemMallPing2ListVerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ItemMallPing2ListVerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemMallPing2ListVerBinding>inflateInternal(inflater, R.layout.item_mall_ping2_list_ver, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMallPing2ListVerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ItemMallPing2ListVerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemMallPing2ListVerBinding>inflateInternal(inflater, R.layout.item_mall_ping2_list_ver, null, false, component);
  }

  @NonNull
  public static ItemMallPing2ListVerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ItemMallPing2ListVerBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemMallPing2ListVerBinding)bind(component, view, R.layout.item_mall_ping2_list_ver);
  }
}
