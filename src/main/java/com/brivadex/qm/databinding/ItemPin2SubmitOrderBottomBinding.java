/*
 * Binds the layout item_pin2_submit_order_bottom, which shows order totals, freight, a remark and
 * a checkbox, to a Ping2SubmitOrderViewModel. The static inflate and bind factories return a
 * binding for that layout, and three view fields expose the checkbox and two text views.
 * setSubmitOrderViewModel is implemented by the subclass: it stores the model in
 * mSubmitOrderViewModel and schedules every bound text to refresh.
 */
package com.brivadex.qm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brivadex.qm.R;
import com.brivadex.qm.shopmall.viewmodel.Ping2SubmitOrderViewModel;

public abstract class ItemPin2SubmitOrderBottomBinding extends ViewDataBinding {

    /**
     * View model whose observables feed the texts and which receives checkbox clicks. It is null
     * until set.
     */
    @Bindable
    protected Ping2SubmitOrderViewModel mSubmitOrderViewModel;
    /**
     * The checkbox label and the remark text are written by the binding. The dikou infos view
     * receives no bound value and is left for callers.
     */
    public final CheckBox chbPin2SubmitOrderChecked;
    public final TextView tvPin2SubmitOrderDikouInfos;
    public final TextView tvPin2SubmitOrderRemark;

    /**
     * _localFieldCount tells the base class how many observable slots the subclass registers.
     */
    protected ItemPin2SubmitOrderBottomBinding(Object _bindingComponent, View _root, int _localFieldCount, CheckBox chbPin2SubmitOrderChecked, TextView tvPin2SubmitOrderDikouInfos, TextView tvPin2SubmitOrderRemark) {
        super(_bindingComponent, _root, _localFieldCount);
        this.chbPin2SubmitOrderChecked = chbPin2SubmitOrderChecked;
        this.tvPin2SubmitOrderDikouInfos = tvPin2SubmitOrderDikouInfos;
        this.tvPin2SubmitOrderRemark = tvPin2SubmitOrderRemark;
    }

    /**
     * The implementation stores the model, marks it dirty and requests a rebind, so the texts
     * change on the next binding pass.
     */
    public abstract void setSubmitOrderViewModel(@Nullable Ping2SubmitOrderViewModel SubmitOrderViewModel);

    @Nullable
    public Ping2SubmitOrderViewModel getSubmitOrderViewModel() {
        return mSubmitOrderViewModel;
    }

    @NonNull
    public static ItemPin2SubmitOrderBottomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemPin2SubmitOrderBottomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemPin2SubmitOrderBottomBinding>inflateInternal(inflater, R.layout.item_pin2_submit_order_bottom, root, attachToRoot, component);
    }

    @NonNull
    public static ItemPin2SubmitOrderBottomBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemPin2SubmitOrderBottomBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ItemPin2SubmitOrderBottomBinding>inflateInternal(inflater, R.layout.item_pin2_submit_order_bottom, null, false, component);
    }

    /**
     * Binds a view that is already inflated; the cast in the overload below assumes the view came
     * from item_pin2_submit_order_bottom.
     */
    public static ItemPin2SubmitOrderBottomBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemPin2SubmitOrderBottomBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemPin2SubmitOrderBottomBinding)bind(component, view, R.layout.item_pin2_submit_order_bottom);
    }
}
