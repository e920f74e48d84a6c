/*
 * Declares the view fields and the bound view model for the phone bill record layout. A subclass
 * holds the binding logic and fills these fields through the protected constructor. All the static
 * inflate and bind methods resolve to the activity_phone_bill_record layout, and they use the
 * default binding component when none is given.
 */
package com.brivadex.qm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.brivadex.qm.R;
import com.brivadex.qm.recharge.viewmodel.RechargeRecordViewModel;

public abstract class ActivityPhoneBillRecordBinding extends ViewDataBinding {

    public final View layoutTitleRechargeMobileRecord;
    public final RecyclerView recyclerviewRechargePhoneBill;
    public final SwipeRefreshLayout swiperefreshlayoutRechargeRecord;

    /**
     * Returns the last view model the subclass setter stored, or null if none has been set.
     */
    public RechargeRecordViewModel getRecordViewModel() {
        return mRecordViewModel;
    }

    public abstract void setRecordViewModel(@Nullable RechargeRecordViewModel p);

    @Bindable
    protected RechargeRecordViewModel mRecordViewModel;

    protected ActivityPhoneBillRecordBinding(Object bindingComponent, View root, int localFieldCount
            , View layoutTitleRechargeMobileRecord, RecyclerView recyclerviewRechargePhoneBill
            , SwipeRefreshLayout swiperefreshlayoutRechargeRecord
    ) {
        // localFieldCount tells the base class how many observed fields the subclass tracks.
        super(bindingComponent, root, localFieldCount);
        this.layoutTitleRechargeMobileRecord = layoutTitleRechargeMobileRecord;
        this.recyclerviewRechargePhoneBill = recyclerviewRechargePhoneBill;
        this.swiperefreshlayoutRechargeRecord = swiperefreshlayoutRechargeRecord;
    }

    /**
     * attachToParent decides whether the inflated root is added to parent. The default binding
     * component is supplied here.
     */
    public static ActivityPhoneBillRecordBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityPhoneBillRecordBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent, Object component) {
        return (ActivityPhoneBillRecordBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_phone_bill_record, parent, attachToParent, component);
    }

    /**
     * Inflates with no parent and no attaching, because the overload below passes null and false.
     * The caller must attach the root itself.
     */
    public static ActivityPhoneBillRecordBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityPhoneBillRecordBinding inflate(LayoutInflater inflater, Object component) {
        return (ActivityPhoneBillRecordBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_phone_bill_record, null, false, component);
    }

    /**
     * Binds a view that is already inflated and must come from activity_phone_bill_record, using
     * the default component.
     */
    public static ActivityPhoneBillRecordBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityPhoneBillRecordBinding bind(View view, Object component) {
        return (ActivityPhoneBillRecordBinding) ViewDataBinding.bind(component, view, R.layout.activity_phone_bill_record);
    }

}
