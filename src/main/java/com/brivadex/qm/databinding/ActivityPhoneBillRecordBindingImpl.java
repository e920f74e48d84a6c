/*
 * Concrete binding for the phone bill record layout. It finds the title, swipe refresh and
 * recycler views, passes them to the parent and stores the view model. It binds no expressions, so
 * a bind pass only clears the dirty flags.
 */
package com.brivadex.qm.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brivadex.qm.R;
import com.brivadex.qm.recharge.viewmodel.RechargeRecordViewModel;

public class ActivityPhoneBillRecordBindingImpl extends ActivityPhoneBillRecordBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Ids map to slots 1 to 3. Slot 0 is the root ConstraintLayout, and the array size is 4.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.layout_title_recharge_mobile_record, 1);
        sViewsWithIds.put(R.id.swiperefreshlayout_recharge_record, 2);
        sViewsWithIds.put(R.id.recyclerview_recharge_phone_bill, 3);
    }

    /**
     * Starts with all bits set, and the constructor's invalidateAll replaces this with 2.
     */
    private long mDirtyFlags = -1L;
    private final ConstraintLayout mboundView0;


    public ActivityPhoneBillRecordBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ActivityPhoneBillRecordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 0 means no fields are observed, so onFieldChange below always returns
        // false.
        super(bindingComponent, root, 0
                , (android.view.View) bindings[1]
                , (androidx.recyclerview.widget.RecyclerView) bindings[3]
                , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[2]);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 15 is accepted. Any other id returns false and the value is ignored.
        if (15 == variableId) {
            setRecordViewModel((RechargeRecordViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setRecordViewModel(@Nullable RechargeRecordViewModel RecordViewModel) {
        // Only stores the reference for getRecordViewModel. No dirty bit or rebind is requested,
        // and no view reads the value.
        this.mRecordViewModel = RecordViewModel;
    }

    @Override
    protected void executeBindings() {
        // no bound expressions; only the dirty flags are cleared
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
