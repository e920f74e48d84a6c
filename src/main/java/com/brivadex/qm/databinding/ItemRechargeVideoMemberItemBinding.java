/*
 * Holds the container view of the item_recharge_video_member_item layout and the
 * RechargeVideoInfoBean shown in it. Its static factories inflate that layout or attach to an
 * existing root view. Every path reaches the ViewDataBinding helpers with the layout id, and the
 * runtime returns the matching subclass. That subclass implements setVideoInfoBean to schedule a
 * rebind, while the getter only returns the stored field.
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
import com.brivadex.qm.recharge.bean.RechargeVideoInfoBean;

public abstract class ItemRechargeVideoMemberItemBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout layoutItemRechargeVideoMember;

  /**
   * Holds the bean last passed to setVideoInfoBean. It stays null until then.
   */
  @Bindable
  protected RechargeVideoInfoBean mVideoInfoBean;

  /**
   * Only the container view has a public field. The text views the bean fills stay private to the
   * subclass.
   */
  protected ItemRechargeVideoMemberItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout layoutItemRechargeVideoMember) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutItemRechargeVideoMember = layoutItemRechargeVideoMember;
  }

  /**
   * Implementations store the value and mark the binding dirty. Null is allowed.
   */
  public abstract void setVideoInfoBean(@Nullable RechargeVideoInfoBean videoInfoBean);

  @Nullable
  public RechargeVideoInfoBean getVideoInfoBean() {
    return mVideoInfoBean;
  }

  @NonNull
  public static ItemRechargeVideoMemberItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the component set in DataBindingUtil as the default.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRechargeVideoMemberItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemRechargeVideoMemberItemBinding>inflateInternal(inflater, R.layout.item_recharge_video_member_item, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRechargeVideoMemberItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRechargeVideoMemberItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root to a
    // container.
    return ViewDataBinding.<ItemRechargeVideoMemberItemBinding>inflateInternal(inflater, R.layout.item_recharge_video_member_item, null, false, component);
  }

  public static ItemRechargeVideoMemberItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRechargeVideoMemberItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of item_recharge_video_member_item. The runtime's result is cast
    // to this type.
    return (ItemRechargeVideoMemberItemBinding)bind(component, view, R.layout.item_recharge_video_member_item);
  }
}
