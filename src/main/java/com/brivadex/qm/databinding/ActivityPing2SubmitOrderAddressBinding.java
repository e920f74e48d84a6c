/*
 * Gives typed access to the views of the activity_ping2_submit_order_address layout and holds the
 * Ping2SubmitOrderViewModel that drives it. Every static inflate and bind entry point leads to
 * that one layout resource through ViewDataBinding. The overloads that take no component fill in
 * DataBindingUtil's default component. A concrete subclass supplies setSubmitOrderViewModel, which
 * stores the view model in the protected field that the getter returns and schedules the views to
 * refresh.
 */
package com.brivadex.qm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.brivadex.qm.shopmall.viewmodel.Ping2SubmitOrderViewModel;

public abstract class ActivityPing2SubmitOrderAddressBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout constraintlayoutPing2SubmitOrder;

  @NonNull
  public final RecyclerView recyclerviewPing2SubmitOrder;

  @NonNull
  public final RelativeLayout rlayoutPing2SubmitOrderSub;

  @NonNull
  public final View titlePing2SubmitOrder;

  @NonNull
  public final TextView tvPin2SubmitOrderSub;

  /**
   * Stays null until setSubmitOrderViewModel runs, and the subclass's binding pass reads the two
   * price observables from it.
   */
  @Bindable
  protected Ping2SubmitOrderViewModel mSubmitOrderViewModel;

  /**
   * The view arguments arrive in the order the subclass reads them from its bindings array.
   * _localFieldCount tells the base class how many observables the subclass may track.
   */
  protected ActivityPing2SubmitOrderAddressBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout constraintlayoutPing2SubmitOrder,
      RecyclerView recyclerviewPing2SubmitOrder, RelativeLayout rlayoutPing2SubmitOrderSub,
      View titlePing2SubmitOrder, TextView tvPin2SubmitOrderSub) {
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintlayoutPing2SubmitOrder = constraintlayoutPing2SubmitOrder;
    this.recyclerviewPing2SubmitOrder = recyclerviewPing2SubmitOrder;
    this.rlayoutPing2SubmitOrderSub = rlayoutPing2SubmitOrderSub;
    this.titlePing2SubmitOrder = titlePing2SubmitOrder;
    this.tvPin2SubmitOrderSub = tvPin2SubmitOrderSub;
  }

  public abstract void setSubmitOrderViewModel(@Nullable Ping2SubmitOrderViewModel submitOrderViewModel);

  @Nullable
  public Ping2SubmitOrderViewModel getSubmitOrderViewModel() {
    return mSubmitOrderViewModel;
  }

  @NonNull
  public static ActivityPing2SubmitOrderAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component so callers need not pick one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPing2SubmitOrderAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the fixed layout resource. As with LayoutInflater, attachToRoot has an effect only
    // when root is non-null.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_ping2_submit_order_address, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPing2SubmitOrderAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPing2SubmitOrderAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must add the returned root view to
    // a hierarchy itself.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_ping2_submit_order_address, null, false, component);
  }

  public static ActivityPing2SubmitOrderAddressBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPing2SubmitOrderAddressBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up the binding for the given view against this layout id and narrows it to this type.
    return (ActivityPing2SubmitOrderAddressBinding)bind(component, view, R.layout.activity_ping2_submit_order_address);
  }
}
