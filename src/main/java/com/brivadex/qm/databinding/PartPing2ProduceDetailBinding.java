/*
 * Holds typed references to the views of the part_ping2_produce_detail layout and the GoodSkuBean
 * that fills its price texts. Every static inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or bind with that layout id. Callers can either inflate a new
 * view tree or wrap one that is already inflated. The concrete subclass assigns the view fields
 * through the protected constructor and implements setGoodSkuBean. The views are fixed once
 * construction ends, while the bean can be replaced at any time and read back through
 * getGoodSkuBean.
 */
package com.brivadex.qm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brivadex.qm.R;
import com.brivadex.qm.shopmall.bean.GoodSkuBean;
import com.brivadex.qm.widget.AppendViewAfterTextView;

public abstract class PartPing2ProduceDetailBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout layoutPin2ProDetailDescript;

  @NonNull
  public final LinearLayout layoutPin2ProDetailDescriptInfos;

  @NonNull
  public final LinearLayout layoutPin2ProDetailSelAddress;

  @NonNull
  public final LinearLayout layoutPinganProDetailButie;

  @NonNull
  public final RelativeLayout rlayoutPinganProdetailZhekouInfo;

  @NonNull
  public final TextView tvPin2ProDetailLoaction;

  @NonNull
  public final TextView tvPingan2ProductDetailOtherPrice;

  @NonNull
  public final TextView tvPinganProDetailDikou;

  @NonNull
  public final TextView tvPinganProDetailDikouTab;

  @NonNull
  public final AppendViewAfterTextView tvPinganProDetailName;

  @NonNull
  public final TextView tvPinganProDetailOriginPrice;

  @NonNull
  public final TextView tvPinganProDetailPrice;

  @NonNull
  public final TextView tvPinganProductDetailButiePing;

  /**
   * Current bean, null until one is set. The subclass writes it in setGoodSkuBean and reads it at
   * each binding pass.
   */
  @Bindable
  protected GoodSkuBean mGoodSkuBean;

  /**
   * The views arrive already located in the inflated tree. _localFieldCount tells the base class
   * how many observable slots to track, and the subclass passes 0 because it watches nothing
   * inside the bean.
   */
  protected PartPing2ProduceDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout layoutPin2ProDetailDescript, LinearLayout layoutPin2ProDetailDescriptInfos,
      LinearLayout layoutPin2ProDetailSelAddress, LinearLayout layoutPinganProDetailButie,
      RelativeLayout rlayoutPinganProdetailZhekouInfo, TextView tvPin2ProDetailLoaction,
      TextView tvPingan2ProductDetailOtherPrice, TextView tvPinganProDetailDikou,
      TextView tvPinganProDetailDikouTab, AppendViewAfterTextView tvPinganProDetailName,
      TextView tvPinganProDetailOriginPrice, TextView tvPinganProDetailPrice,
      TextView tvPinganProductDetailButiePing) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutPin2ProDetailDescript = layoutPin2ProDetailDescript;
    this.layoutPin2ProDetailDescriptInfos = layoutPin2ProDetailDescriptInfos;
    this.layoutPin2ProDetailSelAddress = layoutPin2ProDetailSelAddress;
    this.layoutPinganProDetailButie = layoutPinganProDetailButie;
    this.rlayoutPinganProdetailZhekouInfo = rlayoutPinganProdetailZhekouInfo;
    this.tvPin2ProDetailLoaction = tvPin2ProDetailLoaction;
    this.tvPingan2ProductDetailOtherPrice = tvPingan2ProductDetailOtherPrice;
    this.tvPinganProDetailDikou = tvPinganProDetailDikou;
    this.tvPinganProDetailDikouTab = tvPinganProDetailDikouTab;
    this.tvPinganProDetailName = tvPinganProDetailName;
    this.tvPinganProDetailOriginPrice = tvPinganProDetailOriginPrice;
    this.tvPinganProDetailPrice = tvPinganProDetailPrice;
    this.tvPinganProductDetailButiePing = tvPinganProductDetailButiePing;
  }

  /**
   * The implementation stores the bean, marks it dirty and requests a rebind. A null bean is
   * accepted, and each price is then built from 0.0.
   */
  public abstract void setGoodSkuBean(@Nullable GoodSkuBean goodSkuBean);

  @Nullable
  public GoodSkuBean getGoodSkuBean() {
    return mGoodSkuBean;
  }

  /**
   * Uses the default DataBindingComponent. With attachToRoot false, root only supplies layout
   * params and the new tree is not added to it.
   */
  @NonNull
  public static PartPing2ProduceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This variant takes an explicit component, and the layout id passed to inflateInternal fixes
   * which layout is inflated.
   */
  @NonNull
  @Deprecated
  public static PartPing2ProduceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PartPing2ProduceDetailBinding>inflateInternal(inflater, R.layout.part_ping2_produce_detail, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root gets no layout params until it is added to a container.
   */
  @NonNull
  public static PartPing2ProduceDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PartPing2ProduceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PartPing2ProduceDetailBinding>inflateInternal(inflater, R.layout.part_ping2_produce_detail, null, false, component);
  }

  /**
   * The view must come from part_ping2_produce_detail, because the overload below casts the result
   * to this binding type.
   */
  public static PartPing2ProduceDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PartPing2ProduceDetailBinding bind(@NonNull View view, @Nullable Object component) {
    return (PartPing2ProduceDetailBinding)bind(component, view, R.layout.part_ping2_produce_detail);
  }
}
